/*
 * Holds the five arguments an order service screen receives and moves them between a Bundle, a
 * SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle read the keys in a fixed
 * order and throw IllegalArgumentException at the first key that is missing or, for a string,
 * null. An object built this way therefore holds all five values. toBundle and toSavedStateHandle
 * write them back under the same keys, so each writer is the inverse of the matching reader. The
 * nested Builder keeps its own map, and build copies that map into a new args object.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserOrderServiceFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value, with the int stored boxed as an Integer. After
     * construction nothing in this class writes to it, so an args object does not change once it
     * is built.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the map themselves after creating the
     * object.
     */
    private UserOrderServiceFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private UserOrderServiceFragmentArgs(@NonNull HashMap argumentsMap) {
        // Copies the entries into this object's own map, so later changes in the Builder's map do
        // not affect the args already built.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static UserOrderServiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UserOrderServiceFragmentArgs __result = new UserOrderServiceFragmentArgs();
        // Sets the class loader the Bundle uses when unparcelling its contents, before any value
        // is read.
        bundle.setClassLoader(UserOrderServiceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("productOrderId")) {
            int productOrderId;
            // getInt would quietly give 0 for an absent key, so the containsKey test above is what
            // makes the argument required.
            productOrderId = bundle.getInt("productOrderId");
            __result.arguments.put("productOrderId", productOrderId);
        } else {
            throw new IllegalArgumentException("Required argument \"productOrderId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("payPrice")) {
            String payPrice;
            // A key can be present with a null value, so the null check is separate from the
            // missing check and throws the "non-null" message instead.
            payPrice = bundle.getString("payPrice");
            if (payPrice == null) {
                throw new IllegalArgumentException("Argument \"payPrice\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("payPrice", payPrice);
        } else {
            throw new IllegalArgumentException("Required argument \"payPrice\" is missing and does not have an android:defaultValue");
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
        if (bundle.containsKey("created")) {
            String created;
            created = bundle.getString("created");
            if (created == null) {
                throw new IllegalArgumentException("Argument \"created\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("created", created);
        } else {
            throw new IllegalArgumentException("Required argument \"created\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("phoneNumber")) {
            String phoneNumber;
            phoneNumber = bundle.getString("phoneNumber");
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phoneNumber", phoneNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static UserOrderServiceFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        UserOrderServiceFragmentArgs __result = new UserOrderServiceFragmentArgs();
        if (savedStateHandle.contains("productOrderId")) {
            int productOrderId;
            // The type argument makes get return an Integer, which is unboxed into the int here.
            productOrderId = savedStateHandle.<Integer>get("productOrderId");
            __result.arguments.put("productOrderId", productOrderId);
        } else {
            throw new IllegalArgumentException("Required argument \"productOrderId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("payPrice")) {
            String payPrice;
            payPrice = savedStateHandle.<String>get("payPrice");
            if (payPrice == null) {
                throw new IllegalArgumentException("Argument \"payPrice\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("payPrice", payPrice);
        } else {
            throw new IllegalArgumentException("Required argument \"payPrice\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("outTradeNo")) {
            String outTradeNo;
            outTradeNo = savedStateHandle.<String>get("outTradeNo");
            if (outTradeNo == null) {
                throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("outTradeNo", outTradeNo);
        } else {
            throw new IllegalArgumentException("Required argument \"outTradeNo\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("created")) {
            String created;
            created = savedStateHandle.<String>get("created");
            if (created == null) {
                throw new IllegalArgumentException("Argument \"created\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("created", created);
        } else {
            throw new IllegalArgumentException("Required argument \"created\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("phoneNumber")) {
            String phoneNumber;
            phoneNumber = savedStateHandle.<String>get("phoneNumber");
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phoneNumber", phoneNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getProductOrderId() {
        // Reads from the map. Both readers and both Builder constructors supply every key, so a
        // built object holds all five.
        return (int) arguments.get("productOrderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPayPrice() {
        return (String) arguments.get("payPrice");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOutTradeNo() {
        return (String) arguments.get("outTradeNo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCreated() {
        return (String) arguments.get("created");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
        return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("productOrderId")) {
            int productOrderId = (int) arguments.get("productOrderId");
            __result.putInt("productOrderId", productOrderId);
        }
        if (arguments.containsKey("payPrice")) {
            String payPrice = (String) arguments.get("payPrice");
            __result.putString("payPrice", payPrice);
        }
        if (arguments.containsKey("outTradeNo")) {
            String outTradeNo = (String) arguments.get("outTradeNo");
            __result.putString("outTradeNo", outTradeNo);
        }
        if (arguments.containsKey("created")) {
            String created = (String) arguments.get("created");
            __result.putString("created", created);
        }
        if (arguments.containsKey("phoneNumber")) {
            String phoneNumber = (String) arguments.get("phoneNumber");
            __result.putString("phoneNumber", phoneNumber);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Writes the same keys into a fresh SavedStateHandle, matching what fromSavedStateHandle
        // expects to find.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("productOrderId")) {
            int productOrderId = (int) arguments.get("productOrderId");
            __result.set("productOrderId", productOrderId);
        }
        if (arguments.containsKey("payPrice")) {
            String payPrice = (String) arguments.get("payPrice");
            __result.set("payPrice", payPrice);
        }
        if (arguments.containsKey("outTradeNo")) {
            String outTradeNo = (String) arguments.get("outTradeNo");
            __result.set("outTradeNo", outTradeNo);
        }
        if (arguments.containsKey("created")) {
            String created = (String) arguments.get("created");
            __result.set("created", created);
        }
        if (arguments.containsKey("phoneNumber")) {
            String phoneNumber = (String) arguments.get("phoneNumber");
            __result.set("phoneNumber", phoneNumber);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        // Compares key presence and value for each argument in turn. Unlike the navigation
        // action's equals, there is no action id to compare.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UserOrderServiceFragmentArgs that = (UserOrderServiceFragmentArgs) object;
        if (arguments.containsKey("productOrderId") != that.arguments.containsKey("productOrderId")) {
            return false;
        }
        if (getProductOrderId() != that.getProductOrderId()) {
            return false;
        }
        if (arguments.containsKey("payPrice") != that.arguments.containsKey("payPrice")) {
            return false;
        }
        if (getPayPrice() != null ? !getPayPrice().equals(that.getPayPrice()) : that.getPayPrice() != null) {
            return false;
        }
        if (arguments.containsKey("outTradeNo") != that.arguments.containsKey("outTradeNo")) {
            return false;
        }
        if (getOutTradeNo() != null ? !getOutTradeNo().equals(that.getOutTradeNo()) : that.getOutTradeNo() != null) {
            return false;
        }
        if (arguments.containsKey("created") != that.arguments.containsKey("created")) {
            return false;
        }
        if (getCreated() != null ? !getCreated().equals(that.getCreated()) : that.getCreated() != null) {
            return false;
        }
        if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
            return false;
        }
        if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold over the five values that equals compares, so equal args
        // hash alike. For example, a productOrderId of 2 gives 31*1+2 = 33 before the string
        // hashes are folded in.
        int result = 1;
        result = 31 * result + getProductOrderId();
        result = 31 * result + (getPayPrice() != null ? getPayPrice().hashCode() : 0);
        result = 31 * result + (getOutTradeNo() != null ? getOutTradeNo().hashCode() : 0);
        result = 31 * result + (getCreated() != null ? getCreated().hashCode() : 0);
        result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every argument value, in the same order the readers check the keys.
        return "UserOrderServiceFragmentArgs{"
            + "productOrderId=" + getProductOrderId()
            + ", payPrice=" + getPayPrice()
            + ", outTradeNo=" + getOutTradeNo()
            + ", created=" + getCreated()
            + ", phoneNumber=" + getPhoneNumber()
            + "}";
    }

    /**
     * Mutable companion used to create args or change one of their values. Each setter returns
     * this for chaining, and build copies the current map into a new args object.
     */
    public static final class Builder {
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(int productOrderId, @NonNull String payPrice, @NonNull String outTradeNo, @NonNull String created, @NonNull String phoneNumber) {
            arguments.put("productOrderId", productOrderId);
            if (payPrice == null) {
                throw new IllegalArgumentException("Argument \"payPrice\" is marked as non-null but was passed a null value.");
            }
            arguments.put("payPrice", payPrice);
            if (outTradeNo == null) {
                throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
            }
            arguments.put("outTradeNo", outTradeNo);
            if (created == null) {
                throw new IllegalArgumentException("Argument \"created\" is marked as non-null but was passed a null value.");
            }
            arguments.put("created", created);
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phoneNumber", phoneNumber);
        }

        /**
         * Starts from an existing args object's values, as in new
         * Builder(args).setPayPrice(p).build(). The entries are copied into this Builder's map, so
         * the original args keeps its values.
         */
        public Builder(@NonNull UserOrderServiceFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public UserOrderServiceFragmentArgs build() {
            UserOrderServiceFragmentArgs result = new UserOrderServiceFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setProductOrderId(int productOrderId) {
            // Replaces the stored id, with no range check, so zero and negative values are kept as
            // given.
            arguments.put("productOrderId", productOrderId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPayPrice(@NonNull String payPrice) {
            // Rejects null at runtime, leaving the earlier value in place when it throws.
            if (payPrice == null) {
                throw new IllegalArgumentException("Argument \"payPrice\" is marked as non-null but was passed a null value.");
            }
            arguments.put("payPrice", payPrice);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setOutTradeNo(@NonNull String outTradeNo) {
            if (outTradeNo == null) {
                throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
            }
            arguments.put("outTradeNo", outTradeNo);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCreated(@NonNull String created) {
            if (created == null) {
                throw new IllegalArgumentException("Argument \"created\" is marked as non-null but was passed a null value.");
            }
            arguments.put("created", created);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPhoneNumber(@NonNull String phoneNumber) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getProductOrderId() {
            return (int) arguments.get("productOrderId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPayPrice() {
            return (String) arguments.get("payPrice");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOutTradeNo() {
            return (String) arguments.get("outTradeNo");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCreated() {
            return (String) arguments.get("created");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPhoneNumber() {
            return (String) arguments.get("phoneNumber");
        }
    }
}
