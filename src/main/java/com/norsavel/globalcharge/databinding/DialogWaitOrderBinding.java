/*
 * Binds the views of the dialog_wait_order layout to typed fields, so callers need no repeated id
 * lookups. Either inflate overload creates the view tree and hands its root to bind; bind can also
 * be called alone on a tree inflated elsewhere. bind resolves all eleven required children in a
 * fixed order and builds the instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id. The instance holds no other state, and getRoot
 * returns the ConstraintLayout the tree was bound from.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogWaitOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitPrice;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button closeOrder;

  @NonNull
  public final Button goToPay;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView orderBody;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView sourcePrice;

  @NonNull
  public final ConstraintLayout waitOrderTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets has already been
   * checked as non-null.
   */
  private DialogWaitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitPrice, @NonNull ImageButton close, @NonNull Button closeOrder,
      @NonNull Button goToPay, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull TextView orderBody, @NonNull TextView payPrice, @NonNull TextView paymentType,
      @NonNull TextView phoneNumber, @NonNull TextView sourcePrice,
      @NonNull ConstraintLayout waitOrderTitle) {
    this.rootView = rootView;
    this.benefitPrice = benefitPrice;
    this.close = close;
    this.closeOrder = closeOrder;
    this.goToPay = goToPay;
    this.linearLayoutCompat = linearLayoutCompat;
    this.orderBody = orderBody;
    this.payPrice = payPrice;
    this.paymentType = paymentType;
    this.phoneNumber = phoneNumber;
    this.sourcePrice = sourcePrice;
    this.waitOrderTitle = waitOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the view is added to some container.
   */
  @NonNull
  public static DialogWaitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the returned root is the inflated view
    // and not the parent, which inflate returns when it attaches itself; parent is still passed so
    // the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.dialog_wait_order, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitOrderBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. If both go_to_pay and phone_number are absent, the block
      // breaks at go_to_pay and only that id is reported; once it is present, a second bind would
      // report phone_number.
      id = R.id.benefit_price;
      TextView benefitPrice = ViewBindings.findChildViewById(rootView, id);
      if (benefitPrice == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_order;
      Button closeOrder = ViewBindings.findChildViewById(rootView, id);
      if (closeOrder == null) {
        break missingId;
      }

      id = R.id.go_to_pay;
      Button goToPay = ViewBindings.findChildViewById(rootView, id);
      if (goToPay == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.order_body;
      TextView orderBody = ViewBindings.findChildViewById(rootView, id);
      if (orderBody == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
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

      id = R.id.source_price;
      TextView sourcePrice = ViewBindings.findChildViewById(rootView, id);
      if (sourcePrice == null) {
        break missingId;
      }

      id = R.id.wait_order_title;
      ConstraintLayout waitOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitOrderTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogWaitOrderBinding((ConstraintLayout) rootView, benefitPrice, close, closeOrder,
          goToPay, linearLayoutCompat, orderBody, payPrice, paymentType, phoneNumber, sourcePrice,
          waitOrderTitle);
    }
    // The name has the "package:type/entry" form, e.g. "com.norsavel.globalcharge:id/close" when
    // the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
