/*
 * Defines the navigation actions available from the user dashboard screen, each returned by a
 * static factory. Four argument-free actions lead to the order, coupon, point and account-security
 * screens, each an ActionOnlyNavDirections around an action id from R. The other methods forward
 * to MobileNavigationDirections to offer the shared actions that every dashboard screen's
 * direction class also exposes. Call one and pass the result to a NavController to navigate.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.R;

public class UserFragmentDirections {
  /**
   * Private so no instance is ever created.
   */
  private UserFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationDashboardToUserOrderFragment() {
    // Each of these four builds a fresh object on every call and attaches no arguments, so the
    // target screens receive only the action id.
    return new ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_userOrderFragment);
  }

  @NonNull
  public static NavDirections actionNavigationDashboardToUserCouponFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_userCouponFragment);
  }

  @NonNull
  public static NavDirections actionNavigationDashboardToUserPointFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_userPointFragment);
  }

  @NonNull
  public static NavDirections actionNavigationDashboardToAccountSecurityFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_accountSecurityFragment);
  }

  @NonNull
  public static NavDirections actionNavigationLogin() {
    return MobileNavigationDirections.actionNavigationLogin();
  }

  @NonNull
  public static MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment actionNavigationHomeToUserOrderDetailFragment(
      @NonNull String yqqNo, @NonNull String outTradeNo) {
    // yqqNo and outTradeNo are both strings; passing them in the wrong order still compiles.
    return MobileNavigationDirections.actionNavigationHomeToUserOrderDetailFragment(yqqNo, outTradeNo);
  }

  @NonNull
  public static MobileNavigationDirections.ActionNavigationToWebviewFragment actionNavigationToWebviewFragment(
      @NonNull String loadUrl) {
    return MobileNavigationDirections.actionNavigationToWebviewFragment(loadUrl);
  }

  @NonNull
  public static MobileNavigationDirections.ActionNavigationToChargeBatchFragment actionNavigationToChargeBatchFragment(
      @NonNull String countryCode) {
    return MobileNavigationDirections.actionNavigationToChargeBatchFragment(countryCode);
  }

  @NonNull
  public static MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment actionNavigationToCountryGuildItemFragment(
      @NonNull String countryCode) {
    return MobileNavigationDirections.actionNavigationToCountryGuildItemFragment(countryCode);
  }

  @NonNull
  public static MobileNavigationDirections.ActionNavigationToImageTextGuildFragment actionNavigationToImageTextGuildFragment(
      int newId) {
    return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
  }
}
