/*
 * Wraps the send-order row layout: a send button and three text fields under a LinearLayout root.
 * Both inflate overloads inflate the row and hand it to bind. bind resolves each child in turn and
 * either returns a complete binding or throws, naming the first missing view.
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
 * Binds the item_group_send_order row: an order to send to the chat, with its send button.
 */
public final class ItemGroupSendOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Private, so the four fields are only filled from bind after every lookup succeeded.
   */
  private ItemGroupSendOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend, @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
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
  public static ItemGroupSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself while still giving it the parent's
    // layout params. addView attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_send_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSendOrderBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    missingId: {
      // Lookups start with btnSend and end with tvCustomerName, and that order decides which id
      // the exception reports.
      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      // Casting requires a LinearLayout root. Any other type throws ClassCastException after all
      // lookups have passed.
      return new ItemGroupSendOrderBinding((LinearLayout) rootView, btnSend, tvContent, tvCreateTime, tvCustomerName);
    }
    // Turns the failing id into its resource name. If tvContent and tvCreateTime are both absent,
    // only tvContent appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
