/*
 * Gives the login screen's code typed, non-null references to the views of the login layout, so it
 * can reach the title, the image, the agreement checkbox and its text, and the two login text
 * views without searching by id each time. Both inflate overloads turn the layout into a view tree
 * and pass its root to bind, which can also wrap a tree inflated elsewhere. bind resolves each
 * required id in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

/**
 * Only bind calls the private constructor, so every instance has all fields set and they never
 * change; a fresh view tree needs a fresh binding.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementIllustrate;

  @NonNull
  public final CheckBox agreementPolity;

  @NonNull
  public final LinearLayoutCompat checkboxLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loginAlipay;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginWechat;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementIllustrate,
      @NonNull CheckBox agreementPolity, @NonNull LinearLayoutCompat checkboxLayout,
      @NonNull ImageView imageView, @NonNull TextView loginAlipay,
      @NonNull ConstraintLayout loginLayout, @NonNull TextView loginTitle,
      @NonNull TextView loginWechat) {
    this.rootView = rootView;
    this.agreementIllustrate = agreementIllustrate;
    this.agreementPolity = agreementPolity;
    this.checkboxLayout = checkboxLayout;
    this.imageView = imageView;
    this.loginAlipay = loginAlipay;
    this.loginLayout = loginLayout;
    this.loginTitle = loginTitle;
    this.loginWechat = loginWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to turn them into layout
    // params, and nothing is attached; the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding below lets parent supply the layout params while keeping the
    // add explicit; passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the id that failed;
    // because the lookups run in this order, only the first absent view is reported even when
    // several are missing.
    missingId: {
      id = R.id.agreement_illustrate;
      TextView agreementIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (agreementIllustrate == null) {
        break missingId;
      }

      id = R.id.agreement_polity;
      CheckBox agreementPolity = ViewBindings.findChildViewById(rootView, id);
      if (agreementPolity == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayoutCompat checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_alipay;
      TextView loginAlipay = ViewBindings.findChildViewById(rootView, id);
      if (loginAlipay == null) {
        break missingId;
      }

      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      TextView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new LoginBinding((ConstraintLayout) rootView, agreementIllustrate, agreementPolity,
          checkboxLayout, imageView, loginAlipay, loginLayout, loginTitle, loginWechat);
    }
    // getResourceName returns a package:type/entry name, so a missing login_title gives a message
    // ending in ":id/login_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
