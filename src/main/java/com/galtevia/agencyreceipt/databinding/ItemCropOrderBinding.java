/*
 * Declares the abstract data-binding class for the item_crop_order layout, with nine public final
 * view references set through the protected constructor and a set of static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the item_crop_order layout ID, and
 * both bind overloads go through ViewDataBinding's bind with the same ID, so the concrete instance
 * comes from the data-binding library rather than from this class. ItemCropOrderBindingImpl
 * supplies the constructor's view arguments.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtevia.agencyreceipt.R;

public abstract class ItemCropOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvFinishContent;

  @NonNull
  public final TextView tvOrderState;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ItemCropOrderBindingImpl passes 0.
   */
  protected ItemCropOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnChange, LinearLayout llFinish, LinearLayout rl,
      TextView tvContent, TextView tvCreateTime, TextView tvCustomerName, TextView tvFinishContent,
      TextView tvOrderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.llFinish = llFinish;
    this.rl = rl;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomerName = tvCustomerName;
    this.tvFinishContent = tvFinishContent;
    this.tvOrderState = tvOrderState;
  }

  @NonNull
  public static ItemCropOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the deprecated overload that takes a component
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCropOrderBinding>inflateInternal(inflater, R.layout.item_crop_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCropOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the same as the four-argument overload called
    // with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCropOrderBinding>inflateInternal(inflater, R.layout.item_crop_order, null, false, component);
  }

  public static ItemCropOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCropOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding made for item_crop_order, which holds
    // only when the view was inflated from that layout.
    return (ItemCropOrderBinding)bind(component, view, R.layout.item_crop_order);
  }
}
