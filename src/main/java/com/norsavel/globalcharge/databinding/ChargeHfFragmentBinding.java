/*
 * Binds the charge_hf_fragment layout to typed view references. inflate builds the view tree from
 * that layout and passes its root to bind, which looks up seven required views by id and stores
 * them in an immutable instance. The point_coupon child is wrapped in its own
 * PointCouponFragmentBinding and is not kept as a raw view. Callers put getRoot on screen and
 * reach children through the public final fields, so no view is searched for again after
 * construction.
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

public final class ChargeHfFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hfHint;

  @NonNull
  public final RecyclerView hfProductList;

  @NonNull
  public final TextView hfProductMaintain;

  @NonNull
  public final ImageView hfQrCode;

  @NonNull
  public final TextView hfTips;

  @NonNull
  public final PointCouponFragmentBinding pointCoupon;

  @NonNull
  public final ConstraintLayout pointCouponLayout;

  /**
   * Private, so each instance comes from bind, after every required view has been found and none
   * of the fields can be null.
   */
  private ChargeHfFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hfHint,
      @NonNull RecyclerView hfProductList, @NonNull TextView hfProductMaintain,
      @NonNull ImageView hfQrCode, @NonNull TextView hfTips,
      @NonNull PointCouponFragmentBinding pointCoupon,
      @NonNull ConstraintLayout pointCouponLayout) {
    this.rootView = rootView;
    this.hfHint = hfHint;
    this.hfProductList = hfProductList;
    this.hfProductMaintain = hfProductMaintain;
    this.hfQrCode = hfQrCode;
    this.hfTips = hfTips;
    this.pointCoupon = pointCoupon;
    this.pointCouponLayout = pointCouponLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeHfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent; the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeHfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent and not the layout's root; the root is added by hand below so bind always gets
    // the root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.charge_hf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeHfFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view that was not
    // found. For example, with hf_hint present and hf_product_list absent, the loop stops there,
    // later ids are never checked, and the error names hf_product_list.
    missingId: {
      id = R.id.hf_hint;
      TextView hfHint = ViewBindings.findChildViewById(rootView, id);
      if (hfHint == null) {
        break missingId;
      }

      id = R.id.hf_product_list;
      RecyclerView hfProductList = ViewBindings.findChildViewById(rootView, id);
      if (hfProductList == null) {
        break missingId;
      }

      id = R.id.hf_product_maintain;
      TextView hfProductMaintain = ViewBindings.findChildViewById(rootView, id);
      if (hfProductMaintain == null) {
        break missingId;
      }

      id = R.id.hf_qr_code;
      ImageView hfQrCode = ViewBindings.findChildViewById(rootView, id);
      if (hfQrCode == null) {
        break missingId;
      }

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
      // The included layout's root is handed to its own binding class, so its inner views are
      // reached through pointCoupon and not through this class.
      PointCouponFragmentBinding binding_pointCoupon = PointCouponFragmentBinding.bind(pointCoupon);

      id = R.id.point_coupon_layout;
      ConstraintLayout pointCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointCouponLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChargeHfFragmentBinding((ConstraintLayout) rootView, hfHint, hfProductList,
          hfProductMaintain, hfQrCode, hfTips, binding_pointCoupon, pointCouponLayout);
    }
    // Turns the numeric id left by the failed step into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
