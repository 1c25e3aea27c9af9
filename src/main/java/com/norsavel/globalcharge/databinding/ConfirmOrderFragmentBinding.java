/*
 * Gives typed access to the views of the confirm_order_fragment layout. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up 28 child views by id and either builds the binding
 * from all of them or throws, naming the first one it could not find. A returned binding holds
 * only final references, so callers read its fields directly and need no further calls.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

/**
 * Each public field matches one id that bind requires, so adding or renaming a view in the layout
 * means changing a field, a constructor parameter and a lookup together.
 */
@SuppressWarnings("unused")
public final class ConfirmOrderFragmentBinding implements ViewBinding {
  /**
   * This is the inflated root itself, not a child. bind casts the view it receives to
   * ConstraintLayout, so the layout's top-level element must be one; getRoot hands this same
   * reference back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and are set only in the constructor. The constructor is reached
   * only after bind has found every view, so no field of a returned binding is null.
   */
  @NonNull
  public final RadioButton alipayRadio;

  @NonNull
  public final Button cancelOrder;

  @NonNull
  public final TextView carrier;

  @NonNull
  public final TextView carrierName;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final RadioButton netPayRadio;

  @NonNull
  public final TextView orderDetailBodyTitle;

  @NonNull
  public final TextView orderDetailCarrierName;

  @NonNull
  public final TextView orderDetailCarrierNameTitle;

  @NonNull
  public final CardView orderInfoLayout;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final CardView payLayout;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final LinearLayoutCompat paymentLayout;

  @NonNull
  public final LinearLayoutCompat paymentLinear;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView sourcePrice;

  @NonNull
  public final TextView sourcePriceTitle;

  @NonNull
  public final Button submitOrder;

  @NonNull
  public final RadioButton wechatPayRadio;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores each
   * argument without checking it, because bind has already rejected nulls.
   */
  private ConfirmOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alipayRadio, @NonNull Button cancelOrder, @NonNull TextView carrier,
      @NonNull TextView carrierName, @NonNull TextView country, @NonNull TextView countryName,
      @NonNull TextView currency, @NonNull TextView durationTime, @NonNull RadioButton netPayRadio,
      @NonNull TextView orderDetailBodyTitle, @NonNull TextView orderDetailCarrierName,
      @NonNull TextView orderDetailCarrierNameTitle, @NonNull CardView orderInfoLayout,
      @NonNull TextView orderTitle, @NonNull CardView payLayout, @NonNull TextView payPrice,
      @NonNull LinearLayoutCompat paymentLayout, @NonNull LinearLayoutCompat paymentLinear,
      @NonNull TextView paymentType, @NonNull TextView phoneNumber,
      @NonNull ConstraintLayout priceLayout, @NonNull TextView product,
      @NonNull TextView productName, @NonNull RadioGroup radioGroup,
      @NonNull TextView sourcePrice, @NonNull TextView sourcePriceTitle,
      @NonNull Button submitOrder, @NonNull RadioButton wechatPayRadio) {
    this.rootView = rootView;
    this.alipayRadio = alipayRadio;
    this.cancelOrder = cancelOrder;
    this.carrier = carrier;
    this.carrierName = carrierName;
    this.country = country;
    this.countryName = countryName;
    this.currency = currency;
    this.durationTime = durationTime;
    this.netPayRadio = netPayRadio;
    this.orderDetailBodyTitle = orderDetailBodyTitle;
    this.orderDetailCarrierName = orderDetailCarrierName;
    this.orderDetailCarrierNameTitle = orderDetailCarrierNameTitle;
    this.orderInfoLayout = orderInfoLayout;
    this.orderTitle = orderTitle;
    this.payLayout = payLayout;
    this.payPrice = payPrice;
    this.paymentLayout = paymentLayout;
    this.paymentLinear = paymentLinear;
    this.paymentType = paymentType;
    this.phoneNumber = phoneNumber;
    this.priceLayout = priceLayout;
    this.product = product;
    this.productName = productName;
    this.radioGroup = radioGroup;
    this.sourcePrice = sourcePrice;
    this.sourcePriceTitle = sourcePriceTitle;
    this.submitOrder = submitOrder;
    this.wechatPayRadio = wechatPayRadio;
  }

  /**
   * Returns the covariant ConstraintLayout type, so callers get the layout's real root type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere;
   * the caller has to add it to a view tree itself.
   */
  @NonNull
  public static ConfirmOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets LayoutInflater build the root's layout
    // parameters from the parent's type. Attaching is left to the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is a ConstraintLayout containing all 28
   * ids. ViewBindings.findChildViewById searches the children of rootView and does not match
   * rootView itself.
   */
  @NonNull
  public static ConfirmOrderFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it,
    // skipping the constructor call.
    missingId: {
      // The order of the lookups only decides which id is reported when several are missing. For
      // example, if both alipay_radio and wechat_pay_radio are absent, only alipay_radio is named.
      id = R.id.alipay_radio;
      RadioButton alipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadio == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      Button cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.carrier;
      TextView carrier = ViewBindings.findChildViewById(rootView, id);
      if (carrier == null) {
        break missingId;
      }

      id = R.id.carrier_name;
      TextView carrierName = ViewBindings.findChildViewById(rootView, id);
      if (carrierName == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.duration_time;
      TextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.net_pay_radio;
      RadioButton netPayRadio = ViewBindings.findChildViewById(rootView, id);
      if (netPayRadio == null) {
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

      id = R.id.order_info_layout;
      CardView orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      CardView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayoutCompat paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_linear;
      LinearLayoutCompat paymentLinear = ViewBindings.findChildViewById(rootView, id);
      if (paymentLinear == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Unlike the other ids this one is camel case, so the layout must declare it with exactly
      // this spelling.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.source_price;
      TextView sourcePrice = ViewBindings.findChildViewById(rootView, id);
      if (sourcePrice == null) {
        break missingId;
      }

      id = R.id.source_price_title;
      TextView sourcePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourcePriceTitle == null) {
        break missingId;
      }

      id = R.id.submit_order;
      Button submitOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitOrder == null) {
        break missingId;
      }

      // This is the last of the 28 lookups. If only wechat_pay_radio is absent, the 27 earlier
      // lookups pass and id still holds R.id.wechat_pay_radio when control leaves the block.
      id = R.id.wechat_pay_radio;
      RadioButton wechatPayRadio = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayRadio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after every child lookup has succeeded.
      return new ConfirmOrderFragmentBinding((ConstraintLayout) rootView, alipayRadio, cancelOrder,
          carrier, carrierName, country, countryName, currency, durationTime, netPayRadio,
          orderDetailBodyTitle, orderDetailCarrierName, orderDetailCarrierNameTitle, orderInfoLayout,
          orderTitle, payLayout, payPrice, paymentLayout, paymentLinear, paymentType, phoneNumber,
          priceLayout, product, productName, radioGroup, sourcePrice, sourcePriceTitle, submitOrder,
          wechatPayRadio);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName gives the
    // full package:id/name form that appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
