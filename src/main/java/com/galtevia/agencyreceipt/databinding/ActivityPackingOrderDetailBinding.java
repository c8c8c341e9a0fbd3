/*
 * Binds the views of the activity_packing_order_detail layout to typed, final fields so callers
 * can reach them without their own findViewById calls. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up twenty-six child ids in a fixed order
 * and hands the views it finds to the private constructor. Because the constructor is private,
 * every instance comes out of bind, so every field holds a view found under the same root. If any
 * id is missing, no instance is made and bind throws instead.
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

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot, whose return type
 * is narrowed here to RelativeLayout.
 */
public final class ActivityPackingOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind, kept private and exposed only through
   * getRoot.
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

  /**
   * Typed as PageRefreshLayout from the com.drake.brv library, so the layout must place that
   * class, or a subclass, under this id; otherwise the assignment in bind throws a
   * ClassCastException.
   */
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

  /**
   * Declared as plain View, so any view class under this id is accepted without a type mismatch.
   */
  @NonNull
  public final View viewBottomLeft;

  /**
   * Private, so the only way to get an instance is through bind; it only stores the views it
   * receives, in the same order bind looks them up.
   */
  private ActivityPackingOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attribute1, @NonNull TextView attribute2, @NonNull TextView attribute3,
      @NonNull TextView attribute4, @NonNull TextView attribute5, @NonNull TextView attribute6,
      @NonNull TextView btnCancel, @NonNull TextView btnChange, @NonNull TextView btnDelete,
      @NonNull TextView btnFinish, @NonNull TextView btnOneKeyFinish, @NonNull TextView btnReturn,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTable,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerProduct,
      @NonNull PageRefreshLayout refresh, @NonNull RelativeLayout rl, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvCreateName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvOrderId, @NonNull TextView tvOrderState,
      @NonNull View viewBottomLeft) {
    this.rootView = rootView;
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.attribute5 = attribute5;
    this.attribute6 = attribute6;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; the parent is still passed
    // so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_packing_order_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose views carry these ids, whether it was inflated here or elsewhere,
   * and never returns null: it either returns a full binding or throws.
   */
  @NonNull
  public static ActivityPackingOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so at a break id names exactly the view that was
    // not found; with attribute1 and attribute2 present but attribute3 absent, the block exits
    // with id equal to R.id.attribute3 and the remaining 23 lookups never run.
    missingId: {
      id = R.id.attribute1;
      // findChildViewById returns null when no view under rootView has the id; the result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException
      // rather than breaking out of the block.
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

      id = R.id.recyclerProduct;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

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

      // Reached only when all 26 lookups succeed; the cast requires the layout's root view to be a
      // RelativeLayout.
      return new ActivityPackingOrderDetailBinding((RelativeLayout) rootView, attribute1, attribute2,
          attribute3, attribute4, attribute5, attribute6, btnCancel, btnChange, btnDelete,
          btnFinish, btnOneKeyFinish, btnReturn, ivBack, llBottom, llTable, recycler,
          recyclerProduct, refresh, rl, tvCodeLogin, tvCreateName, tvCreateTime, tvCustomerName,
          tvOrderId, tvOrderState, viewBottomLeft);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
