/*
 * Binds the dialog_confirm_order layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up forty-five child views by id and passes them, with the
 * root, to the private constructor. Either bind returns with every field set or it throws, so
 * callers can read the public fields without null checks. The object holds only these references
 * and no other state, and getRoot gives the top ConstraintLayout to whoever attaches or shows it.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

/**
 * Implements ViewBinding so generic code can get any binding's root through getRoot. The public
 * fields are final, set once in the constructor and never reassigned.
 */
public final class DialogConfirmOrderBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot. bind casts the root to
   * ConstraintLayout, so the layout's root element must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field mirrors a child id, with the snake_case id becoming a camelCase name; go_to_pay,
   * for example, becomes goToPay.
   */
  @NonNull
  public final RadioButton alipayRadio;

  @NonNull
  public final ImageView alipayRadioLine;

  @NonNull
  public final TextView alipayRadioText;

  @NonNull
  public final ImageView alipayRadioTextLine;

  /**
   * Several bindings in this package look up R.id.close, but each lookup searches only its own
   * root, so a view with that id in another dialog is never picked up here.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayoutCompat confirmLayout;

  @NonNull
  public final TextView couponShow;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final Button goToPay;

  @NonNull
  public final LinearLayoutCompat layoutHint;

  @NonNull
  public final ImageView layoutHintLine;

  @NonNull
  public final ImageView layoutPinHintLine;

  @NonNull
  public final LinearLayoutCompat layoutTax;

  @NonNull
  public final ImageView layoutTaxLine;

  @NonNull
  public final TextView orderBody;

  @NonNull
  public final TextView orderHint;

  @NonNull
  public final TextView orderPhoneNumber;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderTaxValue;

  @NonNull
  public final TextView payPrice;

  /**
   * This RadioGroup is separate from radioGroup further down, so code that reads a checked id or
   * sets a listener must use the intended group.
   */
  @NonNull
  public final RadioGroup paymentGroup;

  @NonNull
  public final LinearLayoutCompat paymentLayout;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final ImageView paymentTitleLine;

  @NonNull
  public final TextView pinHint;

  @NonNull
  public final LinearLayoutCompat pinHintLayout;

  @NonNull
  public final TextView pointAndSelectedTitle;

  @NonNull
  public final TextView pointShow;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final TextView preferentialPrice;

  @NonNull
  public final LinearLayoutCompat preferentialSelect;

  @NonNull
  public final RadioButton radioCoupon;

  /**
   * Bound from R.id.radioGroup, the one id in this class that is not written in snake_case.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNull;

  @NonNull
  public final RadioButton radioPoint;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final RadioButton unionPayRadio;

  @NonNull
  public final ImageView unionPayRadioLine;

  @NonNull
  public final TextView unionPayRadioText;

  @NonNull
  public final ImageView unionPayRadioTextLine;

  @NonNull
  public final RadioButton wechatPayRadio;

  @NonNull
  public final ImageView wechatPayRadioLine;

  @NonNull
  public final TextView wechatPayRadioText;

  @NonNull
  public final ImageView wechatPayRadioTextLine;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores the
   * references without checking them and relies on bind to have ruled out nulls.
   */
  private DialogConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alipayRadio, @NonNull ImageView alipayRadioLine,
      @NonNull TextView alipayRadioText, @NonNull ImageView alipayRadioTextLine,
      @NonNull ImageButton close, @NonNull LinearLayoutCompat confirmLayout,
      @NonNull TextView couponShow, @NonNull TextView couponTitle, @NonNull Button goToPay,
      @NonNull LinearLayoutCompat layoutHint, @NonNull ImageView layoutHintLine,
      @NonNull ImageView layoutPinHintLine, @NonNull LinearLayoutCompat layoutTax,
      @NonNull ImageView layoutTaxLine, @NonNull TextView orderBody, @NonNull TextView orderHint,
      @NonNull TextView orderPhoneNumber, @NonNull TextView orderPrice,
      @NonNull TextView orderTaxValue, @NonNull TextView payPrice,
      @NonNull RadioGroup paymentGroup, @NonNull LinearLayoutCompat paymentLayout,
      @NonNull TextView paymentTitle, @NonNull ImageView paymentTitleLine,
      @NonNull TextView pinHint, @NonNull LinearLayoutCompat pinHintLayout,
      @NonNull TextView pointAndSelectedTitle, @NonNull TextView pointShow,
      @NonNull TextView pointTitle, @NonNull TextView preferentialPrice,
      @NonNull LinearLayoutCompat preferentialSelect, @NonNull RadioButton radioCoupon,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNull,
      @NonNull RadioButton radioPoint, @NonNull TextView title, @NonNull TextView tv1,
      @NonNull RadioButton unionPayRadio, @NonNull ImageView unionPayRadioLine,
      @NonNull TextView unionPayRadioText, @NonNull ImageView unionPayRadioTextLine,
      @NonNull RadioButton wechatPayRadio, @NonNull ImageView wechatPayRadioLine,
      @NonNull TextView wechatPayRadioText, @NonNull ImageView wechatPayRadioTextLine) {
    // Each parameter goes to the field of the same name. Many parameters share a type, so the
    // argument order at the call in bind must match this list exactly. Swapping two TextViews
    // there would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.alipayRadio = alipayRadio;
    this.alipayRadioLine = alipayRadioLine;
    this.alipayRadioText = alipayRadioText;
    this.alipayRadioTextLine = alipayRadioTextLine;
    this.close = close;
    this.confirmLayout = confirmLayout;
    this.couponShow = couponShow;
    this.couponTitle = couponTitle;
    this.goToPay = goToPay;
    this.layoutHint = layoutHint;
    this.layoutHintLine = layoutHintLine;
    this.layoutPinHintLine = layoutPinHintLine;
    this.layoutTax = layoutTax;
    this.layoutTaxLine = layoutTaxLine;
    this.orderBody = orderBody;
    this.orderHint = orderHint;
    this.orderPhoneNumber = orderPhoneNumber;
    this.orderPrice = orderPrice;
    this.orderTaxValue = orderTaxValue;
    this.payPrice = payPrice;
    this.paymentGroup = paymentGroup;
    this.paymentLayout = paymentLayout;
    this.paymentTitle = paymentTitle;
    this.paymentTitleLine = paymentTitleLine;
    this.pinHint = pinHint;
    this.pinHintLayout = pinHintLayout;
    this.pointAndSelectedTitle = pointAndSelectedTitle;
    this.pointShow = pointShow;
    this.pointTitle = pointTitle;
    this.preferentialPrice = preferentialPrice;
    this.preferentialSelect = preferentialSelect;
    this.radioCoupon = radioCoupon;
    this.radioGroup = radioGroup;
    this.radioNull = radioNull;
    this.radioPoint = radioPoint;
    this.title = title;
    this.tv1 = tv1;
    this.unionPayRadio = unionPayRadio;
    this.unionPayRadioLine = unionPayRadioLine;
    this.unionPayRadioText = unionPayRadioText;
    this.unionPayRadioTextLine = unionPayRadioTextLine;
    this.wechatPayRadio = wechatPayRadio;
    this.wechatPayRadioLine = wechatPayRadioLine;
    this.wechatPayRadioText = wechatPayRadioText;
    this.wechatPayRadioTextLine = wechatPayRadioTextLine;
  }

  /**
   * Returns the stored root, which is never null once bind has succeeded, and narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the inflater has no container to build LayoutParams from, so the width and
   * height on the layout's root element may be ignored until the root is added to a container that
   * supplies them.
   */
  @NonNull
  public static DialogConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, and
    // attachToRoot stays false so the call returns the new root. With true it would return parent,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_confirm_order, parent, false);
    // Attaching happens before bind runs, so if a required view is missing the exception is thrown
    // after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including a root inflated elsewhere. Each lookup
   * uses ViewBindings.findChildViewById, which searches the views below rootView but not rootView
   * itself and returns null when an id is absent.
   */
  @NonNull
  public static DialogConfirmOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // missingId here is a statement label; the String of the same name near the end is legal
    // because labels and local variables use separate namespaces. If control leaves this block
    // other than through the return, id holds the id that was just looked up and not found.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the message names the
      // first one reached. For example, with both close and go_to_pay absent, the error names
      // close.
      id = R.id.alipay_radio;
      // findChildViewById is generic and takes its return type from this assignment, so a view of
      // another class under this id fails here with ClassCastException instead of reaching the
      // null check.
      RadioButton alipayRadio = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadio == null) {
        break missingId;
      }

      id = R.id.alipay_radio_line;
      ImageView alipayRadioLine = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadioLine == null) {
        break missingId;
      }

      id = R.id.alipay_radio_text;
      TextView alipayRadioText = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadioText == null) {
        break missingId;
      }

      id = R.id.alipay_radio_text_line;
      ImageView alipayRadioTextLine = ViewBindings.findChildViewById(rootView, id);
      if (alipayRadioTextLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayoutCompat confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.coupon_show;
      TextView couponShow = ViewBindings.findChildViewById(rootView, id);
      if (couponShow == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.go_to_pay;
      Button goToPay = ViewBindings.findChildViewById(rootView, id);
      if (goToPay == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayoutCompat layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layout_hint_line;
      ImageView layoutHintLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintLine == null) {
        break missingId;
      }

      id = R.id.layout_pin_hint_line;
      ImageView layoutPinHintLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinHintLine == null) {
        break missingId;
      }

      id = R.id.layout_tax;
      LinearLayoutCompat layoutTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTax == null) {
        break missingId;
      }

      id = R.id.layout_tax_line;
      ImageView layoutTaxLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxLine == null) {
        break missingId;
      }

      id = R.id.order_body;
      TextView orderBody = ViewBindings.findChildViewById(rootView, id);
      if (orderBody == null) {
        break missingId;
      }

      id = R.id.order_hint;
      TextView orderHint = ViewBindings.findChildViewById(rootView, id);
      if (orderHint == null) {
        break missingId;
      }

      id = R.id.order_phone_number;
      TextView orderPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneNumber == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_tax_value;
      TextView orderTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTaxValue == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payment_group;
      RadioGroup paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayoutCompat paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_title_line;
      ImageView paymentTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleLine == null) {
        break missingId;
      }

      id = R.id.pin_hint;
      TextView pinHint = ViewBindings.findChildViewById(rootView, id);
      if (pinHint == null) {
        break missingId;
      }

      id = R.id.pin_hint_layout;
      LinearLayoutCompat pinHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinHintLayout == null) {
        break missingId;
      }

      id = R.id.point_and_selected_title;
      TextView pointAndSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointAndSelectedTitle == null) {
        break missingId;
      }

      id = R.id.point_show;
      TextView pointShow = ViewBindings.findChildViewById(rootView, id);
      if (pointShow == null) {
        break missingId;
      }

      id = R.id.point_title;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.preferential_price;
      TextView preferentialPrice = ViewBindings.findChildViewById(rootView, id);
      if (preferentialPrice == null) {
        break missingId;
      }

      id = R.id.preferential_select;
      LinearLayoutCompat preferentialSelect = ViewBindings.findChildViewById(rootView, id);
      if (preferentialSelect == null) {
        break missingId;
      }

      id = R.id.radio_coupon;
      RadioButton radioCoupon = ViewBindings.findChildViewById(rootView, id);
      if (radioCoupon == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_null;
      RadioButton radioNull = ViewBindings.findChildViewById(rootView, id);
      if (radioNull == null) {
        break missingId;
      }

      id = R.id.radio_point;
      RadioButton radioPoint = ViewBindings.findChildViewById(rootView, id);
      if (radioPoint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.union_pay_radio;
      RadioButton unionPayRadio = ViewBindings.findChildViewById(rootView, id);
      if (unionPayRadio == null) {
        break missingId;
      }

      id = R.id.union_pay_radio_line;
      ImageView unionPayRadioLine = ViewBindings.findChildViewById(rootView, id);
      if (unionPayRadioLine == null) {
        break missingId;
      }

      id = R.id.union_pay_radio_text;
      TextView unionPayRadioText = ViewBindings.findChildViewById(rootView, id);
      if (unionPayRadioText == null) {
        break missingId;
      }

      id = R.id.union_pay_radio_text_line;
      ImageView unionPayRadioTextLine = ViewBindings.findChildViewById(rootView, id);
      if (unionPayRadioTextLine == null) {
        break missingId;
      }

      id = R.id.wechat_pay_radio;
      RadioButton wechatPayRadio = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayRadio == null) {
        break missingId;
      }

      id = R.id.wechat_pay_radio_line;
      ImageView wechatPayRadioLine = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayRadioLine == null) {
        break missingId;
      }

      id = R.id.wechat_pay_radio_text;
      TextView wechatPayRadioText = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayRadioText == null) {
        break missingId;
      }

      id = R.id.wechat_pay_radio_text_line;
      ImageView wechatPayRadioTextLine = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayRadioTextLine == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups found a view. If rootView is not a
      // ConstraintLayout, the cast throws ClassCastException rather than the NullPointerException
      // below.
      return new DialogConfirmOrderBinding((ConstraintLayout) rootView, alipayRadio,
          alipayRadioLine, alipayRadioText, alipayRadioTextLine, close, confirmLayout, couponShow,
          couponTitle, goToPay, layoutHint, layoutHintLine, layoutPinHintLine, layoutTax,
          layoutTaxLine, orderBody, orderHint, orderPhoneNumber, orderPrice, orderTaxValue,
          payPrice, paymentGroup, paymentLayout, paymentTitle, paymentTitleLine, pinHint,
          pinHintLayout, pointAndSelectedTitle, pointShow, pointTitle, preferentialPrice,
          preferentialSelect, radioCoupon, radioGroup, radioNull, radioPoint, title, tv1,
          unionPayRadio, unionPayRadioLine, unionPayRadioText, unionPayRadioTextLine, wechatPayRadio,
          wechatPayRadioLine, wechatPayRadioText, wechatPayRadioTextLine);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.norsavel.globalcharge:id/close, which makes the message "Missing required view with ID:
    // com.norsavel.globalcharge:id/close".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contracts on the return value and the
    // fields. A caller that wants to recover must catch this around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
