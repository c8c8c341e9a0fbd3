/*
 * Wraps the tab bar layout and exposes its nine child views as typed, final fields so callers skip
 * repeated findViewById calls. Both inflate overloads end in bind, which looks up each required
 * child by ID in a fixed order. If all are found, bind passes them to the private constructor; if
 * any is missing, it throws before a binding exists. So every instance holds a complete set of
 * non-null views, and the layout root is returned by getRoot.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

public final class TabBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton tabCroppingOrder;

  /**
   * Typed as a plain View, so only View methods are available on the badge without a cast;
   * tabMineCount and tabSquareCount are the same.
   */
  @NonNull
  public final View tabFindCount;

  @NonNull
  public final TextView tabMessageCount;

  @NonNull
  public final View tabMineCount;

  @NonNull
  public final RadioButton tabOffice;

  @NonNull
  public final RadioButton tabPackingOrder;

  @NonNull
  public final RadioButton tabPurchaseOrder;

  @NonNull
  public final RadioButton tabPurchaseStatistics;

  @NonNull
  public final View tabSquareCount;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found.
   */
  private TabBarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton tabCroppingOrder, @NonNull View tabFindCount,
      @NonNull TextView tabMessageCount, @NonNull View tabMineCount,
      @NonNull RadioButton tabOffice, @NonNull RadioButton tabPackingOrder,
      @NonNull RadioButton tabPurchaseOrder, @NonNull RadioButton tabPurchaseStatistics,
      @NonNull View tabSquareCount) {
    this.rootView = rootView;
    this.tabCroppingOrder = tabCroppingOrder;
    this.tabFindCount = tabFindCount;
    this.tabMessageCount = tabMessageCount;
    this.tabMineCount = tabMineCount;
    this.tabOffice = tabOffice;
    this.tabPackingOrder = tabPackingOrder;
    this.tabPurchaseOrder = tabPurchaseOrder;
    this.tabPurchaseStatistics = tabPurchaseStatistics;
    this.tabSquareCount = tabSquareCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated standalone, so layout parameters from a
    // parent are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.tab_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before searching and leaves the labeled block on the first
    // miss. The ID that failed is then still in id when control reaches the error after the block.
    // For example, if tab_office is absent, the four earlier lookups succeed, id holds
    // R.id.tab_office, and the remaining lookups are skipped.
    missingId: {
      id = R.id.tab_cropping_order;
      RadioButton tabCroppingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabCroppingOrder == null) {
        break missingId;
      }

      id = R.id.tab_find_count;
      View tabFindCount = ViewBindings.findChildViewById(rootView, id);
      if (tabFindCount == null) {
        break missingId;
      }

      id = R.id.tab_message_count;
      TextView tabMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tabMessageCount == null) {
        break missingId;
      }

      id = R.id.tab_mine_count;
      View tabMineCount = ViewBindings.findChildViewById(rootView, id);
      if (tabMineCount == null) {
        break missingId;
      }

      id = R.id.tab_office;
      RadioButton tabOffice = ViewBindings.findChildViewById(rootView, id);
      if (tabOffice == null) {
        break missingId;
      }

      id = R.id.tab_packing_order;
      RadioButton tabPackingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabPackingOrder == null) {
        break missingId;
      }

      id = R.id.tab_purchase_order;
      RadioButton tabPurchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.tab_purchase_statistics;
      RadioButton tabPurchaseStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tabPurchaseStatistics == null) {
        break missingId;
      }

      id = R.id.tab_square_count;
      View tabSquareCount = ViewBindings.findChildViewById(rootView, id);
      if (tabSquareCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new TabBarLayoutBinding((FrameLayout) rootView, tabCroppingOrder, tabFindCount,
          tabMessageCount, tabMineCount, tabOffice, tabPackingOrder, tabPurchaseOrder,
          tabPurchaseStatistics, tabSquareCount);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
