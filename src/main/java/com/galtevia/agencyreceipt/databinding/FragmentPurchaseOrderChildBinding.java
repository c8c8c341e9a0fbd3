/*
 * Gives typed access to the RecyclerView and PageRefreshLayout of the
 * fragment_purchase_order_child layout, whose root is a RelativeLayout. inflate builds the layout
 * and passes its root to bind. bind finds both views by id, or throws an error naming the first
 * one that is absent.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.galtevia.agencyreceipt.R;

/**
 * rootView is private, so callers reach it only through getRoot().
 */
public final class FragmentPurchaseOrderChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final PageRefreshLayout refresh;

  private FragmentPurchaseOrderChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull PageRefreshLayout refresh) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is the addView below, which runs when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchase_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseOrderChildBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // recycler is checked before refresh, so when both are missing the message names recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentPurchaseOrderChildBinding((RelativeLayout) rootView, recycler, refresh);
    }
    // For example, if only refresh is absent, the message ends in
    // com.galtevia.agencyreceipt:id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
