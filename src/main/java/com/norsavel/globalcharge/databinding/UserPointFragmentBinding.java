/*
 * Gives typed access to the user point layout: the point list, the empty-state image, the toolbar,
 * its app bar and the title. inflate creates the tree and calls bind. bind finds the five views
 * under the root and stores them in final fields. If any of them is absent, bind stops with an
 * exception naming it, so a returned instance always has every view.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norsavel.globalcharge.R;

public final class UserPointFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the tree, handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final Toolbar orderPointToolbar;

  @NonNull
  public final AppBarLayout orderPointToolbarLayout;

  @NonNull
  public final RecyclerView pointList;

  /**
   * Uses the same toolbar_title id as the coupon history binding; each bind resolves it only
   * inside its own layout.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only reachable from bind, after every view has been found.
   */
  private UserPointFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView noData,
      @NonNull Toolbar orderPointToolbar, @NonNull AppBarLayout orderPointToolbarLayout,
      @NonNull RecyclerView pointList, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.noData = noData;
    this.orderPointToolbar = orderPointToolbar;
    this.orderPointToolbarLayout = orderPointToolbarLayout;
    this.pointList = pointList;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching yields fitting layout params. A true attachToParent
    // then adds the root itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_point_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPointFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups go no_data, order_point_toolbar, order_point_toolbar_layout, point_list,
    // toolbar_title. With only point_list absent, the first three succeed and the break leaves id
    // set to point_list.
    missingId: {
      id = R.id.no_data;
      ImageView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.order_point_toolbar;
      Toolbar orderPointToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPointToolbar == null) {
        break missingId;
      }

      id = R.id.order_point_toolbar_layout;
      AppBarLayout orderPointToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPointToolbarLayout == null) {
        break missingId;
      }

      id = R.id.point_list;
      RecyclerView pointList = ViewBindings.findChildViewById(rootView, id);
      if (pointList == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element of user_point_fragment is a
      // ConstraintLayout.
      return new UserPointFragmentBinding((ConstraintLayout) rootView, noData, orderPointToolbar,
          orderPointToolbarLayout, pointList, toolbarTitle);
    }
    // The resource name replaces the numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
