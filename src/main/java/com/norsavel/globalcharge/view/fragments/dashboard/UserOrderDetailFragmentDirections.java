/*
 * Provides static factories for navigation actions that leave an order detail screen. One factory
 * builds an action carrying five order values toward an order service screen. The other factories
 * pass their arguments straight to MobileNavigationDirections and return its result. The nested
 * action keeps its values in a raw HashMap keyed by argument name. The constructor and setters
 * fill that map, rejecting null strings, and getArguments copies it into a Bundle on request.
 * Equality and hashing cover both the argument values and the action id.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;
import com.norsavel.globalcharge.R;

import java.util.HashMap;

public class UserOrderDetailFragmentDirections {

    /**
     * The private constructor keeps the class from being instantiated, so every entry point is a
     * static method.
     */
    private UserOrderDetailFragmentDirections() {
    }

    /**
     * Builds the order service action with all five arguments set. The nested constructor throws
     * IllegalArgumentException if any of the four strings is null, while productOrderId, a
     * primitive int, cannot be null.
     */
    @NonNull
    public static ActionUserOrderDetailFragmentToUserOrderServiceFragment actionUserOrderDetailFragmentToUserOrderServiceFragment(int productOrderId, @NonNull String payPrice, @NonNull String outTradeNo, @NonNull String created, @NonNull String phoneNumber) {
        return new ActionUserOrderDetailFragmentToUserOrderServiceFragment(productOrderId, payPrice, outTradeNo, created, phoneNumber);
    }

    /**
     * Returns whatever MobileNavigationDirections produces for the login action. This method and
     * the forwarding methods after it add no checks of their own.
     */
    @NonNull
    public static NavDirections actionNavigationLogin() {
        return MobileNavigationDirections.actionNavigationLogin();
    }

    @NonNull
    public static MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment actionNavigationHomeToUserOrderDetailFragment(@NonNull String yqqNo, @NonNull String outTradeNo) {
        return MobileNavigationDirections.actionNavigationHomeToUserOrderDetailFragment(yqqNo, outTradeNo);
    }

    @NonNull
    public static MobileNavigationDirections.ActionNavigationToWebviewFragment actionNavigationToWebviewFragment(@NonNull String loadUrl) {
        return MobileNavigationDirections.actionNavigationToWebviewFragment(loadUrl);
    }

    @NonNull
    public static MobileNavigationDirections.ActionNavigationToChargeBatchFragment actionNavigationToChargeBatchFragment(@NonNull String countryCode) {
        return MobileNavigationDirections.actionNavigationToChargeBatchFragment(countryCode);
    }

    @NonNull
    public static MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment actionNavigationToCountryGuildItemFragment(@NonNull String countryCode) {
        return MobileNavigationDirections.actionNavigationToCountryGuildItemFragment(countryCode);
    }

    @NonNull
    public static MobileNavigationDirections.ActionNavigationToImageTextGuildFragment actionNavigationToImageTextGuildFragment(int newId) {
        return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
    }

    /**
     * Implements NavDirections, whose two methods give the action id and the argument Bundle.
     * Values can still be changed after construction through the chaining setters.
     */
    public static class ActionUserOrderDetailFragmentToUserOrderServiceFragment implements NavDirections {
        /**
         * Raw map from argument name to value. The int is stored boxed as an Integer, so the
         * getters cast it back to unbox it. Only the constructor and the setters write to this
         * map.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the outer static factory. Each string is checked
         * just before it is stored, so a null string throws after the earlier entries are already
         * in a map that is then discarded with the object.
         */
        @SuppressWarnings("unchecked")
        private ActionUserOrderDetailFragmentToUserOrderServiceFragment(int productOrderId, @NonNull String payPrice, @NonNull String outTradeNo, @NonNull String created, @NonNull String phoneNumber) {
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

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionUserOrderDetailFragmentToUserOrderServiceFragment setProductOrderId(int productOrderId) {
            arguments.put("productOrderId", productOrderId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionUserOrderDetailFragmentToUserOrderServiceFragment setPayPrice(@NonNull String payPrice) {
            // Checks at runtime because @NonNull alone does not stop a null argument. When this
            // throws, the map keeps its previous value.
            if (payPrice == null) {
                throw new IllegalArgumentException("Argument \"payPrice\" is marked as non-null but was passed a null value.");
            }
            arguments.put("payPrice", payPrice);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionUserOrderDetailFragmentToUserOrderServiceFragment setOutTradeNo(@NonNull String outTradeNo) {
            if (outTradeNo == null) {
                throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
            }
            arguments.put("outTradeNo", outTradeNo);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionUserOrderDetailFragmentToUserOrderServiceFragment setCreated(@NonNull String created) {
            if (created == null) {
                throw new IllegalArgumentException("Argument \"created\" is marked as non-null but was passed a null value.");
            }
            arguments.put("created", created);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionUserOrderDetailFragmentToUserOrderServiceFragment setPhoneNumber(@NonNull String phoneNumber) {
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Copies each present entry into a fresh Bundle under the same key, using putInt for
            // the id and putString for the strings. Each call therefore returns a new Bundle, and
            // edits to it do not reach the map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("productOrderId")) {
                // The cast unboxes the Integer that the constructor or setProductOrderId stored.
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

        @Override
        public int getActionId() {
            // Fixed for this class, so every instance reports the same id whatever its arguments
            // are.
            return R.id.action_userOrderDetailFragment_to_userOrderServiceFragment;
        }

        /**
         * Reads straight from the map. The constructor fills every key, so the getters return the
         * constructor values or those from later setters.
         */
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

        @Override
        public boolean equals(Object object) {
            // Two actions are equal when they share the class and, for each argument in turn,
            // agree on whether the key is present and on its value. They must also report the same
            // action id.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionUserOrderDetailFragmentToUserOrderServiceFragment that = (ActionUserOrderDetailFragmentToUserOrderServiceFragment) object;
            if (arguments.containsKey("productOrderId") != that.arguments.containsKey("productOrderId")) {
                return false;
            }
            if (getProductOrderId() != that.getProductOrderId()) {
                return false;
            }
            if (arguments.containsKey("payPrice") != that.arguments.containsKey("payPrice")) {
                return false;
            }
            // Null-safe string comparison: when this side is null, the two count as equal only if
            // the other side is also null.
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds the same fields that equals compares, using the 31 multiplier, so equal
            // actions hash alike. For example, starting from 1, a productOrderId of 5 gives 31*1+5
            // = 36, and the next step multiplies 36 by 31 before adding the payPrice hash.
            int result = 1;
            result = 31 * result + getProductOrderId();
            result = 31 * result + (getPayPrice() != null ? getPayPrice().hashCode() : 0);
            result = 31 * result + (getOutTradeNo() != null ? getOutTradeNo().hashCode() : 0);
            result = 31 * result + (getCreated() != null ? getCreated().hashCode() : 0);
            result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Puts the action id first, then every argument value, which makes logged actions easy
            // to tell apart.
            return "ActionUserOrderDetailFragmentToUserOrderServiceFragment(actionId=" + getActionId() + "){"
                    + "productOrderId=" + getProductOrderId()
                    + ", payPrice=" + getPayPrice()
                    + ", outTradeNo=" + getOutTradeNo()
                    + ", created=" + getCreated()
                    + ", phoneNumber=" + getPhoneNumber()
                    + "}";
        }
    }
}
