/*
 * Holds the navigation arguments for the image-text guild screen, whose one required argument is
 * an int newId. Instances are read from a Bundle or SavedStateHandle, where a missing key raises
 * IllegalArgumentException, or assembled through the Builder. They can be written back to either
 * form under the "newId" key. Because the value is a primitive, no null check is made on the way
 * in.
 */
package com.norsavel.globalcharge.view.fragments.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImageTextGuildFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ImageTextGuildFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ImageTextGuildFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ImageTextGuildFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ImageTextGuildFragmentArgs __result = new ImageTextGuildFragmentArgs();
    // Set before reading so parcelled values in the bundle resolve with this app's class loader.
    bundle.setClassLoader(ImageTextGuildFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("newId")) {
      int newId;
      // Bundle.getInt returns 0 rather than failing if the stored value is not an int, so only the
      // key's presence is verified.
      newId = bundle.getInt("newId");
      __result.arguments.put("newId", newId);
    } else {
      throw new IllegalArgumentException("Required argument \"newId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ImageTextGuildFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ImageTextGuildFragmentArgs __result = new ImageTextGuildFragmentArgs();
    if (savedStateHandle.contains("newId")) {
      int newId;
      // The stored object is unboxed to int here, so the handle must hold a non-null Integer under
      // this key.
      newId = savedStateHandle.get("newId");
      __result.arguments.put("newId", newId);
    } else {
      throw new IllegalArgumentException("Required argument \"newId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getNewId() {
    // Unboxes the stored Integer; every construction path here stores the key first, so the lookup
    // finds a value.
    return (int) arguments.get("newId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("newId")) {
      int newId = (int) arguments.get("newId");
      __result.putInt("newId", newId);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("newId")) {
      int newId = (int) arguments.get("newId");
      __result.set("newId", newId);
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
    ImageTextGuildFragmentArgs that = (ImageTextGuildFragmentArgs) object;
    if (arguments.containsKey("newId") != that.arguments.containsKey("newId")) {
      return false;
    }
    if (getNewId() != that.getNewId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds newId, e.g. newId 7 gives 31 + 7 = 38.
    result = 31 * result + getNewId();
    return result;
  }

  @Override
  public String toString() {
    return "ImageTextGuildFragmentArgs{"
        + "newId=" + getNewId()
        + "}";
  }

  /**
   * Starts from either a raw newId or an existing instance; build() copies the map, so the builder
   * can be reused without changing earlier results.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int newId) {
      this.arguments.put("newId", newId);
    }

    @SuppressWarnings("unchecked")
    public Builder(ImageTextGuildFragmentArgs original) {
      arguments.putAll(original.arguments);
    }

    @NonNull
    public ImageTextGuildFragmentArgs build() {
      ImageTextGuildFragmentArgs result = new ImageTextGuildFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNewId(int newId) {
      this.arguments.put("newId", newId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getNewId() {
      return (int) arguments.get("newId");
    }
  }
}
