/*
 * Supplies the navigation actions reachable from the account-cancel-apply screen, each as a static
 * factory returning a NavDirections object that a NavController can follow. It declares no action
 * of its own: every method forwards unchanged to the matching method of
 * MobileNavigationDirections, so the shared actions keep one definition and their argument
 * handling lives there.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;

public class AccountCancelApplyFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories and is never instantiated.
   */
  private AccountCancelApplyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationLogin() {
    return MobileNavigationDirections.actionNavigationLogin();
  }

  @NonNull
  public static MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment actionNavigationHomeToUserOrderDetailFragment(
      @NonNull String yqqNo, @NonNull String outTradeNo) {
    // Both parameters are strings, so swapping yqqNo and outTradeNo still compiles yet passes each
    // value into the other's slot.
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
    // newId is an int, so unlike the string-taking actions there is no null to guard against here.
    return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
  }
}
