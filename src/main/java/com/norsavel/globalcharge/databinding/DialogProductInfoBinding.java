/*
 * Holds the dialog_product_info layout, rooted in a ConstraintLayout, and exposes eight children
 * as typed final fields: six text views, one image view and a LinearLayoutCompat holder. inflate
 * builds the tree and passes its root to bind. bind resolves each child in order and creates the
 * instance only when all are present, so no public field is ever null. The IDs button_layout,
 * close and pin_code_title_line4 are also bound by other classes here, each of which checks the
 * class it expects.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogProductInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView close;

  /**
   * Shares its resource ID with the field of the same name in DialogPinCodeBinding; both expect an
   * ImageView.
   */
  @NonNull
  public final ImageView pinCodeTitleLine4;

  @NonNull
  public final TextView productInfoRemark;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productValidity;

  @NonNull
  public final TextView submit;

  private DialogProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonLayout, @NonNull TextView close,
      @NonNull ImageView pinCodeTitleLine4, @NonNull TextView productInfoRemark,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productValidity, @NonNull TextView submit) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.close = close;
    this.pinCodeTitleLine4 = pinCodeTitleLine4;
    this.productInfoRemark = productInfoRemark;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productValidity = productValidity;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params because attachToRoot is false; addView below
    // runs only when attachToParent is true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The top view of rootView must be a ConstraintLayout; that cast happens only after all eight
   * children are found.
   */
  @NonNull
  public static DialogProductInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.button_layout;
      // Setting id before each lookup lets the exit path name this exact view; a view under this
      // ID with another class throws ClassCastException here instead of breaking out.
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pin_code_title_line4;
      ImageView pinCodeTitleLine4 = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitleLine4 == null) {
        break missingId;
      }

      id = R.id.product_info_remark;
      TextView productInfoRemark = ViewBindings.findChildViewById(rootView, id);
      if (productInfoRemark == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_validity;
      TextView productValidity = ViewBindings.findChildViewById(rootView, id);
      if (productValidity == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogProductInfoBinding((ConstraintLayout) rootView, buttonLayout, close,
          pinCodeTitleLine4, productInfoRemark, productName, productPrice, productValidity, submit);
    }
    // With both product_price and submit missing, the message names product_price, since lookups
    // run in field order and stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
