package com.elvora.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvora.base.R;
import com.elvora.widget.FakeTextView;

/**
 * Binds common_dialog_line, in which content is also a FakeTextView, unlike CommonDialogBinding.
 */
public final class CommonDialogLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FakeTextView cancel;

  @NonNull
  public final FakeTextView content;

  @NonNull
  public final FakeTextView sure;

  private CommonDialogLineBinding(@NonNull LinearLayout rootView, @NonNull FakeTextView cancel,
      @NonNull FakeTextView content, @NonNull FakeTextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; only the attachToParent branch below adds it.
    View root = inflater.inflate(R.layout.common_dialog_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is cancel, content, sure, and the first null ends the search.
      id = R.id.cancel;
      FakeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      FakeTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sure;
      FakeTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new CommonDialogLineBinding((LinearLayout) rootView, cancel, content, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
