/*
 * Binds the order-detail layout's views to typed fields so callers can reach them without their
 * own lookups. Both inflate overloads inflate the layout detached and pass the new tree to bind.
 * bind looks up the twenty-five required child views by id in a fixed order and throws as soon as
 * one is absent. Only bind calls the private constructor, so every instance holds a non-null
 * reference in each field. The object keeps no state beyond those view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.galtevia.agencyreceipt.R;

public final class ActivityCroppingOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. It is never looked up by id,
   * because bind takes it by casting the view it receives.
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
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnOneKeyFinish;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final View viewBottomLeft;

  /**
   * Private, so instances come only from bind, which passes a found view for each parameter. The
   * argument order must match the field list exactly: many parameters share the TextView type, so
   * a swap would still compile.
   */
  private ActivityCroppingOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attribute1, @NonNull TextView attribute2, @NonNull TextView attribute3,
      @NonNull TextView attribute4, @NonNull TextView attribute5, @NonNull TextView btnCancel,
      @NonNull TextView btnChange, @NonNull TextView btnDelete, @NonNull TextView btnFinish,
      @NonNull TextView btnOneKeyFinish, @NonNull TextView btnReturn, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTable, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerProduct, @NonNull PageRefreshLayout refresh,
      @NonNull RelativeLayout rl, @NonNull TextView tvCodeLogin, @NonNull TextView tvCreateName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCustomerName, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderState, @NonNull View viewBottomLeft) {
    this.rootView = rootView;
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.attribute5 = attribute5;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnDelete = btnDelete;
    this.btnFinish = btnFinish;
    this.btnOneKeyFinish = btnOneKeyFinish;
    this.btnReturn = btnReturn;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llTable = llTable;
    this.recycler = recycler;
    this.recyclerProduct = recyclerProduct;
    this.refresh = refresh;
    this.rl = rl;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCreateName = tvCreateName;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvOrderId = tvOrderId;
    this.tvOrderState = tvOrderState;
    this.viewBottomLeft = viewBottomLeft;
  }

  /**
   * Returns the same RelativeLayout object that bind received, not a fresh inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied and the view
   * is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityCroppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCroppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching is requested, so that inflate returns
    // this layout's root rather than the parent. The parent still supplies the layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_cropping_order_detail, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids. The view itself must also be a
   * RelativeLayout, or the final cast throws a ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityCroppingOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed. For
      // example, if attribute1 through btnDelete are found but btnFinish is absent, the block
      // exits with id equal to R.id.btnFinish.
      id = R.id.attribute1;
      // findChildViewById searches the descendants of rootView but not rootView itself, so an id
      // placed on the root would not be found.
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

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnOneKeyFinish;
      TextView btnOneKeyFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyFinish == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      // The layout must declare the id recycler_product; the field name recyclerProduct is not
      // what is searched.
      id = R.id.recycler_product;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The result is typed by the assignment target. A view with id refresh that is not a
      // PageRefreshLayout therefore fails here with a ClassCastException rather than the
      // missing-view error.
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // rl is a descendant found by id, so it is a different object from the root returned by
      // getRoot.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tvCodeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvCreateName;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.viewBottomLeft;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views.
      return new ActivityCroppingOrderDetailBinding((RelativeLayout) rootView, attribute1,
          attribute2, attribute3, attribute4, attribute5, btnCancel, btnChange, btnDelete, btnFinish,
          btnOneKeyFinish, btnReturn, ivBack, llBottom, llTable, recycler, recyclerProduct, refresh,
          rl, tvCodeLogin, tvCreateName, tvCreateTime, tvCustomerName, tvOrderId, tvOrderState,
          viewBottomLeft);
    }
    // Converts the numeric id of the first missing view into its resource name for the message. id
    // always has a value here, because it is assigned before any break can happen.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one of these views cannot produce a partial binding; the failure names
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
