/*
 * Lists the navigation actions the account-security screen can start, each built by a static
 * factory returning NavDirections. One action, opening the account-cancel-apply screen, belongs to
 * this screen and is built directly from its resource id. The rest forward to
 * MobileNavigationDirections, so they match the same shared actions offered by the other dashboard
 * screens' direction classes.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.R;

public class AccountSecurityFragmentDirections {
  /**
   * Private constructor: only the static factories are meant to be used.
   */
  private AccountSecurityFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountSecurityFragmentToAccountCancelApplyFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty arguments bundle, so the
    // target screen receives no arguments from this call.
    return new ActionOnlyNavDirections(R.id.action_accountSecurityFragment_to_accountCancelApplyFragment);
  }

  @NonNull
  public static NavDirections actionNavigationLogin() {
    return MobileNavigationDirections.actionNavigationLogin();
  }

  @NonNull
  public static MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment actionNavigationHomeToUserOrderDetailFragment(
      @NonNull String yqqNo, @NonNull String outTradeNo) {
    // yqqNo comes first and outTradeNo second; both are plain strings, so the order is not checked
    // by the compiler.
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
