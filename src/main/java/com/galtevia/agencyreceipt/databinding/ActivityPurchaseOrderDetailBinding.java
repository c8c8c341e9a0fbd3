/*
 * Gives the purchase-order detail screen typed access to its fourteen required views. inflate
 * builds the tree from activity_purchase_order_detail and passes it to bind. bind searches for
 * each id in declaration order and casts the root to RelativeLayout only once all are found. The
 * first missing id aborts the search with a NullPointerException that names it, so no partly
 * filled binding exists.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds the activity_purchase_order_detail layout: order header, line table with column headers, edit history and the bottom change and delete buttons.
 */
public final class ActivityPurchaseOrderDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout rather than the View that ViewBinding
   * declares.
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
  public final TextView btnChange;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * recycler and recyclerProduct are two distinct RecyclerViews with separate ids. Code must keep
   * them apart when attaching lists and adapters.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerProduct;

  /**
   * PageRefreshLayout comes from the com.drake.brv library. The view with id refresh must be of
   * that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Called only from bind after every lookup succeeded, so each field holds a view.
   */
  private ActivityPurchaseOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView attribute1, @NonNull TextView attribute2, @NonNull TextView attribute3, @NonNull TextView attribute4, @NonNull TextView btnChange, @NonNull TextView btnDelete, @NonNull LinearLayout llBottom, @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerProduct, @NonNull PageRefreshLayout refresh, @NonNull TextView tvCreateName, @NonNull TextView tvCreateTime, @NonNull TextView tvFactory, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.btnChange = btnChange;
    this.btnDelete = btnDelete;
    this.llBottom = llBottom;
    this.recycler = recycler;
    this.recyclerProduct = recyclerProduct;
    this.refresh = refresh;
    this.tvCreateName = tvCreateName;
    this.tvCreateTime = tvCreateTime;
    this.tvFactory = tvFactory;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent triggers addView on the parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_purchase_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOrderDetailBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // Take a layout with every view except recyclerProduct. After recycler is found, the break
    // leaves id at R.id.recyclerProduct, and the message names it.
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

      id = R.id.llBottom;
      // llBottom is looked up as a LinearLayout, so the layout must declare that view as a
      // LinearLayout or a subclass of it.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tvFactory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The cast happens only now and throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityPurchaseOrderDetailBinding((RelativeLayout) rootView, attribute1, attribute2, attribute3, attribute4, btnChange, btnDelete, llBottom, recycler, recyclerProduct, refresh, tvCreateName, tvCreateTime, tvFactory, tvOrderId);
    }
    // getResourceName resolves the R.id value saved before the failed lookup into the readable
    // name added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
