/*
 * Binds the item_order card, whose twelve required children are all text views, to public final
 * fields so code can fill an order row without id lookups. inflate produces the view tree and
 * passes its root to bind. bind walks the twelve ids in alphabetical field order and throws as
 * soon as one is absent. A caller therefore gets either a fully populated binding or an exception.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * The card view at the top of the layout. Every field below is found by searching beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView benefitPrice;

  @NonNull
  public final TextView benefitType;

  @NonNull
  public final TextView closeOrder;

  @NonNull
  public final TextView orderBody;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderTradeNo;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView pinInfo;

  @NonNull
  public final TextView pinTips;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView waitOrderSubmit;

  /**
   * Parameters arrive in the same order the lookups in bind run. The constructor only copies them
   * and does no checking of its own.
   */
  private ItemOrderBinding(@NonNull CardView rootView, @NonNull TextView benefitPrice,
      @NonNull TextView benefitType, @NonNull TextView closeOrder, @NonNull TextView orderBody,
      @NonNull TextView orderDate, @NonNull TextView orderTradeNo, @NonNull TextView payPrice,
      @NonNull TextView phoneNumber, @NonNull TextView pinInfo, @NonNull TextView pinTips,
      @NonNull TextView status, @NonNull TextView waitOrderSubmit) {
    this.rootView = rootView;
    this.benefitPrice = benefitPrice;
    this.benefitType = benefitType;
    this.closeOrder = closeOrder;
    this.orderBody = orderBody;
    this.orderDate = orderDate;
    this.orderTradeNo = orderTradeNo;
    this.payPrice = payPrice;
    this.phoneNumber = phoneNumber;
    this.pinInfo = pinInfo;
    this.pinTips = pinTips;
    this.status = status;
    this.waitOrderSubmit = waitOrderSubmit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for a root that will be placed later or
    // used on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only contributes layout parameters. Keeping attachToRoot false
    // makes inflate return the card itself, which bind needs to cast to CardView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so the break leaves id at the failing one. If
    // close_order were missing, benefit_price and benefit_type would already be found, the message
    // would name close_order, and the nine ids after it would go unchecked.
    missingId: {
      id = R.id.benefit_price;
      // Every result is assigned to a TextView. A view with this id of some other class would
      // throw ClassCastException at this assignment rather than reach the null check.
      TextView benefitPrice = ViewBindings.findChildViewById(rootView, id);
      if (benefitPrice == null) {
        break missingId;
      }

      id = R.id.benefit_type;
      TextView benefitType = ViewBindings.findChildViewById(rootView, id);
      if (benefitType == null) {
        break missingId;
      }

      id = R.id.close_order;
      TextView closeOrder = ViewBindings.findChildViewById(rootView, id);
      if (closeOrder == null) {
        break missingId;
      }

      id = R.id.order_body;
      TextView orderBody = ViewBindings.findChildViewById(rootView, id);
      if (orderBody == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_trade_no;
      TextView orderTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (orderTradeNo == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.pin_info;
      TextView pinInfo = ViewBindings.findChildViewById(rootView, id);
      if (pinInfo == null) {
        break missingId;
      }

      id = R.id.pin_tips;
      TextView pinTips = ViewBindings.findChildViewById(rootView, id);
      if (pinTips == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.wait_order_submit;
      TextView waitOrderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (waitOrderSubmit == null) {
        break missingId;
      }

      return new ItemOrderBinding((CardView) rootView, benefitPrice, benefitType, closeOrder,
          orderBody, orderDate, orderTradeNo, payPrice, phoneNumber, pinInfo, pinTips, status,
          waitOrderSubmit);
    }
    // Reached only after a break. The integer id is converted to its package-qualified resource
    // name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
