/*
 * Wraps the pack-order row layout, exposing eight child views and the root. The root is also
 * published as rl. Both inflate overloads end in bind, which resolves the children in a fixed
 * order, casts the root and builds the binding only when all are present. The only thrown
 * exceptions are NullPointerException for an absent child and ClassCastException for a wrong view
 * type.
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
 * Binds the item_pack_order row: customer, state, content, progress line, time and the two action buttons.
 */
public final class ItemPackOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  /**
   * A nested LinearLayout found among the children, unlike rl, which is the root itself.
   */
  @NonNull
  public final LinearLayout llFinish;

  /**
   * Aliases the root, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvFinishContent;

  @NonNull
  public final TextView tvOrderState;

  /**
   * Private, so every field is set only from bind after all eight lookups succeeded.
   */
  private ItemPackOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnChange, @NonNull LinearLayout llFinish, @NonNull LinearLayout rl, @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName, @NonNull TextView tvFinishContent, @NonNull TextView tvOrderState) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.llFinish = llFinish;
    this.rl = rl;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvFinishContent = tvFinishContent;
    this.tvOrderState = tvOrderState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row the parent's layout params and
    // returns the row itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pack_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackOrderBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    missingId: {
      // The lookup order runs from btnCancel to tvOrderState, and the first null in it is the one
      // named. With llFinish and tvOrderState both missing, only llFinish is reported.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.llFinish;
      // The view with this id must be a LinearLayout, or the assignment fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvFinishContent;
      TextView tvFinishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishContent == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so rl comes from a cast. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout rl = (LinearLayout) rootView;

      return new ItemPackOrderBinding((LinearLayout) rootView, btnCancel, btnChange, llFinish, rl, tvContent, tvCreateTime, tvCustomerName, tvFinishContent, tvOrderState);
    }
    // Reached only via break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
