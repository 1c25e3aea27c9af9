/*
 * Gives typed access to the views of the user coupon history layout. inflate builds the view tree
 * and passes its root to bind. bind finds the coupon list, the empty-state image, the toolbar, its
 * app bar and the title under that root, and stores them with the root in one immutable object.
 * Callers read the public final fields instead of looking views up again. If any of these views is
 * absent, bind throws an exception that names the first missing one.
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

public final class UserCouponHistoryFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view, so the caller can hand the whole inflated tree to the framework as
   * its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final Toolbar orderCouponHistoryToolbar;

  @NonNull
  public final AppBarLayout orderCouponHistoryToolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each view against
   * null.
   */
  private UserCouponHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponList, @NonNull ImageView noData,
      @NonNull Toolbar orderCouponHistoryToolbar,
      @NonNull AppBarLayout orderCouponHistoryToolbarLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.noData = noData;
    this.orderCouponHistoryToolbar = orderCouponHistoryToolbar;
    this.orderCouponHistoryToolbarLayout = orderCouponHistoryToolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCouponHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCouponHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params that fit it, while
    // the attach itself waits for the caller's flag. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.user_coupon_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCouponHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in id name order. If both no_data and toolbar_title are absent, the exception
    // reports no_data.
    missingId: {
      id = R.id.coupon_list;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.no_data;
      ImageView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.order_coupon_history_toolbar;
      Toolbar orderCouponHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.order_coupon_history_toolbar_layout;
      AppBarLayout orderCouponHistoryToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponHistoryToolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new UserCouponHistoryFragmentBinding((ConstraintLayout) rootView, couponList, noData,
          orderCouponHistoryToolbar, orderCouponHistoryToolbarLayout, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
