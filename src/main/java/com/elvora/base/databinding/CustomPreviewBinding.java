package com.elvora.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvora.base.R;

/**
 * Binds custom_preview: a title container, a preview RecyclerView, selection and original check
 * boxes, and a bottom bar holding mTvNext.
 */
public final class CustomPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final CheckBox mOriginalCheckBox;

  @NonNull
  public final RecyclerView mPreviewRecyclerView;

  @NonNull
  public final CheckBox mSelectCheckBox;

  @NonNull
  public final FrameLayout mTitleContainer;

  @NonNull
  public final TextView mTvNext;

  private CustomPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull CheckBox mOriginalCheckBox,
      @NonNull RecyclerView mPreviewRecyclerView, @NonNull CheckBox mSelectCheckBox,
      @NonNull FrameLayout mTitleContainer, @NonNull TextView mTvNext) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.mOriginalCheckBox = mOriginalCheckBox;
    this.mPreviewRecyclerView = mPreviewRecyclerView;
    this.mSelectCheckBox = mSelectCheckBox;
    this.mTitleContainer = mTitleContainer;
    this.mTvNext = mTvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for measuring params; it gets the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in a fixed order; a break leaves id holding the first view not found.
    missingId: {
      // Ids in snake case and in camel case are mixed; each field name follows its own id.
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.mOriginalCheckBox;
      CheckBox mOriginalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mOriginalCheckBox == null) {
        break missingId;
      }

      id = R.id.mPreviewRecyclerView;
      RecyclerView mPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mPreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSelectCheckBox;
      CheckBox mSelectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mSelectCheckBox == null) {
        break missingId;
      }

      id = R.id.mTitleContainer;
      FrameLayout mTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mTitleContainer == null) {
        break missingId;
      }

      // mTvNext uses the same id name as in BottomBarBinding, so either layout can be used to
      // reach it.
      id = R.id.mTvNext;
      TextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CustomPreviewBinding((RelativeLayout) rootView, bottomBar, mOriginalCheckBox,
          mPreviewRecyclerView, mSelectCheckBox, mTitleContainer, mTvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message identifies which of the six views is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
