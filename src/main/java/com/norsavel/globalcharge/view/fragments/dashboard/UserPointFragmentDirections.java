/*
 * Gives the user-point screen its navigation actions as static factory methods that pass their
 * arguments unchanged to the same-named methods on MobileNavigationDirections and return the
 * result. The class keeps no state and defines no action of its own, so each destination offered
 * here is shared with every other class that forwards to those graph-wide methods.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToChargeBatchFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToImageTextGuildFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToWebviewFragment;

public class UserPointFragmentDirections {
  /**
   * Private, so the class is only a holder of static methods and cannot be instantiated from
   * outside.
   */
  private UserPointFragmentDirections() {
  }

  /**
   * Needs no arguments, which is why the return type is the plain NavDirections interface rather
   * than a dedicated action class.
   */
  @NonNull
  public static NavDirections actionNavigationLogin() {
    return MobileNavigationDirections.actionNavigationLogin();
  }

  /**
   * The two order identifiers are forwarded by position, so swapping them at a call site still
   * compiles but hands each value to the other parameter.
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
   * The identifier is a primitive int, so unlike the String-taking actions there is no null to
   * worry about.
   */
  @NonNull
  public static ActionNavigationToImageTextGuildFragment actionNavigationToImageTextGuildFragment(
      int newId) {
    return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
  }
}
