/*
 * Holds the two required string arguments, yqqNo and outTradeNo, for the user order detail screen
 * and converts them between a Bundle, a SavedStateHandle and this immutable object. fromBundle and
 * fromSavedStateHandle read both keys and throw IllegalArgumentException if either is missing or
 * null, so every instance holds both as non-null strings. toBundle and toSavedStateHandle write
 * them back under the same keys, so a round trip yields an equal object. The nested Builder stages
 * values in its own map, which build copies into a new instance.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserOrderDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; both keys are set on every instance, and nothing changes
   * it once a factory or build has returned the object.
   */
  private final HashMap arguments = new HashMap();

  private UserOrderDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UserOrderDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that supplied the map do not alter
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UserOrderDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserOrderDetailFragmentArgs __result = new UserOrderDetailFragmentArgs();
    // Set before any read so the bundle unparcels its contents with this app's class loader.
    bundle.setClassLoader(UserOrderDetailFragmentArgs.class.getClassLoader());
    // yqqNo is checked before outTradeNo, so a bundle lacking both reports yqqNo; a key present
    // with a null value fails with a different message than an absent key.
    if (bundle.containsKey("yqqNo")) {
      String yqqNo;
      yqqNo = bundle.getString("yqqNo");
      if (yqqNo == null) {
        throw new IllegalArgumentException("Argument \"yqqNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("yqqNo", yqqNo);
    } else {
      throw new IllegalArgumentException("Required argument \"yqqNo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("outTradeNo")) {
      String outTradeNo;
      outTradeNo = bundle.getString("outTradeNo");
      if (outTradeNo == null) {
        throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("outTradeNo", outTradeNo);
    } else {
      throw new IllegalArgumentException("Required argument \"outTradeNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  public static UserOrderDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UserOrderDetailFragmentArgs __result = new UserOrderDetailFragmentArgs();
    if (savedStateHandle.contains("yqqNo")) {
      String yqqNo;
      // The typed get is unchecked; a stored value that is not a String raises ClassCastException
      // on this assignment.
      yqqNo = savedStateHandle.get("yqqNo");
      if (yqqNo == null) {
        throw new IllegalArgumentException("Argument \"yqqNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("yqqNo", yqqNo);
    } else {
      throw new IllegalArgumentException("Required argument \"yqqNo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("outTradeNo")) {
      String outTradeNo;
      outTradeNo = savedStateHandle.get("outTradeNo");
      if (outTradeNo == null) {
        throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("outTradeNo", outTradeNo);
    } else {
      throw new IllegalArgumentException("Required argument \"outTradeNo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getYqqNo() {
    // Never null on an instance, since every construction path stores a non-null yqqNo.
    return (String) arguments.get("yqqNo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOutTradeNo() {
    return (String) arguments.get("outTradeNo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written under the names fromBundle reads, e.g. yqqNo "A" and outTradeNo "B" give a
    // bundle that fromBundle turns back into an equal object.
    if (arguments.containsKey("yqqNo")) {
      String yqqNo = (String) arguments.get("yqqNo");
      __result.putString("yqqNo", yqqNo);
    }
    if (arguments.containsKey("outTradeNo")) {
      String outTradeNo = (String) arguments.get("outTradeNo");
      __result.putString("outTradeNo", outTradeNo);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle for a SavedStateHandle that fromSavedStateHandle can read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("yqqNo")) {
      String yqqNo = (String) arguments.get("yqqNo");
      __result.set("yqqNo", yqqNo);
    }
    if (arguments.containsKey("outTradeNo")) {
      String outTradeNo = (String) arguments.get("outTradeNo");
      __result.set("outTradeNo", outTradeNo);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    UserOrderDetailFragmentArgs that = (UserOrderDetailFragmentArgs) object;
    // Compares presence of each key and then its value, with null-safe checks on each side.
    if (arguments.containsKey("yqqNo") != that.arguments.containsKey("yqqNo")) {
      return false;
    }
    if (getYqqNo() != null ? !getYqqNo().equals(that.getYqqNo()) : that.getYqqNo() != null) {
      return false;
    }
    if (arguments.containsKey("outTradeNo") != that.arguments.containsKey("outTradeNo")) {
      return false;
    }
    if (getOutTradeNo() != null ? !getOutTradeNo().equals(that.getOutTradeNo()) : that.getOutTradeNo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal objects hash alike; for yqqNo "A" (hash 65) and
    // outTradeNo "B" (hash 66): 31*1+65 = 96, then 31*96+66 = 3042.
    int result = 1;
    result = 31 * result + (getYqqNo() != null ? getYqqNo().hashCode() : 0);
    result = 31 * result + (getOutTradeNo() != null ? getOutTradeNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Gives, for example, UserOrderDetailFragmentArgs{yqqNo=A, outTradeNo=B}.
    return "UserOrderDetailFragmentArgs{"
        + "yqqNo=" + getYqqNo()
        + ", outTradeNo=" + getOutTradeNo()
        + "}";
  }

  /**
   * Mutable staging area for the two arguments; it starts from an existing instance or from both
   * values, so it always holds both keys.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(UserOrderDetailFragmentArgs original) {
      // Copies the map, so edits through this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String yqqNo, @NonNull String outTradeNo) {
      // yqqNo is stored before outTradeNo is checked, but a null outTradeNo throws out of the
      // constructor, so no half-filled builder escapes.
      if (yqqNo == null) {
        throw new IllegalArgumentException("Argument \"yqqNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("yqqNo", yqqNo);
      if (outTradeNo == null) {
        throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("outTradeNo", outTradeNo);
    }

    @NonNull
    public UserOrderDetailFragmentArgs build() {
      // Each call copies the current map, so one builder can produce several independent
      // instances, with later setters affecting only later builds.
      UserOrderDetailFragmentArgs result = new UserOrderDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setYqqNo(@NonNull String yqqNo) {
      // Rejects null to keep the non-null rule, and returns this so setters can be chained.
      if (yqqNo == null) {
        throw new IllegalArgumentException("Argument \"yqqNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("yqqNo", yqqNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOutTradeNo(@NonNull String outTradeNo) {
      if (outTradeNo == null) {
        throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("outTradeNo", outTradeNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getYqqNo() {
      // Reads the staged value, which reflects the last setter call.
      return (String) arguments.get("yqqNo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOutTradeNo() {
      return (String) arguments.get("outTradeNo");
    }
  }
}
