/*
 * Binds the rc_ac_camera layout, a LinearLayout root holding two buttons, a FrameLayout and an
 * ImageView, to final fields. inflate creates the view tree and passes it to bind. bind resolves
 * the four ids in order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

public final class RcAcCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rcBack;

  @NonNull
  public final FrameLayout rcFrame;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final Button rcSend;

  private RcAcCameraBinding(@NonNull LinearLayout rootView, @NonNull Button rcBack,
      @NonNull FrameLayout rcFrame, @NonNull ImageView rcImg, @NonNull Button rcSend) {
    this.rootView = rootView;
    this.rcBack = rcBack;
    this.rcFrame = rcFrame;
    this.rcImg = rcImg;
    this.rcSend = rcSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAcCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ac_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If rc_frame is missing, id still holds R.id.rc_frame when the block exits, so the message
    // names rc_frame and not a later id.
    missingId: {
      id = R.id.rc_back;
      Button rcBack = ViewBindings.findChildViewById(rootView, id);
      if (rcBack == null) {
        break missingId;
      }

      id = R.id.rc_frame;
      FrameLayout rcFrame = ViewBindings.findChildViewById(rootView, id);
      if (rcFrame == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_send;
      Button rcSend = ViewBindings.findChildViewById(rootView, id);
      if (rcSend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RcAcCameraBinding((LinearLayout) rootView, rcBack, rcFrame, rcImg, rcSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
