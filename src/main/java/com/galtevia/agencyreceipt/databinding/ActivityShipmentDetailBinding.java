/*
 * Wraps the shipment detail screen. inflate builds the tree from activity_shipment_detail and
 * passes it to bind. bind finds tvContent, tvFactory, tvManager and tvTime in that order and casts
 * the root to LinearLayout last. The first missing one stops bind with a NullPointerException
 * naming its id, so a binding always holds all four TextViews.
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
 * Binds the activity_shipment_detail layout: one shipment's manufacturer, sender, time and lines.
 */
public final class ActivityShipmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after the four lookups succeeded.
   */
  private ActivityShipmentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvFactory, @NonNull TextView tvManager, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvFactory = tvFactory;
    this.tvManager = tvManager;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shipment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentDetailBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // If tvContent and tvFactory exist but tvManager does not, id stays at R.id.tvManager, and
    // that name is appended to the message.
    missingId: {
      id = R.id.tvContent;
      // The assignment casts to TextView, so a view with this id of another class throws
      // ClassCastException rather than the named exception.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFactory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast is last and throws ClassCastException if the root is not a LinearLayout.
      return new ActivityShipmentDetailBinding((LinearLayout) rootView, tvContent, tvFactory, tvManager, tvTime);
    }
    // getResourceName resolves the saved id into the readable name placed after the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
