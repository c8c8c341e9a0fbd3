package com.elvora.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.elvora.base.R;

/**
 * Binds the common_address_layout: a paging refresh layout, a list and a no-data text.
 */
public final class CommonAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final TextView noData;

  @NonNull
  public final PageRefreshLayout refresh;

  private CommonAddressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bookList, @NonNull TextView noData,
      @NonNull PageRefreshLayout refresh) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.noData = noData;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater call never adds the root to parent.
    View root = inflater.inflate(R.layout.common_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order bookList, noData, refresh; the error names the first one that is
    // absent.
    missingId: {
      id = R.id.bookList;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CommonAddressLayoutBinding((RelativeLayout) rootView, bookList, noData, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
