/*
 * Inflates or wraps a view tree and resolves its six required children into final fields, so
 * callers reach them without repeated lookups. Both inflate overloads funnel into bind, which is
 * the one place the children are found and checked, and getRoot hands back the ConstraintLayout
 * that bind was given. A binding is only built once every child has been found, so the public
 * fields are non-null for the life of the object.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.galtevia.agencyreceipt.R;

/**
 * Binds the fragment_crop_order layout: header with avatar, name, search and new-order buttons, then the state tabs and their pager.
 */
public final class FragmentCropOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnFind;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCropOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdd, @NonNull ImageView btnFind, @NonNull ImageView headImg, @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvNickName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnFind = btnFind;
    this.headImg = headImg;
    this.tabLayout = tabLayout;
    this.tvNickName = tvNickName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, while the
    // parent still supplies layout params. Attaching is left to addView below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_crop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropOrderBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnFind;
      ImageView btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after all six lookups passed.
      return new FragmentCropOrderBinding((ConstraintLayout) rootView, btnAdd, btnFind, headImg, tabLayout, tvNickName, viewPager);
    }
    // Reached only through a break, so id holds the first absent view in lookup order. With
    // btnFind and tabLayout both missing, only btnFind is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
