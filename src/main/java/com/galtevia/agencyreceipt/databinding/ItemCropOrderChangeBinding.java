/*
 * Declares the abstract data-binding class for the item_crop_order_change layout. It exposes
 * fourteen views as public final fields, including the LinearLayout root: two image views, a radio
 * group with three radio buttons, and a mix of text and editable fields. The protected constructor
 * stores views that the subclass has already resolved. The static inflate and bind overloads pass
 * the item_crop_order_change layout ID to ViewDataBinding, which builds the concrete instance, and
 * the overloads without a component fall back to DataBindingUtil's default component.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtevia.agencyreceipt.R;

public abstract class ItemCropOrderChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnItemAdd;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RadioButton rbHas;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbSome;

  @NonNull
  public final RadioGroup rgState;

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

  /**
   * Views arrive in alphabetical field order; the caller, not this constructor, ensures they are
   * non-null and of the declared types.
   */
  protected ItemCropOrderChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, ImageView btnItemAdd, EditText etNumber, LinearLayout llState,
      RadioButton rbHas, RadioButton rbNo, RadioButton rbSome, RadioGroup rgState, LinearLayout rl,
      TextView tv1, TextView tv2, EditText tv3, TextView tv4, EditText tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnItemAdd = btnItemAdd;
    this.etNumber = etNumber;
    this.llState = llState;
    this.rbHas = rbHas;
    this.rbNo = rbNo;
    this.rbSome = rbSome;
    this.rgState = rgState;
    this.rl = rl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static ItemCropOrderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropOrderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, but the item stays detached
    // until the caller adds it.
    return ViewDataBinding.<ItemCropOrderChangeBinding>inflateInternal(inflater, R.layout.item_crop_order_change, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCropOrderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropOrderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the item gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ItemCropOrderChangeBinding>inflateInternal(inflater, R.layout.item_crop_order_change, null, false, component);
  }

  public static ItemCropOrderChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCropOrderChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_crop_order_change, since ViewDataBinding
    // picks the binding type by the layout ID passed here.
    return (ItemCropOrderChangeBinding)bind(component, view, R.layout.item_crop_order_change);
  }
}
