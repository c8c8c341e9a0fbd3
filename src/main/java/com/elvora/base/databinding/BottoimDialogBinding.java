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
 * Holds the four clickable text views of the bottoim_dialog layout; the name is kept as the layout
 * file spells it.
 */
public final class BottoimDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FakeTextView cancel;

  @NonNull
  public final FakeTextView one;

  @NonNull
  public final FakeTextView three;

  @NonNull
  public final FakeTextView two;

  private BottoimDialogBinding(@NonNull LinearLayout rootView, @NonNull FakeTextView cancel,
      @NonNull FakeTextView one, @NonNull FakeTextView three, @NonNull FakeTextView two) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottoimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottoimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView call so it
    // happens once.
    View root = inflater.inflate(R.layout.bottoim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottoimDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order cancel, one, three, two; the first missing one stops the
    // search and is the one reported.
    missingId: {
      id = R.id.cancel;
      FakeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.one;
      FakeTextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      FakeTextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      FakeTextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new BottoimDialogBinding((LinearLayout) rootView, cancel, one, three, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
