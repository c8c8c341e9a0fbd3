/*
 * Binds the main layout, whose root is a DrawerLayout, to fields for the tab bar, the FrameLayout
 * container and the navigation view. inflate inflates the layout detached and hands the tree to
 * bind. bind finds three children by id and uses the root itself as drawerLayout, so drawerLayout
 * and getRoot refer to the same object.
 */
package com.galtevia.agencyreceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.galtevia.agencyreceipt.R;
import com.galtevia.agencyreceipt.widget.AppTabBar;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as the public drawerLayout field; getRoot returns this one.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppTabBar appTabBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppTabBar appTabBar,
      @NonNull FrameLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appTabBar = appTabBar;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the DrawerLayout itself. Attaching happens
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_tab_bar;
      AppTabBar appTabBar = ViewBindings.findChildViewById(rootView, id);
      if (appTabBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast here, between the container and navView lookups, and no id is looked up
      // for it. A root of another type fails with a ClassCastException before navView is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, giving the same instance as
      // drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, appTabBar, container, drawerLayout,
          navView);
    }
    // If only navView is absent, id is R.id.navView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
