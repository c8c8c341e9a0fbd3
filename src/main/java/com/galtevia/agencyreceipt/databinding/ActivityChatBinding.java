/*
 * Wraps the chat screen's view tree in typed fields. inflate builds the tree from activity_chat
 * and passes it to bind. bind requires back, container and tvTitle, checked in that order, before
 * casting the root to LinearLayout. If any of them is missing, bind throws a NullPointerException
 * carrying that view's resource name, and no binding is built.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

/**
 * Binds the activity_chat layout: back button, group title and the container of the chat fragment.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all three lookups have returned views, so the fields are never
   * null.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull FrameLayout container, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but attaching is done here by addView. Passing
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.back;
      // The assignment casts to the declared type, so a view with this id that is not an ImageView
      // throws ClassCastException rather than the named exception.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If back is absent, the exception names R.id.back before container is ever searched. The
      // root cast happens only after all three are found.
      return new ActivityChatBinding((LinearLayout) rootView, back, container, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
