/*
 * Holds the navigation arguments for the web-view screen: a single required string, loadUrl,
 * stored in a private map under that key. Instances come from reading a Bundle or
 * SavedStateHandle, which throw IllegalArgumentException on a missing key or a null value, or from
 * the Builder, which seeds or copies the map with the same null check. toBundle and
 * toSavedStateHandle write the value back under the same key, so a round trip through either
 * yields an equal instance.
 */
package com.norsavel.globalcharge.view.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "loadUrl" is used, and every way of building an instance
   * puts a non-null string under it.
   */
  private final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WebViewFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // Gives the bundle this class's loader before anything is read, since Bundle uses it when
    // unparcelling stored values.
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    // An absent key and a key holding null both fail, but with different messages, so the two
    // cases can be told apart.
    if (bundle.containsKey("loadUrl")) {
      String loadUrl;
      loadUrl = bundle.getString("loadUrl");
      if (loadUrl == null) {
        throw new IllegalArgumentException("Argument \"loadUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("loadUrl", loadUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"loadUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static WebViewFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    if (savedStateHandle.contains("loadUrl")) {
      String loadUrl;
      // The generic get is assigned to a String, so a stored value of another type fails here with
      // ClassCastException.
      loadUrl = savedStateHandle.get("loadUrl");
      if (loadUrl == null) {
        throw new IllegalArgumentException("Argument \"loadUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("loadUrl", loadUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"loadUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getLoadUrl() {
    // Needs no null check, because every construction path stores a non-null loadUrl.
    return (String) arguments.get("loadUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // This guard always holds for instances of this class, so the key is always written.
    if (arguments.containsKey("loadUrl")) {
      String loadUrl = (String) arguments.get("loadUrl");
      __result.putString("loadUrl", loadUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("loadUrl")) {
      String loadUrl = (String) arguments.get("loadUrl");
      __result.set("loadUrl", loadUrl);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
    // Compares key presence first, then the values; this matches hashCode, which also depends only
    // on loadUrl.
    if (arguments.containsKey("loadUrl") != that.arguments.containsKey("loadUrl")) {
      return false;
    }
    if (getLoadUrl() != null ? !getLoadUrl().equals(that.getLoadUrl()) : that.getLoadUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 * 1 + the url's hash, for example 31 + h, or 31 if the value
    // were absent.
    result = 31 * result + (getLoadUrl() != null ? getLoadUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "loadUrl=" + getLoadUrl()
        + "}";
  }

  /**
   * The builder keeps its own map, so setLoadUrl never changes the instance it was copied from,
   * and build copies the map again, so later builder changes don't reach built instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String loadUrl) {
      // Checks for null at runtime because @NonNull is only an annotation, and Java callers can
      // still pass null.
      if (loadUrl == null) {
        throw new IllegalArgumentException("Argument \"loadUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loadUrl", loadUrl);
    }

    @NonNull
    public WebViewFragmentArgs build() {
      WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLoadUrl(@NonNull String loadUrl) {
      if (loadUrl == null) {
        throw new IllegalArgumentException("Argument \"loadUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loadUrl", loadUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoadUrl() {
      return (String) arguments.get("loadUrl");
    }
  }
}
