/*
 * Wraps the nav_header layout, whose root must be a RelativeLayout, in an object that exposes its
 * nine required child views as final fields. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. Once built, every field points at a view inside
 * getRoot().
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;
import com.elvora.widget.FakeTextView;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLogOut;

  /**
   * Holds a LinearLayout rather than a TextView, so only layout-container calls apply to it.
   */
  @NonNull
  public final LinearLayout tvMemorandum;

  @NonNull
  public final FakeTextView tvNickName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final FakeTextView tvRole;

  @NonNull
  public final TextView tvUnRegister;

  private NavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headImg,
      @NonNull TextView tvAbout, @NonNull TextView tvLogOut, @NonNull LinearLayout tvMemorandum,
      @NonNull FakeTextView tvNickName, @NonNull TextView tvPerson, @NonNull TextView tvQuestion,
      @NonNull FakeTextView tvRole, @NonNull TextView tvUnRegister) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.tvAbout = tvAbout;
    this.tvLogOut = tvLogOut;
    this.tvMemorandum = tvMemorandum;
    this.tvNickName = tvNickName;
    this.tvPerson = tvPerson;
    this.tvQuestion = tvQuestion;
    this.tvRole = tvRole;
    this.tvUnRegister = tvUnRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the view is added by hand below. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup, so with several views missing the message names the first in
    // this order. For example, if headImg exists but tvAbout does not, the block is left holding
    // R.id.tvAbout. A view of the wrong type under an id throws ClassCastException at its
    // assignment instead.
    missingId: {
      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvMemorandum;
      LinearLayout tvMemorandum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorandum == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      FakeTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvRole;
      FakeTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvUnRegister;
      TextView tvUnRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRegister == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a layout with another root type fails here
      // after all children were found.
      return new NavHeaderBinding((RelativeLayout) rootView, headImg, tvAbout, tvLogOut, tvMemorandum,
          tvNickName, tvPerson, tvQuestion, tvRole, tvUnRegister);
    }
    // getResourceName returns the full package:id/name form, so the message identifies the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
