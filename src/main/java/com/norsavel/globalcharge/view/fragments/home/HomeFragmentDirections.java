/*
 * Lists the navigation actions available from the home screen: the one to the confirm-order screen
 * is defined here as a nested NavDirections class, and the rest are static methods that forward to
 * MobileNavigationDirections. The nested action stores its single ConfirmOrderDTO in a HashMap,
 * turns it into a Bundle when asked for arguments, and reports a fixed action id from R.id.
 * getArguments writes the same confirmOrderDTO key that ConfirmOrderFragmentArgs.fromBundle reads,
 * so the two must change together.
 */
package com.norsavel.globalcharge.view.fragments.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToChargeBatchFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToImageTextGuildFragment;
import com.norsavel.globalcharge.MobileNavigationDirections.ActionNavigationToWebviewFragment;
import com.norsavel.globalcharge.R;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * Private, so the class cannot be instantiated from outside and serves only as a holder of
   * static methods.
   */
  private HomeFragmentDirections() {
  }

  /**
   * The only action whose class is defined in this file; its constructor rejects a null DTO.
   */
  @NonNull
  public static ActionNavigationHomeToConfirmOrderFragment actionNavigationHomeToConfirmOrderFragment(
      @NonNull ConfirmOrderDTO confirmOrderDTO) {
    return new ActionNavigationHomeToConfirmOrderFragment(confirmOrderDTO);
  }

  /**
   * Shared graph-wide action; no arguments, so plain NavDirections is returned.
   */
  @NonNull
  public static NavDirections actionNavigationLogin() {
    return MobileNavigationDirections.actionNavigationLogin();
  }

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

  @NonNull
  public static ActionNavigationToImageTextGuildFragment actionNavigationToImageTextGuildFragment(
      int newId) {
    return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
  }

  /**
   * Bundles the confirm-order action id with its DTO argument so the navigation library can read
   * both through the NavDirections interface.
   */
  public static class ActionNavigationHomeToConfirmOrderFragment implements NavDirections {
    /**
     * Raw map from argument name to value; getters cast entries back to ConfirmOrderDTO.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToConfirmOrderFragment(@NonNull ConfirmOrderDTO confirmOrderDTO) {
      if (confirmOrderDTO == null) {
        throw new IllegalArgumentException("Argument \"confirmOrderDTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmOrderDTO", confirmOrderDTO);
    }

    /**
     * Returns this so the call can be chained on the factory result; null is rejected just as in
     * the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationHomeToConfirmOrderFragment setConfirmOrderDTO(
        @NonNull ConfirmOrderDTO confirmOrderDTO) {
      if (confirmOrderDTO == null) {
        throw new IllegalArgumentException("Argument \"confirmOrderDTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmOrderDTO", confirmOrderDTO);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so keys added to or removed from it do not alter this
      // action's stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("confirmOrderDTO")) {
        ConfirmOrderDTO confirmOrderDTO = (ConfirmOrderDTO) arguments.get("confirmOrderDTO");
        // Parcelable is preferred over Serializable, matching ConfirmOrderFragmentArgs.toBundle;
        // the null test only lets Class.cast pass a null through.
        if (Parcelable.class.isAssignableFrom(ConfirmOrderDTO.class) || confirmOrderDTO == null) {
          __result.putParcelable("confirmOrderDTO", Parcelable.class.cast(confirmOrderDTO));
        } else if (Serializable.class.isAssignableFrom(ConfirmOrderDTO.class)) {
          __result.putSerializable("confirmOrderDTO", Serializable.class.cast(confirmOrderDTO));
        } else {
          // The test is on the declared class, so this throws on every call if ConfirmOrderDTO
          // implements neither interface.
          throw new UnsupportedOperationException(ConfirmOrderDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // A constant, so every instance of this class reports the same action id.
      return R.id.action_navigation_home_to_confirmOrderFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmOrderDTO getConfirmOrderDTO() {
      return (ConfirmOrderDTO) arguments.get("confirmOrderDTO");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationHomeToConfirmOrderFragment that = (ActionNavigationHomeToConfirmOrderFragment) object;
      // An action lacking the DTO key never equals one that holds it.
      if (arguments.containsKey("confirmOrderDTO") != that.arguments.containsKey("confirmOrderDTO")) {
        return false;
      }
      // Defers to ConfirmOrderDTO's own equals; without an override there, only the same DTO
      // object matches.
      if (getConfirmOrderDTO() != null ? !getConfirmOrderDTO().equals(that.getConfirmOrderDTO()) : that.getConfirmOrderDTO() != null) {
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
      result = 31 * result + (getConfirmOrderDTO() != null ? getConfirmOrderDTO().hashCode() : 0);
      // Example: with a DTO hash of h the result is 31*(31+h) plus the action id, and with no DTO
      // it is 961 plus the id; int overflow wraps silently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id alongside the DTO so two different actions can be told apart in
      // logs.
      return "ActionNavigationHomeToConfirmOrderFragment(actionId=" + getActionId() + "){"
          + "confirmOrderDTO=" + getConfirmOrderDTO()
          + "}";
    }
  }
}
