/*
 * Carries the single required countryCode string for the charge-batch screen and converts it
 * between a Bundle, a SavedStateHandle and a typed getter. The value lives in a private HashMap
 * keyed by argument name; fromBundle and fromSavedStateHandle fill it after rejecting a missing or
 * null entry, and toBundle and toSavedStateHandle write it back under the same key. The nested
 * Builder keeps its own map and copies it into each instance it builds. equals, hashCode and
 * toString all read the value through getCountryCode.
 */
package com.norsavel.globalcharge.view.fragments.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChargeBatchFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; every read casts back to the expected type, which is why
   * most methods suppress unchecked warnings.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance used only by the two factory methods, each of which stores countryCode or
   * throws before returning it.
   */
  private ChargeBatchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChargeBatchFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChargeBatchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChargeBatchFragmentArgs __result = new ChargeBatchFragmentArgs();
    // The loader matters only when unpacking custom Parcelable or Serializable values; reading a
    // String does not depend on it.
    bundle.setClassLoader(ChargeBatchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("countryCode")) {
      String countryCode;
      countryCode = bundle.getString("countryCode");
      // A key that is present but holds null fails here, so every instance built from a bundle
      // holds a non-null code.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("countryCode", countryCode);
    } else {
      // Absence is an error because the argument has no default value, so the caller must always
      // supply countryCode.
      throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChargeBatchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChargeBatchFragmentArgs __result = new ChargeBatchFragmentArgs();
    // Same checks as fromBundle, but read from the handle, so no class loader is involved.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCountryCode() {
    return (String) arguments.get("countryCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Written under the same key fromBundle reads, so toBundle followed by fromBundle yields an
    // equal instance.
    if (arguments.containsKey("countryCode")) {
      String countryCode = (String) arguments.get("countryCode");
      __result.putString("countryCode", countryCode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
    ChargeBatchFragmentArgs that = (ChargeBatchFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key never equals one holding it.
    if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
      return false;
    }
    // Null-safe value comparison: two null codes match, and a null and a non-null code do not.
    if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: for a code of AB the String hash is 65*31+66 = 2081, so the result is 31*1+2081 =
    // 2112; equal codes always give equal hashes, as equals requires.
    result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChargeBatchFragmentArgs{"
        + "countryCode=" + getCountryCode()
        + "}";
  }

  /**
   * Assembles an instance either from a code or from an existing instance, and lets the code be
   * replaced before building.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChargeBatchFragmentArgs original) {
      // Copies the entries, so setting a new code on this builder leaves the original instance
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String countryCode) {
      // The non-null annotation is not enforced at runtime, so a null is rejected here with an
      // exception instead.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
    }

    @NonNull
    public ChargeBatchFragmentArgs build() {
      // The private constructor copies the builder's map, so the builder can go on being changed
      // without altering an instance already built.
      ChargeBatchFragmentArgs result = new ChargeBatchFragmentArgs(arguments);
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
