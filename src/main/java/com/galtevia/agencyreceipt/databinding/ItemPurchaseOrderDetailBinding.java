/*
 * Binds the four TextView columns of one item_purchase_order_detail row, tv1 to tv4, to final
 * fields. The inflate overloads create the layout and pass its root to bind. bind looks up each
 * column by id and returns a binding only when all four are present. Otherwise it throws, naming
 * the first missing id.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

/**
 * Binds the item_purchase_order_detail row: fabric, colour, quantity and unit columns.
 */
public final class ItemPurchaseOrderDetailBinding implements ViewBinding {
  /**
   * The top LinearLayout; getRoot returns it as given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Private, so every instance comes through bind's null checks.
   */
  private ItemPurchaseOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the row against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root's layout attributes become layout parameters. Attaching stays
    // separate, so the root, not the parent, is bound.
    View root = inflater.inflate(R.layout.item_purchase_order_detail, parent, false);
    // parent must not be null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseOrderDetailBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // Lookups run tv1, tv2, tv3, tv4. If tv2 and tv4 are both absent, the break at tv2 leaves id
    // on tv2, and tv2 is the name in the exception.
    missingId: {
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

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemPurchaseOrderDetailBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
