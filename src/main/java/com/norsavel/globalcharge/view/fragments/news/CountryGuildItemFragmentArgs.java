/*
 * Holds the navigation arguments for the country guild item screen, whose one required argument is
 * a non-null country code string. Instances come from an incoming Bundle or SavedStateHandle
 * through the static readers, or from the Builder. The readers and the Builder's String
 * constructor and setter reject a missing or null code with IllegalArgumentException. The value
 * lives in a raw map keyed by the argument name, and toBundle and toSavedStateHandle write it back
 * under the same "countryCode" key, so a round trip yields an equal instance.
 */
package com.norsavel.globalcharge.view.fragments.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CountryGuildItemFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CountryGuildItemFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CountryGuildItemFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries so later builder changes don't reach this instance.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CountryGuildItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CountryGuildItemFragmentArgs __result = new CountryGuildItemFragmentArgs();
    // Set before reading so any parcelled values in the bundle are resolved with this app's class
    // loader.
    bundle.setClassLoader(CountryGuildItemFragmentArgs.class.getClassLoader());
    // Both a missing key and a key mapped to null fail, since the argument has no default value to
    // fall back on.
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CountryGuildItemFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CountryGuildItemFragmentArgs __result = new CountryGuildItemFragmentArgs();
    // Applies the same presence and null checks as fromBundle, reading from the saved-state handle
    // instead.
    if (savedStateHandle.contains("countryCode")) {
      String countryCode;
      countryCode = savedStateHandle.get("countryCode");
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.set("countryCode", countryCode);
    }
    return __result;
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
    CountryGuildItemFragmentArgs that = (CountryGuildItemFragmentArgs) object;
    // Two instances match only if both hold or both lack the key and the codes are equal, with
    // null counted as equal to null.
    if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
      return false;
    }
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash starts at 1 and mixes in the code's hash, e.g. "A" (hash 65) gives 31 + 65 = 96.
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CountryGuildItemFragmentArgs{"
        + "countryCode=" + getCountryCode()
        + "}";
  }

  /**
   * Builds a new or modified argument set; build() can be called repeatedly and each result gets
   * its own copy of the map.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CountryGuildItemFragmentArgs original) {
      // Copies the original's entries so setters on this builder leave the original instance
      // untouched.
      arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
    }

    @NonNull
    public CountryGuildItemFragmentArgs build() {
      CountryGuildItemFragmentArgs result = new CountryGuildItemFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCountryCode(@NonNull String countryCode) {
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }
  }
}
