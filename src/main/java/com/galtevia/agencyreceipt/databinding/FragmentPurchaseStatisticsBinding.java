/*
 * Holds typed references to the views of the fragment_purchase_statistics layout, whose root is a
 * RelativeLayout. A caller gets an instance from inflate, which builds the layout through a
 * LayoutInflater and can add it to a parent, or from bind, which takes a root that is already
 * inflated. Both paths end in bind, which looks up every required child by ID. If any child is
 * absent, bind throws a NullPointerException naming the first one, so a returned instance has all
 * twenty-four child fields non-null. The private constructor only stores the references that bind
 * found.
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

import com.drake.statelayout.StateLayout;
import com.galtevia.agencyreceipt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every view reference is final and set once by the private constructor, so an instance stays tied
 * to the root it was bound from; a newly inflated root needs a new binding.
 */
public final class FragmentPurchaseStatisticsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the passed view to RelativeLayout, so a
   * root of another type fails with a ClassCastException once all children are found.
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
  public final TextView btnCommit;

  @NonNull
  public final TextView btnJiaoQing;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnSelectFactory;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlShipmentHistory;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView tvSelectWidth;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewBottomLeft;

  /**
   * Only bind calls this, after checking each argument for null, and that check is what makes the
   * field annotations hold.
   */
  private FragmentPurchaseStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attribute1, @NonNull TextView attribute2, @NonNull TextView attribute3,
      @NonNull TextView attribute4, @NonNull TextView attribute5, @NonNull TextView attribute6,
      @NonNull TextView btnCommit, @NonNull TextView btnJiaoQing, @NonNull TextView btnMore,
      @NonNull TextView btnSelectFactory, @NonNull TextView btnUpload, @NonNull ImageView headImg,
      @NonNull LinearLayout llTable, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerProduct,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlShipmentHistory,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout state,
      @NonNull TextView tvNickName, @NonNull ImageView tvSelectWidth, @NonNull TextView tvType,
      @NonNull View viewBottomLeft) {
    this.rootView = rootView;
    this.attribute1 = attribute1;
    this.attribute2 = attribute2;
    this.attribute3 = attribute3;
    this.attribute4 = attribute4;
    this.attribute5 = attribute5;
    this.attribute6 = attribute6;
    this.btnCommit = btnCommit;
    this.btnJiaoQing = btnJiaoQing;
    this.btnMore = btnMore;
    this.btnSelectFactory = btnSelectFactory;
    this.btnUpload = btnUpload;
    this.headImg = headImg;
    this.llTable = llTable;
    this.llTitle = llTitle;
    this.recycler = recycler;
    this.recyclerProduct = recyclerProduct;
    this.rl = rl;
    this.rlShipmentHistory = rlShipmentHistory;
    this.smartRefreshLayout = smartRefreshLayout;
    this.state = state;
    this.tvNickName = tvNickName;
    this.tvSelectWidth = tvSelectWidth;
    this.tvType = tvType;
    this.viewBottomLeft = viewBottomLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind; after inflate, this root is attached to a parent only when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // but leaves attaching to the next step, so the returned root is the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_purchase_statistics, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the ID that was just tried.
    missingId: {
      id = R.id.attribute1;
      // findChildViewById returns null when no view below rootView carries the ID, which is the
      // only test for a missing view; the generic result is cast to the declared variable type, so
      // a view of another class fails here with a ClassCastException instead.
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

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnJiaoQing;
      TextView btnJiaoQing = ViewBindings.findChildViewById(rootView, id);
      if (btnJiaoQing == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSelectFactory;
      TextView btnSelectFactory = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFactory == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.llTable;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlShipmentHistory;
      RelativeLayout rlShipmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlShipmentHistory == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSelectWidth;
      ImageView tvSelectWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWidth == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewBottomLeft;
      View viewBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast assumes the layout's root is
      // a RelativeLayout.
      return new FragmentPurchaseStatisticsBinding((RelativeLayout) rootView, attribute1,
          attribute2, attribute3, attribute4, attribute5, attribute6, btnCommit, btnJiaoQing,
          btnMore, btnSelectFactory, btnUpload, headImg, llTable, llTitle, recycler,
          recyclerProduct, rl, rlShipmentHistory, smartRefreshLayout, state, tvNickName,
          tvSelectWidth, tvType, viewBottomLeft);
    }
    // Turns the numeric ID into its full resource name of the form package:id/name, so if btn_more
    // were the first lookup to return null, the message would end in id/btn_more instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
