/*
 * Holds typed references to the views of one item_packing_order_change row, so adapter code can
 * reach each field without its own lookups. A caller either calls one of the two inflate methods,
 * which both end in bind, or hands an already inflated root to bind. bind resolves thirteen child
 * views by id in a fixed order. It builds the instance only when every one of them is found, so
 * each public field is non-null on any object it returns.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

/**
 * Binds the item_packing_order_change row: the line's columns, how many pieces are there, the piece sizes and their subtotal.
 */
public final class ItemPackingOrderChangeBinding implements ViewBinding {
  /**
   * The view passed to bind, kept only so getRoot can return it; it must be a LinearLayout or the
   * cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final RadioButton rbHas;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbSome;

  @NonNull
  public final RecyclerView recyclerFineCoded;

  @NonNull
  public final RadioGroup rgState;

  /**
   * Found by its own id among the root's descendants, so in this layout it is a different view
   * from rootView.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Unlike the other numbered columns this one is an EditText, but it is looked up and stored the
   * same way.
   */
  @NonNull
  public final EditText tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvSubtotal;

  /**
   * Private, so an instance can only come from bind, after every argument has been checked for
   * null.
   */
  private ItemPackingOrderChangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber, @NonNull RadioButton rbHas, @NonNull RadioButton rbNo, @NonNull RadioButton rbSome, @NonNull RecyclerView recyclerFineCoded, @NonNull RadioGroup rgState, @NonNull LinearLayout rl, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull EditText tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvSubtotal) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.rbHas = rbHas;
    this.rbNo = rbNo;
    this.rbSome = rbSome;
    this.recyclerFineCoded = recyclerFineCoded;
    this.rgState = rgState;
    this.rl = rl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvSubtotal = tvSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackingOrderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackingOrderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become matching layout
    // parameters. Attaching is done by hand below, so this call returns the row's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_packing_order_change, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackingOrderChangeBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // A failed lookup leaves the block with id still naming the view it was looking for, and skips
    // the return. Views are checked in the order listed, so if both tv3 and tvSubtotal were
    // missing, the message would name tv3.
    missingId: {
      id = R.id.etNumber;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id, which is the only failure handled here.
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.rbHas;
      RadioButton rbHas = ViewBindings.findChildViewById(rootView, id);
      if (rbHas == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbSome;
      RadioButton rbSome = ViewBindings.findChildViewById(rootView, id);
      if (rbSome == null) {
        break missingId;
      }

      id = R.id.recyclerFineCoded;
      RecyclerView recyclerFineCoded = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFineCoded == null) {
        break missingId;
      }

      id = R.id.rgState;
      RadioGroup rgState = ViewBindings.findChildViewById(rootView, id);
      if (rgState == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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
      EditText tv3 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      // Even after every child is found, this cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemPackingOrderChangeBinding((LinearLayout) rootView, etNumber, rbHas, rbNo, rbSome, recyclerFineCoded, rgState, rl, tv1, tv2, tv3, tv4, tv5, tvSubtotal);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
