/*
 * A view-binding wrapper that holds only the layout's RelativeLayout root. Both inflate overloads
 * inflate the layout detached, add it to parent only when asked, and then go through bind, which
 * casts the root.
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
 * Binds the layout_common_list layout, an empty container for a list.
 */
public final class LayoutCommonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCommonListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it. The
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter's name. A root that is not a RelativeLayout fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutCommonListBinding((RelativeLayout) rootView);
  }
}
