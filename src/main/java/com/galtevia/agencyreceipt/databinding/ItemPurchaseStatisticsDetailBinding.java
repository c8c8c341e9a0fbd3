/*
 * Gives typed access to one item_purchase_statistics_detail row: an ImageView, six columns found
 * by id, and rl, which is the root itself. The inflate overloads create the layout and hand its
 * root to bind. bind checks the seven children in order and throws at the first one that is
 * missing, so every field is non-null on a returned binding. tv5 is an EditText while the other
 * numbered columns are TextViews.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

/**
 * Binds the item_purchase_statistics_detail row: tick box, name, colour, quantity, owed and today's quantity.
 */
public final class ItemPurchaseStatisticsDetailBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot and rl return this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Not found by id: bind sets it to the root view, so it and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * The only editable column in this row; its lookup is typed EditText to match.
   */
  @NonNull
  public final EditText tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Private; bind calls it only after all seven lookups have succeeded.
   */
  private ItemPurchaseStatisticsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect, @NonNull LinearLayout rl, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull EditText tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.rl = rl;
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
  public static ItemPurchaseStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false in this call lets the root get layout parameters
    // and still returns the row root. Attaching is done below if asked.
    View root = inflater.inflate(R.layout.item_purchase_statistics_detail, parent, false);
    // attachToParent true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStatisticsDetailBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // The order runs imgSelect, then tv1 to tv6. A layout missing only imgSelect fails at once and
    // reports imgSelect, without checking any column.
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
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
      EditText tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // Needs no lookup: this is the root view under a second name.
      LinearLayout rl = (LinearLayout) rootView;

      // Throws ClassCastException if the root is not a LinearLayout, even after every child was
      // found.
      return new ItemPurchaseStatisticsDetailBinding((LinearLayout) rootView, imgSelect, rl, tv1, tv2, tv3, tv4, tv5, tv6);
    }
    // Converts the missing id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
