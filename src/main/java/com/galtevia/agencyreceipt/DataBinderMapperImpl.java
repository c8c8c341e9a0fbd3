/*
 * Maps the app's four data-bound item layouts to their binding classes. getDataBinder turns an
 * R.layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's
 * tag before building the binding. getLayoutId maps in the other direction, from a tag string to a
 * layout id. Layouts not listed give null or 0, and collectDependencies returns the
 * com.elvora.base mapper so that it can be asked as well.
 */
package com.galtevia.agencyreceipt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtevia.agencyreceipt.databinding.ItemCropOrderBindingImpl;
import com.galtevia.agencyreceipt.databinding.ItemCropOrderChangeBindingImpl;
import com.galtevia.agencyreceipt.databinding.ItemCropOrderCreateBindingImpl;
import com.galtevia.agencyreceipt.databinding.ItemTextCustomerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's layout-id and root-tag to binding-class mapper, as the data binding build would write
 * it; the base library's mapper is consulted too.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore means a layout this mapper does not know.
   */
  private static final int LAYOUT_ITEMCROPORDER = 1;

  private static final int LAYOUT_ITEMCROPORDERCHANGE = 2;

  private static final int LAYOUT_ITEMCROPORDERCREATE = 3;

  private static final int LAYOUT_ITEMTEXTCUSTOMER = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_order, LAYOUT_ITEMCROPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_order_change, LAYOUT_ITEMCROPORDERCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_order_create, LAYOUT_ITEMCROPORDERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_customer, LAYOUT_ITEMTEXTCUSTOMER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id belongs to a layout not listed here, so the lookup falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A binding is chosen by the root's tag as well as by the layout id; a root with no tag
      // cannot be checked, so it throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCROPORDER: {
          // Any other tag for a known layout throws instead of returning null, so a mismatch is
          // reported at once.
          if ("layout/item_crop_order_0".equals(tag)) {
            return new ItemCropOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crop_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCROPORDERCHANGE: {
          if ("layout/item_crop_order_change_0".equals(tag)) {
            return new ItemCropOrderChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crop_order_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCROPORDERCREATE: {
          if ("layout/item_crop_order_create_0".equals(tag)) {
            return new ItemCropOrderCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crop_order_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTCUSTOMER: {
          if ("layout/item_text_customer_0".equals(tag)) {
            return new ItemTextCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_customer is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // No layout here has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same value that getDataBinder treats as no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known; any other id gives null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.elvora.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data-binding id for all variables at once.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/item_crop_order_0", R.layout.item_crop_order);
      sKeys.put("layout/item_crop_order_change_0", R.layout.item_crop_order_change);
      sKeys.put("layout/item_crop_order_create_0", R.layout.item_crop_order_create);
      sKeys.put("layout/item_text_customer_0", R.layout.item_text_customer);
    }
  }
}
