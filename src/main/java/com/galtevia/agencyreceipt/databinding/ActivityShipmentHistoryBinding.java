/*
 * Wraps a screen whose root is itself a StateLayout. bind looks up only recycler and refresh, and
 * reuses the root as the state field. A missing child raises a NullPointerException naming its id,
 * while a root of the wrong type fails at a cast instead.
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

/**
 * Binding whose root is itself the StateLayout, around a paged list (shipments, memos, questions).
 */
public final class ActivityShipmentHistoryBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final PageRefreshLayout refresh;

  /**
   * Always the same object as rootView, so state and getRoot return one StateLayout.
   */
  @NonNull
  public final StateLayout state;

  /**
   * Reached only from bind after recycler and refresh were both found.
   */
  private ActivityShipmentHistoryBinding(@NonNull StateLayout rootView, @NonNull RecyclerView recycler, @NonNull PageRefreshLayout refresh, @NonNull StateLayout state) {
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
  public static ActivityShipmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent adds the root by addView and so requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_shipment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentHistoryBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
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

      // No lookup is made for state because the root is reused. A root of another type throws
      // ClassCastException here, not the named NullPointerException.
      StateLayout state = (StateLayout) rootView;

      return new ActivityShipmentHistoryBinding((StateLayout) rootView, recycler, refresh, state);
    }
    // Only recycler or refresh can reach this point, since the state step never breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
