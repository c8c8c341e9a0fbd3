/*
 * Wraps the group row layout, exposing its picture, its name text and its root. bind finds the two
 * children, then casts the root, which also serves as rl. Both inflate overloads end in bind.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

/**
 * Binds the item_group row: group picture and name.
 */
public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGroup;

  /**
   * Aliases the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvGroupName;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGroup, @NonNull LinearLayout rl, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.imgGroup = imgGroup;
    this.rl = rl;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the row, and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    missingId: {
      // Looked up before tvGroupName, so if both are missing only imgGroup is named.
      id = R.id.imgGroup;
      ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root's own view cannot come from findChildViewById, which searches children only,
      // hence the cast. A non-LinearLayout root throws ClassCastException.
      LinearLayout rl = (LinearLayout) rootView;

      return new ItemGroupBinding((LinearLayout) rootView, imgGroup, rl, tvGroupName);
    }
    // Reached only after a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
