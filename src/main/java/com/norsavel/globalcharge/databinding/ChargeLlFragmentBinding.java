/*
 * Binds the charge_ll_fragment layout to typed references for fifteen required views: four product
 * lists, each with a title TextView, plus a hint, tips text, a maintenance TextView, a QR
 * ImageView, the coupon container and two included layouts. inflate creates the tree and calls
 * bind. bind searches for each id in a fixed order and either returns a complete instance or
 * throws on the first absent id. The point_coupon and study_layout includes are exposed as nested
 * bindings, PointCouponFragmentBinding and ImageTextGuideFragmentBinding. Callers reach their
 * inner views through these nested bindings and not from this class.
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
 * Instances are immutable: every field is final and is set once by the private constructor.
 */
public final class ChargeLlFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView llDayProductList;

  @NonNull
  public final TextView llDayTitle;

  @NonNull
  public final TextView llHint;

  @NonNull
  public final RecyclerView llMonthProductList;

  @NonNull
  public final TextView llMonthTitle;

  @NonNull
  public final RecyclerView llOtherProductList;

  @NonNull
  public final TextView llOtherTitle;

  @NonNull
  public final TextView llProductMaintain;

  @NonNull
  public final ImageView llQrCode;

  @NonNull
  public final TextView llTips;

  @NonNull
  public final RecyclerView llWeekProductList;

  @NonNull
  public final TextView llWeekTitle;

  @NonNull
  public final PointCouponFragmentBinding pointCoupon;

  @NonNull
  public final ConstraintLayout pointCouponLayout;

  @NonNull
  public final ImageTextGuideFragmentBinding studyLayout;

  /**
   * Takes the root and the fifteen children in the same order that bind finds them, so a change to
   * the layout's ids must be reflected here and in the new expression in bind.
   */
  private ChargeLlFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView llDayProductList, @NonNull TextView llDayTitle,
      @NonNull TextView llHint, @NonNull RecyclerView llMonthProductList,
      @NonNull TextView llMonthTitle, @NonNull RecyclerView llOtherProductList,
      @NonNull TextView llOtherTitle, @NonNull TextView llProductMaintain,
      @NonNull ImageView llQrCode, @NonNull TextView llTips,
      @NonNull RecyclerView llWeekProductList, @NonNull TextView llWeekTitle,
      @NonNull PointCouponFragmentBinding pointCoupon, @NonNull ConstraintLayout pointCouponLayout,
      @NonNull ImageTextGuideFragmentBinding studyLayout) {
    this.rootView = rootView;
    this.llDayProductList = llDayProductList;
    this.llDayTitle = llDayTitle;
    this.llHint = llHint;
    this.llMonthProductList = llMonthProductList;
    this.llMonthTitle = llMonthTitle;
    this.llOtherProductList = llOtherProductList;
    this.llOtherTitle = llOtherTitle;
    this.llProductMaintain = llProductMaintain;
    this.llQrCode = llQrCode;
    this.llTips = llTips;
    this.llWeekProductList = llWeekProductList;
    this.llWeekTitle = llWeekTitle;
    this.pointCoupon = pointCoupon;
    this.pointCouponLayout = pointCouponLayout;
    this.studyLayout = studyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeLlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller decides where the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeLlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. Adding it to the parent afterwards gives the same attachment, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.charge_ll_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeLlFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works like a single early exit: any break jumps past the return to the
    // error code, and id still holds the last id that was searched for.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported, here ll_day_product_list.
      id = R.id.ll_day_product_list;
      RecyclerView llDayProductList = ViewBindings.findChildViewById(rootView, id);
      if (llDayProductList == null) {
        break missingId;
      }

      id = R.id.ll_day_title;
      TextView llDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDayTitle == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      TextView llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_month_product_list;
      RecyclerView llMonthProductList = ViewBindings.findChildViewById(rootView, id);
      if (llMonthProductList == null) {
        break missingId;
      }

      id = R.id.ll_month_title;
      TextView llMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMonthTitle == null) {
        break missingId;
      }

      id = R.id.ll_other_product_list;
      RecyclerView llOtherProductList = ViewBindings.findChildViewById(rootView, id);
      if (llOtherProductList == null) {
        break missingId;
      }

      id = R.id.ll_other_title;
      TextView llOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTitle == null) {
        break missingId;
      }

      id = R.id.ll_product_maintain;
      TextView llProductMaintain = ViewBindings.findChildViewById(rootView, id);
      if (llProductMaintain == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      ImageView llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      TextView llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_week_product_list;
      RecyclerView llWeekProductList = ViewBindings.findChildViewById(rootView, id);
      if (llWeekProductList == null) {
        break missingId;
      }

      id = R.id.ll_week_title;
      TextView llWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWeekTitle == null) {
        break missingId;
      }

      id = R.id.point_coupon;
      View pointCoupon = ViewBindings.findChildViewById(rootView, id);
      if (pointCoupon == null) {
        break missingId;
      }
      // The included root is bound right away, before the later lookups. If a later view is
      // missing, this nested binding is built and then dropped when the exception is thrown.
      PointCouponFragmentBinding binding_pointCoupon = PointCouponFragmentBinding.bind(pointCoupon);

      id = R.id.point_coupon_layout;
      ConstraintLayout pointCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointCouponLayout == null) {
        break missingId;
      }

      id = R.id.study_layout;
      View studyLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyLayout == null) {
        break missingId;
      }
      // Like point_coupon, study_layout is found as a plain View and wrapped by its included
      // layout's binding class.
      ImageTextGuideFragmentBinding binding_studyLayout = ImageTextGuideFragmentBinding.bind(studyLayout);

      // The cast assumes the inflated root is a ConstraintLayout, which getRoot also promises; a
      // different root class fails here with ClassCastException.
      return new ChargeLlFragmentBinding((ConstraintLayout) rootView, llDayProductList, llDayTitle,
          llHint, llMonthProductList, llMonthTitle, llOtherProductList, llOtherTitle,
          llProductMaintain, llQrCode, llTips, llWeekProductList, llWeekTitle, binding_pointCoupon,
          pointCouponLayout, binding_studyLayout);
    }
    // getResourceName maps the id to its full resource name, so the exception message shows a
    // readable name and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
