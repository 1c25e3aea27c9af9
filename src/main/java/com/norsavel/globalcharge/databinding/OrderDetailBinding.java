/*
 * Gives the order detail screen's code typed, non-null references to the views of the order detail
 * layout, so it can fill in order fields and their titles, the complaint and failure sections, the
 * toolbar and the buttons without searching by id each time. Both inflate overloads turn the
 * layout into a view tree and hand its root to bind, which also works on a tree the caller already
 * inflated. bind resolves each required id in a fixed order and either builds an instance with
 * every field set or throws a NullPointerException naming the first id it could not find. Nothing
 * here sets text, visibility or listeners.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norsavel.globalcharge.R;

/**
 * The only constructor is private and is reached only from bind, so any instance that exists has
 * every view field non-null and fixed for its lifetime; re-inflating the layout requires a new
 * binding.
 */
public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button batchNumberButton;

  @NonNull
  public final TextView batchOrderOutput;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final LinearLayoutCompat complainDate;

  @NonNull
  public final TextView complainDateDynamic;

  @NonNull
  public final TextView disputeOrder;

  @NonNull
  public final TextView disputeService;

  @NonNull
  public final LinearLayoutCompat failReasonLayout;

  @NonNull
  public final TextView failReasonMessage;

  @NonNull
  public final TextView failReasonTitle;

  @NonNull
  public final TextView generateInvoice;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayoutCompat layoutRemark;

  @NonNull
  public final TextView orderDetailBenefit;

  @NonNull
  public final TextView orderDetailBenefitTitle;

  @NonNull
  public final TextView orderDetailBody;

  @NonNull
  public final TextView orderDetailBodyTitle;

  @NonNull
  public final TextView orderDetailCarrierName;

  @NonNull
  public final TextView orderDetailCarrierNameTitle;

  @NonNull
  public final TextView orderDetailComplainButton;

  @NonNull
  public final LinearLayoutCompat orderDetailComplainLinear;

  @NonNull
  public final TextView orderDetailComplainStatus;

  @NonNull
  public final TextView orderDetailComplainTitle;

  @NonNull
  public final TextView orderDetailCurrency;

  @NonNull
  public final TextView orderDetailCurrencyTitle;

  @NonNull
  public final TextView orderDetailDate;

  @NonNull
  public final TextView orderDetailDateTitle;

  @NonNull
  public final View orderDetailLine;

  @NonNull
  public final TextView orderDetailNumber;

  @NonNull
  public final TextView orderDetailNumberTitle;

  @NonNull
  public final TextView orderDetailPayPrice;

  @NonNull
  public final TextView orderDetailPayPriceTitle;

  @NonNull
  public final TextView orderDetailPinInfo;

  @NonNull
  public final TextView orderDetailRemark;

  @NonNull
  public final TextView orderDetailRemarkInfo;

  @NonNull
  public final TextView orderDetailServiceTitle;

  @NonNull
  public final TextView orderDetailStatus;

  @NonNull
  public final TextView orderDetailStatusTitle;

  @NonNull
  public final Toolbar orderDetailToolbar;

  @NonNull
  public final AppBarLayout orderDetailToolbarLayout;

  @NonNull
  public final LinearLayoutCompat orderTradeBodyCompat;

  @NonNull
  public final View orderTradeFooServiceLine;

  @NonNull
  public final ImageView orderTradeFootLine;

  @NonNull
  public final TextView outTradeNo;

  @NonNull
  public final TextView outTradeNoTitle;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final Button submitOrder;

  @NonNull
  public final TextView toolbarTitle;

  private OrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button batchNumberButton,
      @NonNull TextView batchOrderOutput, @NonNull TextView brandName,
      @NonNull LinearLayoutCompat complainDate, @NonNull TextView complainDateDynamic,
      @NonNull TextView disputeOrder, @NonNull TextView disputeService,
      @NonNull LinearLayoutCompat failReasonLayout, @NonNull TextView failReasonMessage,
      @NonNull TextView failReasonTitle, @NonNull TextView generateInvoice,
      @NonNull ImageView imageIcon, @NonNull LinearLayoutCompat layoutRemark,
      @NonNull TextView orderDetailBenefit, @NonNull TextView orderDetailBenefitTitle,
      @NonNull TextView orderDetailBody, @NonNull TextView orderDetailBodyTitle,
      @NonNull TextView orderDetailCarrierName, @NonNull TextView orderDetailCarrierNameTitle,
      @NonNull TextView orderDetailComplainButton,
      @NonNull LinearLayoutCompat orderDetailComplainLinear,
      @NonNull TextView orderDetailComplainStatus, @NonNull TextView orderDetailComplainTitle,
      @NonNull TextView orderDetailCurrency, @NonNull TextView orderDetailCurrencyTitle,
      @NonNull TextView orderDetailDate, @NonNull TextView orderDetailDateTitle,
      @NonNull View orderDetailLine, @NonNull TextView orderDetailNumber,
      @NonNull TextView orderDetailNumberTitle, @NonNull TextView orderDetailPayPrice,
      @NonNull TextView orderDetailPayPriceTitle, @NonNull TextView orderDetailPinInfo,
      @NonNull TextView orderDetailRemark, @NonNull TextView orderDetailRemarkInfo,
      @NonNull TextView orderDetailServiceTitle, @NonNull TextView orderDetailStatus,
      @NonNull TextView orderDetailStatusTitle, @NonNull Toolbar orderDetailToolbar,
      @NonNull AppBarLayout orderDetailToolbarLayout,
      @NonNull LinearLayoutCompat orderTradeBodyCompat, @NonNull View orderTradeFooServiceLine,
      @NonNull ImageView orderTradeFootLine, @NonNull TextView outTradeNo,
      @NonNull TextView outTradeNoTitle, @NonNull TextView payPrice, @NonNull Button submitOrder,
      @NonNull TextView toolbarTitle) {
    // The parameter list and the call in bind match by position only; adding or reordering a view
    // means changing both together, or arguments of the same type, such as the many TextViews,
    // silently land in the wrong fields.
    this.rootView = rootView;
    this.batchNumberButton = batchNumberButton;
    this.batchOrderOutput = batchOrderOutput;
    this.brandName = brandName;
    this.complainDate = complainDate;
    this.complainDateDynamic = complainDateDynamic;
    this.disputeOrder = disputeOrder;
    this.disputeService = disputeService;
    this.failReasonLayout = failReasonLayout;
    this.failReasonMessage = failReasonMessage;
    this.failReasonTitle = failReasonTitle;
    this.generateInvoice = generateInvoice;
    this.imageIcon = imageIcon;
    this.layoutRemark = layoutRemark;
    this.orderDetailBenefit = orderDetailBenefit;
    this.orderDetailBenefitTitle = orderDetailBenefitTitle;
    this.orderDetailBody = orderDetailBody;
    this.orderDetailBodyTitle = orderDetailBodyTitle;
    this.orderDetailCarrierName = orderDetailCarrierName;
    this.orderDetailCarrierNameTitle = orderDetailCarrierNameTitle;
    this.orderDetailComplainButton = orderDetailComplainButton;
    this.orderDetailComplainLinear = orderDetailComplainLinear;
    this.orderDetailComplainStatus = orderDetailComplainStatus;
    this.orderDetailComplainTitle = orderDetailComplainTitle;
    this.orderDetailCurrency = orderDetailCurrency;
    this.orderDetailCurrencyTitle = orderDetailCurrencyTitle;
    this.orderDetailDate = orderDetailDate;
    this.orderDetailDateTitle = orderDetailDateTitle;
    this.orderDetailLine = orderDetailLine;
    this.orderDetailNumber = orderDetailNumber;
    this.orderDetailNumberTitle = orderDetailNumberTitle;
    this.orderDetailPayPrice = orderDetailPayPrice;
    this.orderDetailPayPriceTitle = orderDetailPayPriceTitle;
    this.orderDetailPinInfo = orderDetailPinInfo;
    this.orderDetailRemark = orderDetailRemark;
    this.orderDetailRemarkInfo = orderDetailRemarkInfo;
    this.orderDetailServiceTitle = orderDetailServiceTitle;
    this.orderDetailStatus = orderDetailStatus;
    this.orderDetailStatusTitle = orderDetailStatusTitle;
    this.orderDetailToolbar = orderDetailToolbar;
    this.orderDetailToolbarLayout = orderDetailToolbarLayout;
    this.orderTradeBodyCompat = orderTradeBodyCompat;
    this.orderTradeFooServiceLine = orderTradeFooServiceLine;
    this.orderTradeFootLine = orderTradeFootLine;
    this.outTradeNo = outTradeNo;
    this.outTradeNoTitle = outTradeNoTitle;
    this.payPrice = payPrice;
    this.submitOrder = submitOrder;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout_* attributes yield no parent
    // layout params; the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the parent generate layout params for the root
    // without attaching it, so the add below stays under this method's control.
    View root = inflater.inflate(R.layout.order_detail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks any required id fails right after
    // inflation rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. The
    // lookups follow the alphabetical order of the resource names, so if brand_name and
    // toolbar_title were both absent, the message would name brand_name and say nothing about
    // toolbar_title.
    missingId: {
      id = R.id.batch_number_button;
      // The lookup's result type is inferred from the declared type of the local, so a view found
      // under this id but of another class throws ClassCastException at this assignment, which
      // bypasses the missing-id message entirely.
      Button batchNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (batchNumberButton == null) {
        break missingId;
      }

      id = R.id.batch_order_output;
      TextView batchOrderOutput = ViewBindings.findChildViewById(rootView, id);
      if (batchOrderOutput == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.complain_date;
      // Container lookups are flat like all the others: complainDate is found by id alone and
      // complainDateDynamic is resolved separately, with nothing here checking that one sits
      // inside the other.
      LinearLayoutCompat complainDate = ViewBindings.findChildViewById(rootView, id);
      if (complainDate == null) {
        break missingId;
      }

      id = R.id.complain_date_dynamic;
      TextView complainDateDynamic = ViewBindings.findChildViewById(rootView, id);
      if (complainDateDynamic == null) {
        break missingId;
      }

      id = R.id.dispute_order;
      TextView disputeOrder = ViewBindings.findChildViewById(rootView, id);
      if (disputeOrder == null) {
        break missingId;
      }

      id = R.id.dispute_service;
      TextView disputeService = ViewBindings.findChildViewById(rootView, id);
      if (disputeService == null) {
        break missingId;
      }

      id = R.id.fail_reason_layout;
      // Only presence is checked; visibility is not consulted, so a view the layout marks GONE
      // still satisfies bind, and only removing the id from the tree triggers the error.
      LinearLayoutCompat failReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (failReasonLayout == null) {
        break missingId;
      }

      id = R.id.fail_reason_message;
      TextView failReasonMessage = ViewBindings.findChildViewById(rootView, id);
      if (failReasonMessage == null) {
        break missingId;
      }

      id = R.id.fail_reason_title;
      TextView failReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (failReasonTitle == null) {
        break missingId;
      }

      id = R.id.generate_invoice;
      TextView generateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (generateInvoice == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayoutCompat layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.order_detail_benefit;
      TextView orderDetailBenefit = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBenefit == null) {
        break missingId;
      }

      id = R.id.order_detail_benefit_title;
      TextView orderDetailBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBenefitTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_body;
      TextView orderDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBody == null) {
        break missingId;
      }

      id = R.id.order_detail_body_title;
      TextView orderDetailBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBodyTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_carrier_name;
      TextView orderDetailCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCarrierName == null) {
        break missingId;
      }

      id = R.id.order_detail_carrier_name_title;
      TextView orderDetailCarrierNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCarrierNameTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_complain_button;
      // Resolved as a TextView to match its field, so the layout may declare it as a TextView or
      // any TextView subclass, Button included.
      TextView orderDetailComplainButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailComplainButton == null) {
        break missingId;
      }

      id = R.id.order_detail_complain_linear;
      LinearLayoutCompat orderDetailComplainLinear = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailComplainLinear == null) {
        break missingId;
      }

      id = R.id.order_detail_complain_status;
      TextView orderDetailComplainStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailComplainStatus == null) {
        break missingId;
      }

      id = R.id.order_detail_complain_title;
      TextView orderDetailComplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailComplainTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_currency;
      TextView orderDetailCurrency = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCurrency == null) {
        break missingId;
      }

      id = R.id.order_detail_currency_title;
      TextView orderDetailCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_date;
      TextView orderDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDate == null) {
        break missingId;
      }

      id = R.id.order_detail_date_title;
      TextView orderDetailDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDateTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_line;
      // Because the local is typed View, this check passes for any widget with the id, so only the
      // id's absence can fail it.
      View orderDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLine == null) {
        break missingId;
      }

      id = R.id.order_detail_number;
      TextView orderDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNumber == null) {
        break missingId;
      }

      id = R.id.order_detail_number_title;
      TextView orderDetailNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNumberTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_pay_price;
      TextView orderDetailPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPayPrice == null) {
        break missingId;
      }

      id = R.id.order_detail_pay_price_title;
      TextView orderDetailPayPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPayPriceTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_pin_info;
      TextView orderDetailPinInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPinInfo == null) {
        break missingId;
      }

      id = R.id.order_detail_remark;
      TextView orderDetailRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRemark == null) {
        break missingId;
      }

      id = R.id.order_detail_remark_info;
      TextView orderDetailRemarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRemarkInfo == null) {
        break missingId;
      }

      id = R.id.order_detail_service_title;
      TextView orderDetailServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailServiceTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_status;
      TextView orderDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatus == null) {
        break missingId;
      }

      id = R.id.order_detail_status_title;
      TextView orderDetailStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar;
      // A view of the framework Toolbar class under this id fails the implicit cast here with
      // ClassCastException, since it does not extend the appcompat Toolbar.
      Toolbar orderDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbar == null) {
        break missingId;
      }

      id = R.id.order_detail_toolbar_layout;
      AppBarLayout orderDetailToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailToolbarLayout == null) {
        break missingId;
      }

      id = R.id.order_trade_body_compat;
      LinearLayoutCompat orderTradeBodyCompat = ViewBindings.findChildViewById(rootView, id);
      if (orderTradeBodyCompat == null) {
        break missingId;
      }

      id = R.id.order_trade_foo_service_line;
      View orderTradeFooServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (orderTradeFooServiceLine == null) {
        break missingId;
      }

      id = R.id.order_trade_foot_line;
      ImageView orderTradeFootLine = ViewBindings.findChildViewById(rootView, id);
      if (orderTradeFootLine == null) {
        break missingId;
      }

      id = R.id.out_trade_no;
      TextView outTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (outTradeNo == null) {
        break missingId;
      }

      id = R.id.out_trade_no_title;
      TextView outTradeNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (outTradeNoTitle == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.submit_order;
      Button submitOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitOrder == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Final lookup; reaching the return below means every id resolved, so the constructor never
      // receives a null.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a layout whose root element is
      // not a ConstraintLayout throws ClassCastException here even when every child id is present.
      return new OrderDetailBinding((ConstraintLayout) rootView, batchNumberButton, batchOrderOutput,
          brandName, complainDate, complainDateDynamic, disputeOrder, disputeService,
          failReasonLayout, failReasonMessage, failReasonTitle, generateInvoice, imageIcon,
          layoutRemark, orderDetailBenefit, orderDetailBenefitTitle, orderDetailBody,
          orderDetailBodyTitle, orderDetailCarrierName, orderDetailCarrierNameTitle,
          orderDetailComplainButton, orderDetailComplainLinear, orderDetailComplainStatus,
          orderDetailComplainTitle, orderDetailCurrency, orderDetailCurrencyTitle, orderDetailDate,
          orderDetailDateTitle, orderDetailLine, orderDetailNumber, orderDetailNumberTitle,
          orderDetailPayPrice, orderDetailPayPriceTitle, orderDetailPinInfo, orderDetailRemark,
          orderDetailRemarkInfo, orderDetailServiceTitle, orderDetailStatus, orderDetailStatusTitle,
          orderDetailToolbar, orderDetailToolbarLayout, orderTradeBodyCompat,
          orderTradeFooServiceLine, orderTradeFootLine, outTradeNo, outTradeNoTitle, payPrice,
          submitOrder, toolbarTitle);
    }
    // getResourceName yields a package:type/entry name, so a missing pay_price id produces a
    // message ending in ":id/pay_price", which points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
