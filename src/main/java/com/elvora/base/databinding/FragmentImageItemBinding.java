package com.elvora.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvora.base.R;

/**
 * Data-binding class for fragment_image_item, exposing a single ShapeableImageView; the base class
 * handles inflation and binding.
 */
public abstract class FragmentImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static FragmentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to root is passed straight through to
    // inflateInternal.
    return ViewDataBinding.<FragmentImageItemBinding>inflateInternal(inflater, R.layout.fragment_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated without a parent and left unattached.
    return ViewDataBinding.<FragmentImageItemBinding>inflateInternal(inflater, R.layout.fragment_image_item, null, false, component);
  }

  public static FragmentImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id; the cast assumes the view was inflated from
    // fragment_image_item.
    return (FragmentImageItemBinding)bind(component, view, R.layout.fragment_image_item);
  }
}
