/*
 * Collects the navigation actions offered from the coupon-history screen as static NavDirections
 * factories. Its only own action, back to the home screen, reuses the same action id as the home
 * action in UserCouponFragmentDirections. The remaining methods forward to
 * MobileNavigationDirections, so the shared actions behave identically across the dashboard
 * screens.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.R;

public class UserCouponHistoryFragmentDirections {
  /**
   * Private constructor keeps the class a static-only holder.
   */
  private UserCouponHistoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUserCouponFragmentToNavigationHome() {
    // Wrapped in ActionOnlyNavDirections, the directions carry the id and an empty arguments
    // bundle.
    return new ActionOnlyNavDirections(R.id.action_userCouponFragment_to_navigation_home);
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
    // newId is an int, so unlike the string-taking actions there is no null to guard against.
    return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
  }
}
