/*
 * Carries one required ConfirmOrderDTO object to the confirm-order screen and moves it between a
 * Bundle, a SavedStateHandle and a typed getter. The object is held in a private HashMap under the
 * key confirmOrderDTO; the two factory methods reject a missing key or a null value, and the two
 * writers choose Parcelable or Serializable storage by which interface ConfirmOrderDTO implements.
 * That choice tests the class, not the instance, so it gives the same answer on every call and
 * throws UnsupportedOperationException each time if the type implements neither. A nested Builder
 * assembles instances and copies its map into each one it builds.
 */
package com.norsavel.globalcharge.view.fragments.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ConfirmOrderFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; reads cast back to ConfirmOrderDTO, hence the
   * unchecked-warning suppressions.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance used only by the factory methods, which store the DTO or throw before returning
   * it.
   */
  private ConfirmOrderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConfirmOrderFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConfirmOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmOrderFragmentArgs __result = new ConfirmOrderFragmentArgs();
    // Needed here, since unparcelling or deserializing a ConfirmOrderDTO requires a loader that
    // can see the app's own classes.
    bundle.setClassLoader(ConfirmOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("confirmOrderDTO")) {
      ConfirmOrderDTO confirmOrderDTO;
      // Tests the declared type rather than the stored value, so for a given ConfirmOrderDTO
      // definition this either always passes or always throws.
      if (Parcelable.class.isAssignableFrom(ConfirmOrderDTO.class) || Serializable.class.isAssignableFrom(ConfirmOrderDTO.class)) {
        // The value is read untyped and cast, so an entry of another type under this key throws
        // ClassCastException here.
        confirmOrderDTO = (ConfirmOrderDTO) bundle.get("confirmOrderDTO");
      } else {
        throw new UnsupportedOperationException(ConfirmOrderDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present but null entry is rejected, so getConfirmOrderDTO on an instance built from a
      // bundle never returns null.
      if (confirmOrderDTO == null) {
        throw new IllegalArgumentException("Argument \"confirmOrderDTO\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("confirmOrderDTO", confirmOrderDTO);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmOrderDTO\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConfirmOrderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmOrderFragmentArgs __result = new ConfirmOrderFragmentArgs();
    if (savedStateHandle.contains("confirmOrderDTO")) {
      ConfirmOrderDTO confirmOrderDTO;
      // The generic get is inferred as ConfirmOrderDTO, so a wrongly typed entry surfaces as
      // ClassCastException at this assignment.
      confirmOrderDTO = savedStateHandle.get("confirmOrderDTO");
      if (confirmOrderDTO == null) {
        throw new IllegalArgumentException("Argument \"confirmOrderDTO\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("confirmOrderDTO", confirmOrderDTO);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmOrderDTO\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ConfirmOrderDTO getConfirmOrderDTO() {
    return (ConfirmOrderDTO) arguments.get("confirmOrderDTO");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("confirmOrderDTO")) {
      ConfirmOrderDTO confirmOrderDTO = (ConfirmOrderDTO) arguments.get("confirmOrderDTO");
      // Parcelable wins when the type implements both interfaces; the null test only lets the cast
      // pass, because Class.cast returns null for null.
      if (Parcelable.class.isAssignableFrom(ConfirmOrderDTO.class) || confirmOrderDTO == null) {
        __result.putParcelable("confirmOrderDTO", Parcelable.class.cast(confirmOrderDTO));
      } else if (Serializable.class.isAssignableFrom(ConfirmOrderDTO.class)) {
        __result.putSerializable("confirmOrderDTO", Serializable.class.cast(confirmOrderDTO));
      } else {
        throw new UnsupportedOperationException(ConfirmOrderDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("confirmOrderDTO")) {
      ConfirmOrderDTO confirmOrderDTO = (ConfirmOrderDTO) arguments.get("confirmOrderDTO");
      // Same preference order as toBundle, and the same key fromSavedStateHandle reads, so a round
      // trip gives back the stored object.
      if (Parcelable.class.isAssignableFrom(ConfirmOrderDTO.class) || confirmOrderDTO == null) {
        __result.set("confirmOrderDTO", Parcelable.class.cast(confirmOrderDTO));
      } else if (Serializable.class.isAssignableFrom(ConfirmOrderDTO.class)) {
        __result.set("confirmOrderDTO", Serializable.class.cast(confirmOrderDTO));
      } else {
        throw new UnsupportedOperationException(ConfirmOrderDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ConfirmOrderFragmentArgs that = (ConfirmOrderFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the DTO never equals one holding it.
    if (arguments.containsKey("confirmOrderDTO") != that.arguments.containsKey("confirmOrderDTO")) {
      return false;
    }
    // Relies on ConfirmOrderDTO's own equals; if that class does not override it, only the very
    // same object counts as equal.
    if (getConfirmOrderDTO() != null ? !getConfirmOrderDTO().equals(that.getConfirmOrderDTO()) : that.getConfirmOrderDTO() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the DTO's own hashCode to stay consistent with equals; the result is 31 plus that hash,
    // or 31 when no DTO is stored.
    result = 31 * result + (getConfirmOrderDTO() != null ? getConfirmOrderDTO().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmOrderFragmentArgs{"
        + "confirmOrderDTO=" + getConfirmOrderDTO()
        + "}";
  }

  /**
   * Builds an instance from a DTO or from an existing instance, and lets the DTO be replaced
   * before building.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConfirmOrderDTO confirmOrderDTO) {
      // The non-null annotation is not enforced at runtime, so a null DTO is rejected here with an
      // exception.
      if (confirmOrderDTO == null) {
        throw new IllegalArgumentException("Argument \"confirmOrderDTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmOrderDTO", confirmOrderDTO);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConfirmOrderFragmentArgs original) {
      // Copies the entries only; the DTO object itself is shared with the original instance, not
      // duplicated.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ConfirmOrderFragmentArgs build() {
      // The constructor copies this map, so later setter calls on the builder do not reach an
      // instance already built.
      ConfirmOrderFragmentArgs result = new ConfirmOrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setConfirmOrderDTO(@NonNull ConfirmOrderDTO confirmOrderDTO) {
      if (confirmOrderDTO == null) {
        throw new IllegalArgumentException("Argument \"confirmOrderDTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmOrderDTO", confirmOrderDTO);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmOrderDTO getConfirmOrderDTO() {
      return (ConfirmOrderDTO) arguments.get("confirmOrderDTO");
    }
  }
}
