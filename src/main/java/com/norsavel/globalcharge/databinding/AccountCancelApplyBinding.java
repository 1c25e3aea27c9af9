/*
 * Connects the account_cancel_apply layout to typed view fields. inflate builds the view tree and
 * passes its root to bind. bind finds six required child views by id and stores them, with the
 * root, in an immutable holder. Callers then use the public final fields for the submit button,
 * toolbar, agreement text and checkbox, and use getRoot for the ConstraintLayout to show.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norsavel.globalcharge.R;

public final class AccountCancelApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accountCancelSubmit;

  @NonNull
  public final Toolbar accountCancelToolbar;

  @NonNull
  public final AppBarLayout accountCancelToolbarLayout;

  @NonNull
  public final TextView agreementAccountCancel;

  @NonNull
  public final CheckBox agreementPolity;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes from bind, and only after each view has been found non-null.
   */
  private AccountCancelApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accountCancelSubmit, @NonNull Toolbar accountCancelToolbar,
      @NonNull AppBarLayout accountCancelToolbarLayout,
      @NonNull TextView agreementAccountCancel, @NonNull CheckBox agreementPolity,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.accountCancelSubmit = accountCancelSubmit;
    this.accountCancelToolbar = accountCancelToolbar;
    this.accountCancelToolbarLayout = accountCancelToolbarLayout;
    this.agreementAccountCancel = agreementAccountCancel;
    this.agreementPolity = agreementPolity;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCancelApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCancelApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the inflater returns the layout's own root
    // instead of parent. A non-null parent still supplies the root's layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.account_cancel_apply, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCancelApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first missing
    // view in this order. For example, if the submit button is found but account_cancel_toolbar is
    // not, the error names that toolbar id.
    missingId: {
      id = R.id.account_cancel_submit;
      Button accountCancelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelSubmit == null) {
        break missingId;
      }

      id = R.id.account_cancel_toolbar;
      Toolbar accountCancelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelToolbar == null) {
        break missingId;
      }

      id = R.id.account_cancel_toolbar_layout;
      AppBarLayout accountCancelToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelToolbarLayout == null) {
        break missingId;
      }

      id = R.id.agreement_account_cancel;
      TextView agreementAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (agreementAccountCancel == null) {
        break missingId;
      }

      id = R.id.agreement_polity;
      CheckBox agreementPolity = ViewBindings.findChildViewById(rootView, id);
      if (agreementPolity == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new AccountCancelApplyBinding((ConstraintLayout) rootView, accountCancelSubmit,
          accountCancelToolbar, accountCancelToolbarLayout, agreementAccountCancel,
          agreementPolity, toolbarTitle);
    }
    // Reached only by a break; getResourceName turns the int id into a readable package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
