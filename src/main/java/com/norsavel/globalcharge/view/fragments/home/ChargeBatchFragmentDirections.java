/*
 * Exposes the navigation actions reachable from the charge-batch screen, each a static method that
 * passes its arguments straight to the matching MobileNavigationDirections method. No action is
 * defined locally and nothing is stored, so the available set mirrors those shared methods,
 * including actionNavigationToChargeBatchFragment itself, which takes a fresh countryCode.
 */
package com.norsavel.globalcharge.view.fragments.home;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToChargeBatchFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToImageTextGuildFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToWebviewFragment;

public class ChargeBatchFragmentDirections {
  /**
   * Private, so no instance can be created from outside and only the static methods are usable.
   */
  private ChargeBatchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationLogin() {
    return MobileNavigationDirections.actionNavigationLogin();
  }

  /**
   * Arguments are passed through in declared order, yqqNo first and outTradeNo second.
   */
  @NonNull
  public static ActionNavigationHomeToUserOrderDetailFragment actionNavigationHomeToUserOrderDetailFragment(
      @NonNull String yqqNo, @NonNull String outTradeNo) {
    return MobileNavigationDirections.actionNavigationHomeToUserOrderDetailFragment(yqqNo, outTradeNo);
  }

  @NonNull
  public static ActionNavigationToWebviewFragment actionNavigationToWebviewFragment(
      @NonNull String loadUrl) {
    return MobileNavigationDirections.actionNavigationToWebviewFragment(loadUrl);
  }

  /**
   * This method hands the String on without checking it against the non-null annotation.
   */
  @NonNull
  public static ActionNavigationToChargeBatchFragment actionNavigationToChargeBatchFragment(
      @NonNull String countryCode) {
    return MobileNavigationDirections.actionNavigationToChargeBatchFragment(countryCode);
  }

  @NonNull
  public static ActionNavigationToCountryGuildItemFragment actionNavigationToCountryGuildItemFragment(
      @NonNull String countryCode) {
    return MobileNavigationDirections.actionNavigationToCountryGuildItemFragment(countryCode);
  }

  /**
   * The identifier is a primitive int, so it cannot be null, unlike the String arguments of the
   * other actions.
   */
  @NonNull
  public static ActionNavigationToImageTextGuildFragment actionNavigationToImageTextGuildFragment(
      int newId) {
    return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
  }
}
