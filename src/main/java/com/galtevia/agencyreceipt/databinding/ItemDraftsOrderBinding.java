/*
 * Wraps the drafts row layout so its five child views and its root can be used as final fields.
 * Inflation goes through inflate, which defers to bind. bind looks up each child, casts the root
 * and only then builds the binding. The root is held twice: privately for getRoot and publicly as
 * rl.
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
 * Binds the item_drafts_order row: customer, content, time and the delete and continue buttons.
 */
public final class ItemDraftsOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  private ItemDraftsOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnChange, @NonNull LinearLayout rl, @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.rl = rl;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row the parent's layout params and
    // returns the row itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_drafts_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftsOrderBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    missingId: {
      // This order decides which id is named when several are absent: btnCancel is checked first
      // and tvCustomerName last.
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

      // findChildViewById does not search the root, so rl, which is the root's own view, is
      // obtained by casting. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rl = (LinearLayout) rootView;

      return new ItemDraftsOrderBinding((LinearLayout) rootView, btnCancel, btnChange, rl, tvContent, tvCreateTime, tvCustomerName);
    }
    // Reached only via break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
