/*
 * Gives typed access to the fragment_pack_order_child layout, whose root is a StateLayout with a
 * PageRefreshLayout and a RecyclerView among its descendants. bind looks up the two children by id
 * and reuses the root itself as the state field. As a result, state and getRoot() return the same
 * object.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.galtevia.agencyreceipt.R;

public final class FragmentPackOrderChildBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final PageRefreshLayout refresh;

  /**
   * This is the same object as rootView; bind sets it from the root rather than finding it by a
   * lookup.
   */
  @NonNull
  public final StateLayout state;

  private FragmentPackOrderChildBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView recycler, @NonNull PageRefreshLayout refresh,
      @NonNull StateLayout state) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.state = state;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pack_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackOrderChildBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Only recycler and refresh are searched for, so the id reported is always one of those two.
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

      // The root is the state view, so no lookup is made; a root that is not a StateLayout throws
      // ClassCastException here.
      StateLayout state = (StateLayout) rootView;

      return new FragmentPackOrderChildBinding((StateLayout) rootView, recycler, refresh, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
