/*
 * Holds a typed reference to the one TextView of the item_text_customer layout and supplies static
 * factories that either inflate that layout or attach to a view already built from it. The plain
 * inflate and bind overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those hand R.layout.item_text_customer to ViewDataBinding's
 * inflateInternal or bind, which return the concrete subclass instance.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtevia.agencyreceipt.R;

public abstract class ItemTextCustomerBinding extends ViewDataBinding {

  @NonNull
  public final TextView tv;

  /**
   * The concrete subclass passes 0 here for the local field count and supplies the TextView it
   * found in the inflated layout.
   */
  protected ItemTextCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextCustomerBinding>inflateInternal(inflater, R.layout.item_text_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and no attachment, so the new view gets no layout
    // parameters from a container until something adds it.
    return ViewDataBinding.<ItemTextCustomerBinding>inflateInternal(inflater, R.layout.item_text_customer, null, false, component);
  }

  public static ItemTextCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTextCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which class to build for the view, and the result
    // is cast back to this type.
    return (ItemTextCustomerBinding)bind(component, view, R.layout.item_text_customer);
  }
}
