package com.elvora.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvora.base.R;

/**
 * Binds common_layout: a top bar with back image and text, a title, two text menus, an image menu,
 * a start view and a content FrameLayout.
 */
public final class CommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blackImage;

  @NonNull
  public final TextView blackText;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imageMenu;

  /**
   * Typed as a plain View, so no widget class is assumed for start.
   */
  @NonNull
  public final View start;

  @NonNull
  public final TextView textMenu;

  @NonNull
  public final TextView textMenu2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  private CommonLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackImage,
      @NonNull TextView blackText, @NonNull FrameLayout content, @NonNull ImageView imageMenu,
      @NonNull View start, @NonNull TextView textMenu, @NonNull TextView textMenu2,
      @NonNull TextView title, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.blackImage = blackImage;
    this.blackText = blackText;
    this.content = content;
    this.imageMenu = imageMenu;
    this.start = start;
    this.textMenu = textMenu;
    this.textMenu2 = textMenu2;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params come from parent while adding the root stays
    // under the caller's flag.
    View root = inflater.inflate(R.layout.common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nine views are checked in a fixed order; the first absent one ends the block and id still
    // holds its value for the error.
    missingId: {
      id = R.id.black_image;
      ImageView blackImage = ViewBindings.findChildViewById(rootView, id);
      if (blackImage == null) {
        break missingId;
      }

      id = R.id.black_text;
      TextView blackText = ViewBindings.findChildViewById(rootView, id);
      if (blackText == null) {
        break missingId;
      }

      // content is a FrameLayout, a container that screens can place their own views in.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.text_menu;
      TextView textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      // The text_menu_2 resource id maps to the textMenu2 field.
      id = R.id.text_menu_2;
      TextView textMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (textMenu2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root of common_layout to be a LinearLayout.
      return new CommonLayoutBinding((LinearLayout) rootView, blackImage, blackText, content,
          imageMenu, start, textMenu, textMenu2, title, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing resource name instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
