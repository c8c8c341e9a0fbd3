/*
 * Binds the three child views of the activity_personinfo layout, plus its root, to final fields.
 * inflate builds the tree and passes its root to bind, which finds each id under that root and
 * hands the views to the private constructor. A missing id stops the lookups and makes bind throw,
 * so no partly filled instance exists.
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

public final class ActivityPersoninfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView tvNickName;

  private ActivityPersoninfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView headImg, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.headImg = headImg;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersoninfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersoninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_personinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersoninfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are checked in the order btnSave, headImg, tvNickName, so if both headImg and
    // tvNickName are missing, the error names headImg.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns, so a different root class
      // throws ClassCastException.
      return new ActivityPersoninfoBinding((LinearLayout) rootView, btnSave, headImg, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
