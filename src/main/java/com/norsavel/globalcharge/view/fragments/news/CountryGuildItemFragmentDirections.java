/*
 * Lists the navigation actions available from the country guild item screen: one screen-specific
 * action to the image-text guild screen carrying an int newId, plus graph-wide actions forwarded
 * unchanged to MobileNavigationDirections. The screen-specific action keeps its argument in a raw
 * map, exposes it through getArguments as a Bundle under the "newId" key, and pairs it with a
 * fixed action id from R for the navigation library to look up the destination.
 */
package com.norsavel.globalcharge.view.fragments.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.R;

import java.util.HashMap;

public class CountryGuildItemFragmentDirections {
  private CountryGuildItemFragmentDirections() {
  }

  /**
   * Unlike the factories below, this returns the screen-local action type rather than a
   * MobileNavigationDirections one.
   */
  @NonNull
  public static ActionCountryGuildItemFragmentToImageTextGuildFragment actionCountryGuildItemFragmentToImageTextGuildFragment(
      int newId) {
    return new ActionCountryGuildItemFragmentToImageTextGuildFragment(newId);
  }

  /**
   * The remaining factories only forward their arguments, so any checks on those arguments happen
   * in MobileNavigationDirections.
   */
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
    return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
  }

  /**
   * Mutable action: setNewId changes this instance in place, so any caller holding it sees the new
   * value.
   */
  public static class ActionCountryGuildItemFragmentToImageTextGuildFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCountryGuildItemFragmentToImageTextGuildFragment(int newId) {
      // The int is boxed into an Integer for the raw map and unboxed again by getNewId and
      // getArguments.
      arguments.put("newId", newId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCountryGuildItemFragmentToImageTextGuildFragment setNewId(int newId) {
      this.arguments.put("newId", newId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so changing the returned bundle does not alter the
      // stored argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("newId")) {
        int newId = (int) arguments.get("newId");
        __result.putInt("newId", newId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_countryGuildItemFragment_to_imageTextGuildFragment;
    }

    @SuppressWarnings("unchecked")
    public int getNewId() {
      return (int) arguments.get("newId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCountryGuildItemFragmentToImageTextGuildFragment that = (ActionCountryGuildItemFragmentToImageTextGuildFragment) object;
      // Equality requires the same key presence, the same newId and the same action id.
      if (arguments.containsKey("newId") != that.arguments.containsKey("newId")) {
        return false;
      }
      if (getNewId() != that.getNewId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in newId and then the action id, so newId 5 gives (31 + 5) * 31 = 1116 before the
      // action id is added.
      result = 31 * result + getNewId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCountryGuildItemFragmentToImageTextGuildFragment(actionId=" + getActionId() + "){"
          + "newId=" + getNewId()
          + "}";
    }
  }
}
