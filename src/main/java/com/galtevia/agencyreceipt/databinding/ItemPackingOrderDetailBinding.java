/*
 * Gives typed access to the seven child views of one item_packing_order_detail row: the
 * RecyclerView and six TextView columns, with no editable field. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each child by id and returns an instance only
 * when all of them exist. Otherwise it throws, naming the first missing view.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

/**
 * Binds the item_packing_order_detail row: the line's columns and its piece sizes.
 */
public final class ItemPackingOrderDetailBinding implements ViewBinding {
  /**
   * The row's top view, returned unchanged by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerFineCoded;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Reached only from bind, so no argument can be null here.
   */
  private ItemPackingOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerFineCoded, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.recyclerFineCoded = recyclerFineCoded;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no parent to supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the root take layout parameters from it, and
    // keeps the returned view the row root. Attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.item_packing_order_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackingOrderDetailBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // The lookups run from recyclerFineCoded to tv6. The first one to return null exits the block
    // and leaves its id for the message below. For example, a layout lacking only tv4 reports tv4,
    // even though tv5 and tv6 were never checked.
    missingId: {
      id = R.id.recyclerFineCoded;
      RecyclerView recyclerFineCoded = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFineCoded == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemPackingOrderDetailBinding((LinearLayout) rootView, recyclerFineCoded, tv1, tv2, tv3, tv4, tv5, tv6);
    }
    // Converts the int id to its full resource name, so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
