/*
 * Gives typed access to the views of the fragment_dashboard layout, whose root is a
 * SwipeRefreshLayout. Either inflate overload ends in bind, which resolves thirteen required
 * children one after another and stores them in final fields through the private constructor. If
 * any lookup returns null, bind stops at that point and throws a NullPointerException naming the
 * id, so a returned binding has no null fields. Nothing is cached between calls: each inflate or
 * bind call yields a fresh, independent instance.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The SwipeRefreshLayout that bind received; getRoot hands it back with that type so refresh
   * calls need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView accountSecurityEvent;

  @NonNull
  public final TextView batchChargePoint;

  @NonNull
  public final CardView list;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView onlineServiceEvent;

  @NonNull
  public final TextView orderRecordEvent;

  @NonNull
  public final TextView userCouponEvent;

  @NonNull
  public final ImageView userHeaderImg;

  @NonNull
  public final ConstraintLayout userHeaderLayout;

  @NonNull
  public final TextView userMember;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPointTotal;

  @NonNull
  public final TextView userUsedPointEvent;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView accountSecurityEvent, @NonNull TextView batchChargePoint,
      @NonNull CardView list, @NonNull TextView logout, @NonNull TextView onlineServiceEvent,
      @NonNull TextView orderRecordEvent, @NonNull TextView userCouponEvent,
      @NonNull ImageView userHeaderImg, @NonNull ConstraintLayout userHeaderLayout,
      @NonNull TextView userMember, @NonNull TextView userName, @NonNull TextView userPointTotal,
      @NonNull TextView userUsedPointEvent) {
    this.rootView = rootView;
    this.accountSecurityEvent = accountSecurityEvent;
    this.batchChargePoint = batchChargePoint;
    this.list = list;
    this.logout = logout;
    this.onlineServiceEvent = onlineServiceEvent;
    this.orderRecordEvent = orderRecordEvent;
    this.userCouponEvent = userCouponEvent;
    this.userHeaderImg = userHeaderImg;
    this.userHeaderLayout = userHeaderLayout;
    this.userMember = userMember;
    this.userName = userName;
    this.userPointTotal = userPointTotal;
    this.userUsedPointEvent = userUsedPointEvent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root has no
   * LayoutParams from a container until it is added somewhere.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching with addView afterwards keeps the return value the
    // inflated root rather than the parent, while a non-null parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // findChildViewById searches only inside rootView's children and never matches rootView
      // itself, so each id must belong to a descendant; if rootView is not a ViewGroup, every
      // lookup returns null and binding fails here.
      id = R.id.account_security_event;
      TextView accountSecurityEvent = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityEvent == null) {
        break missingId;
      }

      id = R.id.batch_charge_point;
      TextView batchChargePoint = ViewBindings.findChildViewById(rootView, id);
      if (batchChargePoint == null) {
        break missingId;
      }

      // This child is typed CardView. If the id exists but on a view of another class, the
      // assignment throws ClassCastException instead of reaching the missing-id path.
      id = R.id.list;
      CardView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.online_service_event;
      TextView onlineServiceEvent = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceEvent == null) {
        break missingId;
      }

      id = R.id.order_record_event;
      TextView orderRecordEvent = ViewBindings.findChildViewById(rootView, id);
      if (orderRecordEvent == null) {
        break missingId;
      }

      id = R.id.user_coupon_event;
      TextView userCouponEvent = ViewBindings.findChildViewById(rootView, id);
      if (userCouponEvent == null) {
        break missingId;
      }

      id = R.id.user_header_img;
      ImageView userHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderImg == null) {
        break missingId;
      }

      id = R.id.user_header_layout;
      ConstraintLayout userHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderLayout == null) {
        break missingId;
      }

      // If user_member and user_point_total are both missing, id holds R.id.user_member when the
      // block breaks, so the message names user_member only.
      id = R.id.user_member;
      TextView userMember = ViewBindings.findChildViewById(rootView, id);
      if (userMember == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_point_total;
      TextView userPointTotal = ViewBindings.findChildViewById(rootView, id);
      if (userPointTotal == null) {
        break missingId;
      }

      id = R.id.user_used_point_event;
      TextView userUsedPointEvent = ViewBindings.findChildViewById(rootView, id);
      if (userUsedPointEvent == null) {
        break missingId;
      }

      // The root cast assumes a SwipeRefreshLayout; any other root type fails here with
      // ClassCastException even though all thirteen lookups passed.
      return new FragmentDashboardBinding((SwipeRefreshLayout) rootView, accountSecurityEvent,
          batchChargePoint, list, logout, onlineServiceEvent, orderRecordEvent, userCouponEvent,
          userHeaderImg, userHeaderLayout, userMember, userName, userPointTotal,
          userUsedPointEvent);
    }
    // getResourceName turns the int id into its "package:type/entry" name so the exception names
    // the view, e.g. "com.norsavel.globalcharge:id/user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
