/*
 * Gives typed access to one item_purchase_order row: eight children found by id, plus rl, which is
 * the root itself. The inflate overloads create the layout and hand its root to bind. bind checks
 * the eight children in turn and throws at the first one that is missing, so a returned binding
 * never holds a null view. btnCancel and btnChange are typed as TextView, so they are bound like
 * the text columns.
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
 * Binds the item_purchase_order row: title, manufacturer, content, creator, time and the two action buttons.
 */
public final class ItemPurchaseOrderBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; getRoot and rl both return this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  /**
   * Private; bind is the only caller and has already confirmed each view exists.
   */
  private ItemPurchaseOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnChange, @NonNull LinearLayout llTitle, @NonNull LinearLayout rl, @NonNull TextView tvContent, @NonNull TextView tvFactory, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.llTitle = llTitle;
    this.rl = rl;
    this.tvContent = tvContent;
    this.tvFactory = tvFactory;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and its root layout attributes go
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is left to the branch below, so
    // the value returned is always the row's root.
    View root = inflater.inflate(R.layout.item_purchase_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseOrderBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // Each null result breaks out with id holding that view's id. The order is btnCancel through
    // tvUser, so the first view missing in that order is the one reported.
    missingId: {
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

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFactory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // rl needs no lookup or null check, because it is the root view cast to its layout type.
      LinearLayout rl = (LinearLayout) rootView;

      // Both this cast and the one above throw ClassCastException if the root is not a
      // LinearLayout.
      return new ItemPurchaseOrderBinding((LinearLayout) rootView, btnCancel, btnChange, llTitle, rl, tvContent, tvFactory, tvTime, tvTitle, tvUser);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
