/*
 * Binds the charge_tc_fragment layout to seven required views, found in this order: hf_tips, the
 * included point_coupon layout, its container, and the tc hint, product list, maintenance text and
 * QR image. inflate produces the tree and hands the root to bind. bind resolves the views in that
 * order and returns a complete instance, or throws on the first missing id. point_coupon is
 * exposed as a PointCouponFragmentBinding, and getRoot returns the ConstraintLayout to display.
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

/**
 * The field set mixes an hf_tips id with tc_-prefixed ids; each field name follows its layout id
 * as written.
 */
public final class ChargeTcFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hfTips;

  @NonNull
  public final PointCouponFragmentBinding pointCoupon;

  @NonNull
  public final ConstraintLayout pointCouponLayout;

  @NonNull
  public final TextView tcHint;

  @NonNull
  public final RecyclerView tcProductList;

  @NonNull
  public final TextView tcProductMaintain;

  @NonNull
  public final ImageView tcQrCode;

  /**
   * Private, so instances exist only after bind has found every required child.
   */
  private ChargeTcFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hfTips,
      @NonNull PointCouponFragmentBinding pointCoupon, @NonNull ConstraintLayout pointCouponLayout,
      @NonNull TextView tcHint, @NonNull RecyclerView tcProductList,
      @NonNull TextView tcProductMaintain, @NonNull ImageView tcQrCode) {
    this.rootView = rootView;
    this.hfTips = hfTips;
    this.pointCoupon = pointCoupon;
    this.pointCouponLayout = pointCouponLayout;
    this.tcHint = tcHint;
    this.tcProductList = tcProductList;
    this.tcProductMaintain = tcProductMaintain;
    this.tcQrCode = tcQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeTcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeTcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; a requested
    // attachment is then done with addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.charge_tc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeTcFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id whose lookup returned null, and the code after the block
    // uses it to build the error.
    missingId: {
      // hf_tips is checked first, so if it is absent no other view is looked up and the error
      // names hf_tips.
      id = R.id.hf_tips;
      TextView hfTips = ViewBindings.findChildViewById(rootView, id);
      if (hfTips == null) {
        break missingId;
      }

      id = R.id.point_coupon;
      View pointCoupon = ViewBindings.findChildViewById(rootView, id);
      if (pointCoupon == null) {
        break missingId;
      }
      // The included view is passed to PointCouponFragmentBinding.bind, so callers reach its
      // children through pointCoupon.
      PointCouponFragmentBinding binding_pointCoupon = PointCouponFragmentBinding.bind(pointCoupon);

      id = R.id.point_coupon_layout;
      ConstraintLayout pointCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointCouponLayout == null) {
        break missingId;
      }

      id = R.id.tc_hint;
      TextView tcHint = ViewBindings.findChildViewById(rootView, id);
      if (tcHint == null) {
        break missingId;
      }

      id = R.id.tc_product_list;
      RecyclerView tcProductList = ViewBindings.findChildViewById(rootView, id);
      if (tcProductList == null) {
        break missingId;
      }

      id = R.id.tc_product_maintain;
      TextView tcProductMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tcProductMaintain == null) {
        break missingId;
      }

      id = R.id.tc_qr_code;
      ImageView tcQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tcQrCode == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new ChargeTcFragmentBinding((ConstraintLayout) rootView, hfTips, binding_pointCoupon,
          pointCouponLayout, tcHint, tcProductList, tcProductMaintain, tcQrCode);
    }
    // Reports the missing view by its full resource name, which is easier to trace than the raw
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
