/*
 * Binds one item_question row: tvContent is found by id, and rl is the root view itself. inflate
 * creates the layout and passes its root to bind. bind throws if tvContent is missing, so a
 * returned binding always holds it.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevia.agencyreceipt.R;

/**
 * Binds the item_question row: the question's title.
 */
public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvContent;

  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rl, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rl = rl;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below, so the row root is
    // what bind receives.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // The id is updated before each lookup so the exception below names the missing view.
    int id;
    // tvContent is the only required child, so any failure reports tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rl needs no null check, because it is the root cast to LinearLayout.
      LinearLayout rl = (LinearLayout) rootView;

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemQuestionBinding((LinearLayout) rootView, rl, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
