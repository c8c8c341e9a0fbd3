/*
 * Gives typed access to seven views of the fragment_pack_order layout, including a
 * SlidingTabLayout and a ViewPager. inflate builds the layout and passes the root to bind. bind
 * looks up each view by id in a fixed order and throws on the first one that is absent. Only when
 * all are found does the private constructor store them, so no field is ever null.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The tab layout and view pager are exposed as separate fields; this class does nothing to connect
 * them, so any pairing is up to the caller.
 */
public final class FragmentPackOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnFind;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPackOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnFind, @NonNull ImageView headImg, @NonNull LinearLayout llTitle,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvNickName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnFind = btnFind;
    this.headImg = headImg;
    this.llTitle = llTitle;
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
  public static FragmentPackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens only through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pack_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // When several views are missing, only the first one in this order is reported, because the
    // block is left at the first null.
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById is generic and its result is typed by this variable, so a view with this
      // id that is not a SlidingTabLayout fails with ClassCastException rather than breaking out.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPackOrderBinding((ConstraintLayout) rootView, btnAdd, btnFind, headImg,
          llTitle, tabLayout, tvNickName, viewPager);
    }
    // Turns the failed id into a readable resource name for the message, for example
    // com.galtevia.agencyreceipt:id/tabLayout when tabLayout is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
