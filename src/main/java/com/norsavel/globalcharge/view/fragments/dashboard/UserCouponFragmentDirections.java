/*
 * Gathers the navigation actions for the user-coupon screen as static NavDirections factories. Two
 * are its own argument-free actions, going back to the home screen or on to coupon history, each
 * wrapped in ActionOnlyNavDirections around an action id from R. The others forward to
 * MobileNavigationDirections, so every dashboard screen exposes the same shared actions with
 * identical signatures.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.R;

public class UserCouponFragmentDirections {
  /**
   * Not instantiable; callers use the static methods only.
   */
  private UserCouponFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUserCouponFragmentToNavigationHome() {
    // No arguments are attached; the action id alone picks the target.
    return new ActionOnlyNavDirections(R.id.action_userCouponFragment_to_navigation_home);
  }

  @NonNull
  public static NavDirections actionUserCouponFragmentToUserCouponHistoryFragment() {
    // Builds a fresh ActionOnlyNavDirections on every call, carrying only this action id and an
    // empty arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_userCouponFragment_to_userCouponHistoryFragment);
  }

  @NonNull
  public static NavDirections actionNavigationLogin() {
    return MobileNavigationDirections.actionNavigationLogin();
  }

  @NonNull
  public static MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment actionNavigationHomeToUserOrderDetailFragment(
      @NonNull String yqqNo, @NonNull String outTradeNo) {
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
    // countryCode is passed through as given; null is excluded only by the @NonNull annotation at
    // this level.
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
