/*
 * Binds the order-create layout to typed view references. inflate builds the tree from
 * R.layout.activity_order_create, and bind looks up 25 views under the root in declaration order,
 * from attribute1 through viewBottomLeft, and stores them with the root in an immutable holder.
 * Lookup fails fast: the first absent id ends the search and goes into the exception message, so
 * no partial binding is ever returned. Callers get the views as public fields and the root through
 * getRoot.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

public final class ActivityOrderCreateBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object bind received, cast to RelativeLayout.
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
   * Typed as ImageView, unlike the TextView buttons, so the view with this id must be an ImageView
   * or a subclass of it.
   */
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSelectFactory;

  @NonNull
  public final EditText etOrderRemarks;

  @NonNull
  public final EditText etUserName;

  /**
   * llClient and rlClient are both RelativeLayouts bound from distinct ids, so the type check
   * alone cannot tell them apart.
   */
  @NonNull
  public final RelativeLayout llClient;

  @NonNull
  public final LinearLayout llFactory;

  @NonNull
  public final RecyclerView rcvUserName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlClient;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Field names drop the underscore; the ids bound here are R.id.switch_Pay and
   * R.id.switch_Urgent.
   */
  @NonNull
  public final Switch switchPay;

  @NonNull
  public final Switch switchUrgent;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvCustomer;

  /**
   * Plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewBottomLeft;

  /**
   * Private, so instances come only from bind after all 25 lookups succeeded; no field is ever
   * null.
   */
  private ActivityOrderCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attribute1, @NonNull TextView attribute2, @NonNull TextView attribute3,
      @NonNull TextView attribute4, @NonNull TextView attribute5, @NonNull TextView attribute6,
      @NonNull ImageView btnAdd, @NonNull TextView btnCreate, @NonNull TextView btnSave,
      @NonNull TextView btnSelectFactory, @NonNull EditText etOrderRemarks,
      @NonNull EditText etUserName, @NonNull RelativeLayout llClient,
      @NonNull LinearLayout llFactory, @NonNull RecyclerView rcvUserName,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlClient,
      @NonNull NestedScrollView scrollView, @NonNull Switch switchPay, @NonNull Switch switchUrgent,
      @NonNull TableLayout tableLayout, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvCustomer, @NonNull View viewBottomLeft) {
    this.rootView = rootView;
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.attribute5 = attribute5;
    this.attribute6 = attribute6;
    this.btnAdd = btnAdd;
    this.btnCreate = btnCreate;
    this.btnSave = btnSave;
    this.btnSelectFactory = btnSelectFactory;
    this.etOrderRemarks = etOrderRemarks;
    this.etUserName = etUserName;
    this.llClient = llClient;
    this.llFactory = llFactory;
    this.rcvUserName = rcvUserName;
    this.recycler = recycler;
    this.rl = rl;
    this.rlClient = rlClient;
    this.scrollView = scrollView;
    this.switchPay = switchPay;
    this.switchUrgent = switchUrgent;
    this.tableLayout = tableLayout;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCustomer = tvCustomer;
    this.viewBottomLeft = viewBottomLeft;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent is used only to build layout params, and
    // attaching is done by addView below, which throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_order_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still set
    // to the id searched last; e.g. if attribute1 through btnAdd are found but btnCreate is
    // absent, id equals R.id.btnCreate and the message names btnCreate's resource.
    missingId: {
      id = R.id.attribute1;
      // findChildViewById returns its result as the assigned type, so a view with this id that is
      // not a TextView throws ClassCastException on assignment rather than taking the missing-id
      // path.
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
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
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

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.llClient;
      RelativeLayout llClient = ViewBindings.findChildViewById(rootView, id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.llFactory;
      LinearLayout llFactory = ViewBindings.findChildViewById(rootView, id);
      if (llFactory == null) {
        break missingId;
      }

      id = R.id.rcvUserName;
      RecyclerView rcvUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserName == null) {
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

      id = R.id.rlClient;
      RelativeLayout rlClient = ViewBindings.findChildViewById(rootView, id);
      if (rlClient == null) {
        break missingId;
      }

      // NestedScrollView comes from androidx.core, so the layout must use that class; a platform
      // ScrollView with this id fails the assignment cast.
      id = R.id.scrollView;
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

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvCodeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      // Last lookup; only when it is found does control reach the constructor call.
      id = R.id.viewBottomLeft;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityOrderCreateBinding((RelativeLayout) rootView, attribute1, attribute2,
          attribute3, attribute4, attribute5, attribute6, btnAdd, btnCreate, btnSave,
          btnSelectFactory, etOrderRemarks, etUserName, llClient, llFactory, rcvUserName, recycler,
          rl, rlClient, scrollView, switchPay, switchUrgent, tableLayout, tvCodeLogin, tvCustomer,
          viewBottomLeft);
    }
    // getResourceName returns the full package:type/entry form, so the message carries the package
    // and the id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
