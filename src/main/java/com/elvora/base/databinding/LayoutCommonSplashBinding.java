/*
 * Wraps the splash layout's RelativeLayout root with no other view references. The inflate
 * overloads inflate detached, add the root to parent on request, and pass it to bind, which checks
 * it and casts it.
 */
package com.elvora.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvora.base.R;

/**
 * Binds the layout_common_splash layout, which has no views the code looks up.
 */
public final class LayoutCommonSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCommonSplashBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so parent only supplies layout params; with attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_common_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSplashBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the annotation, since bind is public; the cast after it requires
    // the root to be a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutCommonSplashBinding((RelativeLayout) rootView);
  }
}
