/*
 * Binds the nineteen child views of the activity_purchase_order_change layout, plus its root, to
 * typed final fields. inflate builds the tree from that layout and hands its root to bind. bind
 * looks up each id in a fixed order and passes the views to the private constructor, the only way
 * an instance is made. The first id that is not found ends the lookups, and bind throws with that
 * view's resource name instead of returning.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

public final class ActivityPurchaseOrderChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attribute1;

  @NonNull
  public final TextView attribute2;

  @NonNull
  public final TextView attribute3;

  @NonNull
  public final TextView attribute4;

  @NonNull
  public final TextView attribute5;

  /**
   * An ImageView, unlike the other btn fields, which are TextViews; bind casts to this type, so
   * the layout must use an ImageView or a subclass under this id.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOneKeyFinish;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSelectFactory;

  /**
   * An EditText, so the view under this id must be an EditText or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText etOrderRemarks;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the view whose layout id is switch_Pay; the field name and the id differ, so
   * search for the id as written in bind.
   */
  @NonNull
  public final Switch switchPay;

  @NonNull
  public final Switch switchUrgent;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final View viewBottomLeft;

  /**
   * Private, so instances come only from bind; it stores each view as received, in the order bind
   * finds them.
   */
  private ActivityPurchaseOrderChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attribute1, @NonNull TextView attribute2, @NonNull TextView attribute3,
      @NonNull TextView attribute4, @NonNull TextView attribute5, @NonNull ImageView btnAdd,
      @NonNull TextView btnCancel, @NonNull TextView btnOneKeyFinish, @NonNull TextView btnSave,
      @NonNull TextView btnSelectFactory, @NonNull EditText etOrderRemarks,
      @NonNull LinearLayout llTable, @NonNull RecyclerView recycler, @NonNull RelativeLayout rl,
      @NonNull NestedScrollView scrollView, @NonNull Switch switchPay,
      @NonNull Switch switchUrgent, @NonNull TextView tvCodeLogin,
      @NonNull View viewBottomLeft) {
    this.rootView = rootView;
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.attribute5 = attribute5;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnOneKeyFinish = btnOneKeyFinish;
    this.btnSave = btnSave;
    this.btnSelectFactory = btnSelectFactory;
    this.etOrderRemarks = etOrderRemarks;
    this.llTable = llTable;
    this.recycler = recycler;
    this.rl = rl;
    this.scrollView = scrollView;
    this.switchPay = switchPay;
    this.switchUrgent = switchUrgent;
    this.tvCodeLogin = tvCodeLogin;
    this.viewBottomLeft = viewBottomLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOrderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOrderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build fitting layout params, but always with false, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_purchase_order_change, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOrderChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With the first eight views present and btnSave absent, id equals R.id.btnSave at the break,
    // the last ten lookups are skipped, and the exception names btnSave.
    missingId: {
      id = R.id.attribute1;
      TextView attribute1 = ViewBindings.findChildViewById(rootView, id);
      if (attribute1 == null) {
        break missingId;
      }

      id = R.id.attribute2;
      TextView attribute2 = ViewBindings.findChildViewById(rootView, id);
      if (attribute2 == null) {
        break missingId;
      }

      id = R.id.attribute3;
      TextView attribute3 = ViewBindings.findChildViewById(rootView, id);
      if (attribute3 == null) {
        break missingId;
      }

      id = R.id.attribute4;
      TextView attribute4 = ViewBindings.findChildViewById(rootView, id);
      if (attribute4 == null) {
        break missingId;
      }

      id = R.id.attribute5;
      TextView attribute5 = ViewBindings.findChildViewById(rootView, id);
      if (attribute5 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOneKeyFinish;
      TextView btnOneKeyFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyFinish == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectFactory;
      TextView btnSelectFactory = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFactory == null) {
        break missingId;
      }

      id = R.id.etOrderRemarks;
      EditText etOrderRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etOrderRemarks == null) {
        break missingId;
      }

      id = R.id.llTable;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A NestedScrollView from androidx.core; the view under this id must be that class or a
      // subclass, or the cast fails.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The layout ids switch_Pay and switch_Urgent keep their underscores, while the locals and
      // fields drop them.
      id = R.id.switch_Pay;
      Switch switchPay = ViewBindings.findChildViewById(rootView, id);
      if (switchPay == null) {
        break missingId;
      }

      id = R.id.switch_Urgent;
      Switch switchUrgent = ViewBindings.findChildViewById(rootView, id);
      if (switchUrgent == null) {
        break missingId;
      }

      id = R.id.tvCodeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.viewBottomLeft;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout.
      return new ActivityPurchaseOrderChangeBinding((RelativeLayout) rootView, attribute1,
          attribute2, attribute3, attribute4, attribute5, btnAdd, btnCancel, btnOneKeyFinish,
          btnSave, btnSelectFactory, etOrderRemarks, llTable, recycler, rl, scrollView, switchPay,
          switchUrgent, tvCodeLogin, viewBottomLeft);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
