/*
 * Connects the account_security_fragment layout to typed view fields. inflate builds the tree and
 * hands its root to bind. bind looks up twelve required views by id in a fixed order and wraps
 * them with the root in an immutable holder, and the first view that is absent stops binding with
 * an exception. The fields give direct access to the toolbar, the two CardView containers, the
 * image view, and the text views for account cancellation, agreements, version and relations.
 * getRoot returns the ConstraintLayout to display.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norsavel.globalcharge.R;

public final class AccountSecurityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountCancellation;

  @NonNull
  public final Toolbar accountSecurityToolbar;

  @NonNull
  public final AppBarLayout accountSecurityToolbarLayout;

  @NonNull
  public final TextView alipayRelation;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a CardView, as is relationUserList.
   */
  @NonNull
  public final CardView list;

  @NonNull
  public final TextView privacyPolity;

  @NonNull
  public final CardView relationUserList;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView versionInfo;

  @NonNull
  public final TextView wechatRelation;

  /**
   * Private: instances are built only by bind, once all twelve views have been found non-null.
   */
  private AccountSecurityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountCancellation, @NonNull Toolbar accountSecurityToolbar,
      @NonNull AppBarLayout accountSecurityToolbarLayout, @NonNull TextView alipayRelation,
      @NonNull ImageView imageView, @NonNull CardView list, @NonNull TextView privacyPolity,
      @NonNull CardView relationUserList, @NonNull TextView toolbarTitle,
      @NonNull TextView userAgreement, @NonNull TextView versionInfo,
      @NonNull TextView wechatRelation) {
    this.rootView = rootView;
    this.accountCancellation = accountCancellation;
    this.accountSecurityToolbar = accountSecurityToolbar;
    this.accountSecurityToolbarLayout = accountSecurityToolbarLayout;
    this.alipayRelation = alipayRelation;
    this.imageView = imageView;
    this.list = list;
    this.privacyPolity = privacyPolity;
    this.relationUserList = relationUserList;
    this.toolbarTitle = toolbarTitle;
    this.userAgreement = userAgreement;
    this.versionInfo = versionInfo;
    this.wechatRelation = wechatRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root rather than parent.
    // parent, if given, only supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.account_security_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a check fails and breaks out, id still holds the id
    // that was not found. Lookups run in this order, so if both user_agreement and version_info
    // are absent the error names user_agreement.
    missingId: {
      id = R.id.account_cancellation;
      TextView accountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellation == null) {
        break missingId;
      }

      id = R.id.account_security_toolbar;
      Toolbar accountSecurityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityToolbar == null) {
        break missingId;
      }

      id = R.id.account_security_toolbar_layout;
      AppBarLayout accountSecurityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityToolbarLayout == null) {
        break missingId;
      }

      id = R.id.alipay_relation;
      TextView alipayRelation = ViewBindings.findChildViewById(rootView, id);
      if (alipayRelation == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list;
      CardView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.privacy_polity;
      TextView privacyPolity = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolity == null) {
        break missingId;
      }

      id = R.id.relation_user_list;
      CardView relationUserList = ViewBindings.findChildViewById(rootView, id);
      if (relationUserList == null) {
        break missingId;
      }

      // toolbar_title is also an id used by AccountCancelApplyBinding; here it is searched only
      // under this root.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      id = R.id.wechat_relation;
      TextView wechatRelation = ViewBindings.findChildViewById(rootView, id);
      if (wechatRelation == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AccountSecurityFragmentBinding((ConstraintLayout) rootView, accountCancellation,
          accountSecurityToolbar, accountSecurityToolbarLayout, alipayRelation, imageView, list,
          privacyPolity, relationUserList, toolbarTitle, userAgreement, versionInfo, wechatRelation);
    }
    // Only reached by break; the numeric id becomes a package:id/name string, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
