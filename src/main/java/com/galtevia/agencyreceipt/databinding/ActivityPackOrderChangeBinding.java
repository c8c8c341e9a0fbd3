/*
 * Binds the pack-order-change layout to typed view references. inflate builds the tree from
 * R.layout.activity_pack_order_change, and bind searches the root for 20 views, from attribute1 to
 * viewBottomLeft in declaration order, keeping them with the root in an immutable holder. The
 * first absent id aborts the search with a NullPointerException naming that id, so a binding is
 * only returned when every view exists. Ids such as R.id.attribute1 or R.id.switch_Pay are looked
 * up only inside this root, so other layouts reusing the same ids do not interfere.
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

public final class ActivityPackOrderChangeBinding implements ViewBinding {
  /**
   * The root bind received, held as a RelativeLayout and returned by getRoot.
   */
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

  @NonNull
  public final TextView attribute6;

  /**
   * An ImageView, not a TextView like btnCancel, btnOneKeyFinish and btnSave.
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
  public final EditText etOrderRemarks;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from R.id.switch_Pay; the field name drops the underscore, as switchUrgent does for
   * R.id.switch_Urgent.
   */
  @NonNull
  public final Switch switchPay;

  @NonNull
  public final Switch switchUrgent;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Plain View, so any type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLeft;

  /**
   * Private: only bind constructs it, once all 20 lookups returned views, so no field is null.
   */
  private ActivityPackOrderChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attribute1, @NonNull TextView attribute2, @NonNull TextView attribute3,
      @NonNull TextView attribute4, @NonNull TextView attribute5, @NonNull TextView attribute6,
      @NonNull ImageView btnAdd, @NonNull TextView btnCancel, @NonNull TextView btnOneKeyFinish,
      @NonNull TextView btnSave, @NonNull EditText etOrderRemarks, @NonNull LinearLayout llTable,
      @NonNull RecyclerView recyclerProduct, @NonNull RelativeLayout rl,
      @NonNull NestedScrollView scrollView, @NonNull Switch switchPay, @NonNull Switch switchUrgent,
      @NonNull TextView tvCodeLogin, @NonNull TextView tvCustomerName,
      @NonNull View viewBottomLeft) {
    this.rootView = rootView;
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.attribute5 = attribute5;
    this.attribute6 = attribute6;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnOneKeyFinish = btnOneKeyFinish;
    this.btnSave = btnSave;
    this.etOrderRemarks = etOrderRemarks;
    this.llTable = llTable;
    this.recyclerProduct = recyclerProduct;
    this.rl = rl;
    this.scrollView = scrollView;
    this.switchPay = switchPay;
    this.switchUrgent = switchUrgent;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCustomerName = tvCustomerName;
    this.viewBottomLeft = viewBottomLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackOrderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout params are not resolved against a container and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackOrderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; the parent still supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pack_order_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPackOrderChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the failed one; if the six
    // attribute views and btnAdd are found but btnCancel is absent, id is R.id.btnCancel, the
    // message names it, and later views are never searched.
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

      id = R.id.attribute6;
      TextView attribute6 = ViewBindings.findChildViewById(rootView, id);
      if (attribute6 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      // The assignment casts the found view; a view with this id of another type throws
      // ClassCastException instead of reporting a missing id.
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

      id = R.id.recyclerProduct;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Must be the androidx NestedScrollView; a platform ScrollView with this id fails the
      // assignment cast.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.viewBottomLeft;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityPackOrderChangeBinding((RelativeLayout) rootView, attribute1, attribute2,
          attribute3, attribute4, attribute5, attribute6, btnAdd, btnCancel, btnOneKeyFinish,
          btnSave, etOrderRemarks, llTable, recyclerProduct, rl, scrollView, switchPay,
          switchUrgent, tvCodeLogin, tvCustomerName, viewBottomLeft);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
