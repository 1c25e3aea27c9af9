/*
 * Supplies the confirm-order screen with its outgoing navigation actions, each a static method
 * that delegates to MobileNavigationDirections and returns what that call builds. No action class
 * or state lives here, so the list repeats the graph-wide actions and any change to them belongs
 * in the shared methods.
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

public class ConfirmOrderFragmentDirections {
  /**
   * Private, so the class cannot be instantiated from outside and only the static methods are
   * usable.
   */
  private ConfirmOrderFragmentDirections() {
  }

  /**
   * Takes nothing and so returns plain NavDirections rather than a typed action class.
   */
  @NonNull
  public static NavDirections actionNavigationLogin() {
    return MobileNavigationDirections.actionNavigationLogin();
  }

  /**
   * Both identifiers are forwarded by position, so their order at the call site must match the
   * declared order.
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
   * The identifier is a primitive int, so no null case exists for this action.
   */
  @NonNull
  public static ActionNavigationToImageTextGuildFragment actionNavigationToImageTextGuildFragment(
      int newId) {
    return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
  }
}
