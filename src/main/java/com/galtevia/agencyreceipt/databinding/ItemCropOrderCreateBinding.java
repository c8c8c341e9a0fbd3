/*
 * Declares the abstract data-binding class for the item_crop_order_create layout, with eight view
 * fields: two image views, a LinearLayout, three TextViews and two EditTexts. Instances are not
 * built here. The inflate overloads call ViewDataBinding.inflateInternal with the
 * item_crop_order_create layout ID, and the bind overloads cast what ViewDataBinding's bind
 * returns for that ID. A subclass fills the fields through the protected constructor, and the
 * overloads without a component parameter supply DataBindingUtil's default component.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtevia.agencyreceipt.R;

public abstract class ItemCropOrderCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final EditText tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final EditText tv5;

  protected ItemCropOrderCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAdd, ImageView btnDelete, LinearLayout rl, TextView tv1, TextView tv2,
      EditText tv3, TextView tv4, EditText tv5) {
    // The super call records the binding component, the root and the observable-field count before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.rl = rl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static ItemCropOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCropOrderCreateBinding>inflateInternal(inflater, R.layout.item_crop_order_create, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCropOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and no attachment, leaving the caller
    // to add the item.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the item gets no container layout parameters.
    return ViewDataBinding.<ItemCropOrderCreateBinding>inflateInternal(inflater, R.layout.item_crop_order_create, null, false, component);
  }

  public static ItemCropOrderCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCropOrderCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout ID as inflate, so the view is expected to come from
    // item_crop_order_create.
    return (ItemCropOrderCreateBinding)bind(component, view, R.layout.item_crop_order_create);
  }
}
