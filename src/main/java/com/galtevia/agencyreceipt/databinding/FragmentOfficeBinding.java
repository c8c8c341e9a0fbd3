/*
 * Gives typed access to the views of the fragment_office layout. inflate builds the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind finds
 * eight child views by id and hands them, with the root, to the private constructor. As a result,
 * every instance holds only non-null views taken from a single view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

public final class FragmentOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoticeContent;

  /**
   * Only bind calls this, and only after it has checked that each view is non-null.
   */
  private FragmentOfficeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdd,
      @NonNull TextView btnEdit, @NonNull FrameLayout container, @NonNull ImageView headImg,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llTitle, @NonNull TextView tvNickName,
      @NonNull TextView tvNoticeContent) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnEdit = btnEdit;
    this.container = container;
    this.headImg = headImg;
    this.llNotice = llNotice;
    this.llTitle = llTitle;
    this.tvNickName = tvNickName;
    this.tvNoticeContent = tvNoticeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; the addView below does the attaching instead. Because of that call,
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup so that a break leaves it holding the id that failed; the break
    // skips the return and falls through to the throw.
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.ll_Notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new FragmentOfficeBinding((ConstraintLayout) rootView, btnAdd, btnEdit, container,
          headImg, llNotice, llTitle, tvNickName, tvNoticeContent);
    }
    // For example, if btnAdd is found but btnEdit is not, id is R.id.btnEdit and the name is
    // com.galtevia.agencyreceipt:id/btnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
