package com.elvora.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvora.base.R;

/**
 * Binds the bottom_bar layout, where the root RelativeLayout itself carries the titleBar id.
 */
public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTvNext;

  @NonNull
  public final RelativeLayout titleBar;

  private BottomBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView mTvNext,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.mTvNext = mTvNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mTvNext is the only child that is looked up, so it is the only id that can be reported
      // missing.
      id = R.id.mTvNext;
      TextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      // titleBar is the root view itself, so it and getRoot() return the same object.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      return new BottomBarBinding((RelativeLayout) rootView, mTvNext, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached when mTvNext is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
