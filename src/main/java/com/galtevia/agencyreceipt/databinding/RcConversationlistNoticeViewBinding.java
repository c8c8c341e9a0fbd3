/*
 * Binds the rc_conversationlist_notice_view layout, a ConstraintLayout root with an icon ImageView
 * and a TextView. RcConversationlistFragmentBinding calls bind on the included container, so the
 * same bind serves both standalone inflation and nested use. A missing child throws a
 * NullPointerException naming its id.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

public final class RcConversationlistNoticeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rcConversationlistNoticeIconIv;

  @NonNull
  public final TextView rcConversationlistNoticeTv;

  private RcConversationlistNoticeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rcConversationlistNoticeIconIv,
      @NonNull TextView rcConversationlistNoticeTv) {
    this.rootView = rootView;
    this.rcConversationlistNoticeIconIv = rcConversationlistNoticeIconIv;
    this.rcConversationlistNoticeTv = rcConversationlistNoticeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it by hand.
    View root = inflater.inflate(R.layout.rc_conversationlist_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistNoticeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The icon is checked before the text, so if both are missing the message names
    // rc_conversationlist_notice_icon_iv.
    missingId: {
      id = R.id.rc_conversationlist_notice_icon_iv;
      ImageView rcConversationlistNoticeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeIconIv == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_tv;
      TextView rcConversationlistNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeTv == null) {
        break missingId;
      }

      // When called from the fragment binding, the container view must be a ConstraintLayout or
      // this cast throws.
      return new RcConversationlistNoticeViewBinding((ConstraintLayout) rootView,
          rcConversationlistNoticeIconIv, rcConversationlistNoticeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
