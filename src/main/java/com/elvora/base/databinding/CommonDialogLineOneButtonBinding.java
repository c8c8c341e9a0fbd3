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
 * Single-button variant of the line dialog: only content and sure, with no cancel view.
 */
public final class CommonDialogLineOneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FakeTextView content;

  @NonNull
  public final FakeTextView sure;

  private CommonDialogLineOneButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FakeTextView content, @NonNull FakeTextView sure) {
    this.rootView = rootView;
    this.content = content;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLineOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLineOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at the addView call below.
    View root = inflater.inflate(R.layout.common_dialog_line_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLineOneButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is content then sure; the first null breaks out with its id.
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

      return new CommonDialogLineOneButtonBinding((LinearLayout) rootView, content, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the name of the first missing view instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
