/*
 * Binds the charge_postpaid_fragment layout to seven required views: the included point_coupon
 * layout, its ConstraintLayout container and the postpaid hint, product list, maintenance text, QR
 * image and tips. inflate creates the tree and passes the root to bind. bind resolves each id in
 * order, wraps point_coupon in PointCouponFragmentBinding, and then either builds an immutable
 * instance or throws a NullPointerException that names the first absent id. The returned object
 * holds these references for as long as the caller keeps it, and getRoot gives the view to
 * display.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ChargePostpaidFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PointCouponFragmentBinding pointCoupon;

  @NonNull
  public final ConstraintLayout pointCouponLayout;

  @NonNull
  public final TextView postpaidHint;

  @NonNull
  public final RecyclerView postpaidProductList;

  @NonNull
  public final TextView postpaidProductMaintain;

  @NonNull
  public final ImageView postpaidQrCode;

  @NonNull
  public final TextView postpaidTips;

  /**
   * Private, so each instance comes from bind, with every child already resolved and no null
   * fields.
   */
  private ChargePostpaidFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PointCouponFragmentBinding pointCoupon,
      @NonNull ConstraintLayout pointCouponLayout, @NonNull TextView postpaidHint,
      @NonNull RecyclerView postpaidProductList, @NonNull TextView postpaidProductMaintain,
      @NonNull ImageView postpaidQrCode, @NonNull TextView postpaidTips) {
    this.rootView = rootView;
    this.pointCoupon = pointCoupon;
    this.pointCouponLayout = pointCouponLayout;
    this.postpaidHint = postpaidHint;
    this.postpaidProductList = postpaidProductList;
    this.postpaidProductMaintain = postpaidProductMaintain;
    this.postpaidQrCode = postpaidQrCode;
    this.postpaidTips = postpaidTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargePostpaidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargePostpaidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because a true value would make LayoutInflater return the
    // parent in place of the inflated root. The root is attached with addView when asked, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.charge_postpaid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargePostpaidFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this labeled block skips the constructor call and goes to the throw
    // below, carrying the id of the view that failed.
    missingId: {
      // point_coupon is looked up first here, so a layout missing both it and postpaid_hint
      // reports point_coupon.
      id = R.id.point_coupon;
      View pointCoupon = ViewBindings.findChildViewById(rootView, id);
      if (pointCoupon == null) {
        break missingId;
      }
      // The included layout's root is bound by its own binding class before the later lookups run.
      // If a later view is then missing, this object is discarded with the thrown exception.
      PointCouponFragmentBinding binding_pointCoupon = PointCouponFragmentBinding.bind(pointCoupon);

      id = R.id.point_coupon_layout;
      ConstraintLayout pointCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointCouponLayout == null) {
        break missingId;
      }

      id = R.id.postpaid_hint;
      TextView postpaidHint = ViewBindings.findChildViewById(rootView, id);
      if (postpaidHint == null) {
        break missingId;
      }

      id = R.id.postpaid_product_list;
      RecyclerView postpaidProductList = ViewBindings.findChildViewById(rootView, id);
      if (postpaidProductList == null) {
        break missingId;
      }

      id = R.id.postpaid_product_maintain;
      TextView postpaidProductMaintain = ViewBindings.findChildViewById(rootView, id);
      if (postpaidProductMaintain == null) {
        break missingId;
      }

      id = R.id.postpaid_qr_code;
      ImageView postpaidQrCode = ViewBindings.findChildViewById(rootView, id);
      if (postpaidQrCode == null) {
        break missingId;
      }

      id = R.id.postpaid_tips;
      TextView postpaidTips = ViewBindings.findChildViewById(rootView, id);
      if (postpaidTips == null) {
        break missingId;
      }

      // The argument order matches the private constructor. The cast requires the root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new ChargePostpaidFragmentBinding((ConstraintLayout) rootView, binding_pointCoupon,
          pointCouponLayout, postpaidHint, postpaidProductList, postpaidProductMaintain,
          postpaidQrCode, postpaidTips);
    }
    // The message uses the full resource name of the id left by the failed step, such as its
    // package, type and name, and not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
