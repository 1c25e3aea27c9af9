/*
 * Gives typed access to the user coupon list layout. It holds the list, the empty-state image, the
 * filter container and the TextViews named allStatus, couponAllList, expiredCoupon, fhStatus,
 * llStatus, normalStatus, tcStatus and usedCoupon. inflate creates the tree and hands its root to
 * bind. bind checks all eleven views in a fixed order and returns one immutable holder. One absent
 * view is enough for bind to throw, so a half-filled binding can never reach the caller.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class UserCouponListFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level container, returned by getRoot so the owner can attach or display the
   * whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allStatus;

  @NonNull
  public final TextView couponAllList;

  @NonNull
  public final LinearLayout couponFilter;

  /**
   * Uses the same coupon_list id as the history binding. Each bind searches only under its own
   * root, so the two layouts never pick up each other's views.
   */
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TextView expiredCoupon;

  @NonNull
  public final TextView fhStatus;

  @NonNull
  public final TextView llStatus;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final TextView normalStatus;

  @NonNull
  public final TextView tcStatus;

  @NonNull
  public final TextView usedCoupon;

  /**
   * Only bind calls this, after every lookup below has succeeded, so no field is ever null.
   */
  private UserCouponListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allStatus, @NonNull TextView couponAllList,
      @NonNull LinearLayout couponFilter, @NonNull RecyclerView couponList,
      @NonNull TextView expiredCoupon, @NonNull TextView fhStatus, @NonNull TextView llStatus,
      @NonNull ImageView noData, @NonNull TextView normalStatus, @NonNull TextView tcStatus,
      @NonNull TextView usedCoupon) {
    this.rootView = rootView;
    this.allStatus = allStatus;
    this.couponAllList = couponAllList;
    this.couponFilter = couponFilter;
    this.couponList = couponList;
    this.expiredCoupon = expiredCoupon;
    this.fhStatus = fhStatus;
    this.llStatus = llStatus;
    this.noData = noData;
    this.normalStatus = normalStatus;
    this.tcStatus = tcStatus;
    this.usedCoupon = usedCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCouponListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCouponListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and false passed, the inflater builds matching layout params but does not
    // attach. The attach happens only when attachToParent is true, and then parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.user_coupon_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCouponListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The eleven ids are tried in name order from all_status to used_coupon. If only fh_status and
    // tc_status are missing, id still holds fh_status at the break, and fh_status is the one
    // reported.
    missingId: {
      id = R.id.all_status;
      TextView allStatus = ViewBindings.findChildViewById(rootView, id);
      if (allStatus == null) {
        break missingId;
      }

      id = R.id.coupon_all_list;
      TextView couponAllList = ViewBindings.findChildViewById(rootView, id);
      if (couponAllList == null) {
        break missingId;
      }

      id = R.id.coupon_filter;
      LinearLayout couponFilter = ViewBindings.findChildViewById(rootView, id);
      if (couponFilter == null) {
        break missingId;
      }

      id = R.id.coupon_list;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.expired_coupon;
      TextView expiredCoupon = ViewBindings.findChildViewById(rootView, id);
      if (expiredCoupon == null) {
        break missingId;
      }

      id = R.id.fh_status;
      TextView fhStatus = ViewBindings.findChildViewById(rootView, id);
      if (fhStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      TextView llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.no_data;
      ImageView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.normal_status;
      TextView normalStatus = ViewBindings.findChildViewById(rootView, id);
      if (normalStatus == null) {
        break missingId;
      }

      id = R.id.tc_status;
      TextView tcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tcStatus == null) {
        break missingId;
      }

      id = R.id.used_coupon;
      TextView usedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (usedCoupon == null) {
        break missingId;
      }

      // Succeeds only if the layout's outermost element is a ConstraintLayout; otherwise the cast
      // throws ClassCastException.
      return new UserCouponListFragmentBinding((ConstraintLayout) rootView, allStatus,
          couponAllList, couponFilter, couponList, expiredCoupon, fhStatus, llStatus, noData,
          normalStatus, tcStatus, usedCoupon);
    }
    // The numeric id becomes its package:type/name form, so the message points to the right entry
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
