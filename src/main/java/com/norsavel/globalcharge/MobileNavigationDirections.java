/*
 * Produces the navigation requests for the main graph: one argument-free request and five typed
 * request classes. Each static factory checks its arguments, stores them in a per-instance map,
 * and returns an object the navigation library turns into a destination change by reading
 * getActionId and getArguments. Setters change the stored values in place and return the same
 * object. The getters, the Bundle builder, equality, hashing and toString all read that one map,
 * so a value set through a setter shows up in each of them.
 */
package com.norsavel.globalcharge;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MobileNavigationDirections {
    private MobileNavigationDirections() {
    }

    /**
     * Needs no arguments, so the library's action-only directions supply just the action id with
     * an empty argument Bundle.
     */
    public static NavDirections actionNavigationLogin() {
        return new ActionOnlyNavDirections(R.id.action_navigation_login);
    }

    /**
     * Both strings must be non-null; the constructor throws IllegalArgumentException for either
     * one.
     */
    public static MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment actionNavigationHomeToUserOrderDetailFragment(String yqqNo, String outTradeNo) {
        return new MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment(yqqNo, outTradeNo);
    }

    public static MobileNavigationDirections.ActionNavigationToWebviewFragment actionNavigationToWebviewFragment(String loadUrl) {
        return new MobileNavigationDirections.ActionNavigationToWebviewFragment(loadUrl);
    }

    /**
     * Same argument rules as the country-guide factory, but the request points at a different
     * action id.
     */
    public static MobileNavigationDirections.ActionNavigationToChargeBatchFragment actionNavigationToChargeBatchFragment(String countryCode) {
        return new MobileNavigationDirections.ActionNavigationToChargeBatchFragment(countryCode);
    }

    public static MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment actionNavigationToCountryGuildItemFragment(String countryCode) {
        return new MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment(countryCode);
    }

    /**
     * Takes a primitive int, so there is no null check; any value, including zero or a negative
     * number, is stored as is.
     */
    public static MobileNavigationDirections.ActionNavigationToImageTextGuildFragment actionNavigationToImageTextGuildFragment(int newId) {
        return new MobileNavigationDirections.ActionNavigationToImageTextGuildFragment(newId);
    }

    public static class ActionNavigationToImageTextGuildFragment implements NavDirections {
        /**
         * Maps argument name to value; newId is kept as a boxed Integer, and the constructor
         * always stores it, so the key is present in every instance.
         */
        private final HashMap arguments;

        private ActionNavigationToImageTextGuildFragment(int newId) {
            this.arguments = new HashMap();
            // Autoboxes the int into an Integer so it fits the raw map.
            this.arguments.put("newId", newId);
        }

        /**
         * Replaces newId in place and returns this for chaining; the new value changes equals and
         * hashCode, so an instance held as a hash key should not be changed while stored.
         */
        @SuppressWarnings("MissingGetterMatchingBuilder")
        public MobileNavigationDirections.ActionNavigationToImageTextGuildFragment setNewId(int newId) {
            this.arguments.put("newId", newId);
            return this;
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("newId")) {
                // Unboxes the stored Integer and writes it with putInt, so the receiving side must
                // read newId as an int, not as a string.
                int newId = (Integer) this.arguments.get("newId");
                __result.putInt("newId", newId);
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_navigation_to_imageTextGuildFragment;
        }

        /**
         * Unboxes the stored value; because the constructor and setter are the only writers and
         * both store newId, the key is always present here.
         */
        public int getNewId() {
            return (Integer) this.arguments.get("newId");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MobileNavigationDirections.ActionNavigationToImageTextGuildFragment that = (MobileNavigationDirections.ActionNavigationToImageTextGuildFragment) object;
                // Checks key presence first, then compares the two unboxed ints with !=, and only
                // then the action id.
                if (this.arguments.containsKey("newId") != that.arguments.containsKey("newId")) {
                    return false;
                } else if (this.getNewId() != that.getNewId()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // For newId 5 the result is 31 * (31 + 5) + actionId, which is 1116 plus the action
            // id.
            result = 31 * result + this.getNewId();
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Produces text such as
            // ActionNavigationToImageTextGuildFragment(actionId=<number>){newId=5}, with the
            // action id printed as its raw integer.
            return "ActionNavigationToImageTextGuildFragment(actionId=" + this.getActionId() + "){newId=" + this.getNewId() + "}";
        }
    }

    public static class ActionNavigationToCountryGuildItemFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Rejects a null country code before storing it, so getArguments always writes a non-null
         * string under countryCode.
         */
        private ActionNavigationToCountryGuildItemFragment(String countryCode) {
            this.arguments = new HashMap();
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("countryCode", countryCode);
            }
        }

        /**
         * Replaces the code in place and returns this for chaining; a null throws before the put,
         * so the previous value stays.
         */
        @SuppressWarnings("MissingGetterMatchingBuilder")
        public MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment setCountryCode(String countryCode) {
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("countryCode", countryCode);
                return this;
            }
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Every construction path stores countryCode, so this branch is taken for each
            // instance built here.
            if (this.arguments.containsKey("countryCode")) {
                String countryCode = (String) this.arguments.get("countryCode");
                __result.putString("countryCode", countryCode);
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_navigation_to_countryGuildItemFragment;
        }

        @SuppressWarnings("unchecked")
        public String getCountryCode() {
            return (String) this.arguments.get("countryCode");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment that = (MobileNavigationDirections.ActionNavigationToCountryGuildItemFragment) object;
                if (this.arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
                    return false;
                } else if (this.getCountryCode() != null ? !this.getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // For code "DE" (hash 2177) the result is 31 * (31 + 2177) + actionId, which is 68448
            // plus the action id.
            result = 31 * result + (this.getCountryCode() != null ? this.getCountryCode().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavigationToCountryGuildItemFragment(actionId=" + this.getActionId() + "){countryCode=" + this.getCountryCode() + "}";
        }
    }

    public static class ActionNavigationToChargeBatchFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Uses the same argument name and checks as the country-guide class, so both build
         * identical Bundles for the same code; only getActionId tells them apart.
         */
        private ActionNavigationToChargeBatchFragment(String countryCode) {
            this.arguments = new HashMap();
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("countryCode", countryCode);
            }
        }

        /**
         * A null code throws before the put, so a failed call leaves the stored code as it was.
         */
        @SuppressWarnings("MissingGetterMatchingBuilder")
        public MobileNavigationDirections.ActionNavigationToChargeBatchFragment setCountryCode(String countryCode) {
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("countryCode", countryCode);
                return this;
            }
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("countryCode")) {
                String countryCode = (String) this.arguments.get("countryCode");
                __result.putString("countryCode", countryCode);
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_navigation_to_chargeBatchFragment;
        }

        @SuppressWarnings("unchecked")
        public String getCountryCode() {
            return (String) this.arguments.get("countryCode");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                // Because the type test above uses getClass, this class and the country-guide
                // class are never equal, even with the same code.
                MobileNavigationDirections.ActionNavigationToChargeBatchFragment that = (MobileNavigationDirections.ActionNavigationToChargeBatchFragment) object;
                if (this.arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
                    return false;
                } else if (this.getCountryCode() != null ? !this.getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Uses the same formula as the country-guide class, so for one code the two hashes
            // differ only by their action ids.
            result = 31 * result + (this.getCountryCode() != null ? this.getCountryCode().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavigationToChargeBatchFragment(actionId=" + this.getActionId() + "){countryCode=" + this.getCountryCode() + "}";
        }
    }

    public static class ActionNavigationHomeToUserOrderDetailFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Checks yqqNo before outTradeNo, so when both are null the message names yqqNo; after a
         * throw no instance reaches the caller, so the partly filled map is never seen.
         */
        private ActionNavigationHomeToUserOrderDetailFragment(String yqqNo, String outTradeNo) {
            this.arguments = new HashMap();
            if (yqqNo == null) {
                throw new IllegalArgumentException("Argument \"yqqNo\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("yqqNo", yqqNo);
                if (outTradeNo == null) {
                    throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("outTradeNo", outTradeNo);
                }
            }
        }

        /**
         * Each setter replaces one argument and leaves the other untouched; a null throws before
         * anything is stored.
         */
        @SuppressWarnings("MissingGetterMatchingBuilder")
        public MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment setYqqNo(String yqqNo) {
            if (yqqNo == null) {
                throw new IllegalArgumentException("Argument \"yqqNo\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("yqqNo", yqqNo);
                return this;
            }
        }

        @SuppressWarnings("MissingGetterMatchingBuilder")
        public MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment setOutTradeNo(String outTradeNo) {
            if (outTradeNo == null) {
                throw new IllegalArgumentException("Argument \"outTradeNo\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("outTradeNo", outTradeNo);
                return this;
            }
        }

        /**
         * Writes both strings under their own names; the receiving side reads them back from the
         * Bundle with the same keys.
         */
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("yqqNo")) {
                String yqqNo = (String) this.arguments.get("yqqNo");
                __result.putString("yqqNo", yqqNo);
            }

            if (this.arguments.containsKey("outTradeNo")) {
                String outTradeNo = (String) this.arguments.get("outTradeNo");
                __result.putString("outTradeNo", outTradeNo);
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_navigation_home_to_userOrderDetailFragment;
        }

        @SuppressWarnings("unchecked")
        public String getYqqNo() {
            return (String) this.arguments.get("yqqNo");
        }

        @SuppressWarnings("unchecked")
        public String getOutTradeNo() {
            return (String) this.arguments.get("outTradeNo");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment that = (MobileNavigationDirections.ActionNavigationHomeToUserOrderDetailFragment) object;
                // Compares yqqNo first and outTradeNo second, each by presence and then by
                // null-safe value, and only then the action id.
                if (this.arguments.containsKey("yqqNo") != that.arguments.containsKey("yqqNo")) {
                    return false;
                } else if (this.getYqqNo() != null ? !this.getYqqNo().equals(that.getYqqNo()) : that.getYqqNo() != null) {
                    return false;
                } else if (this.arguments.containsKey("outTradeNo") != that.arguments.containsKey("outTradeNo")) {
                    return false;
                } else if (this.getOutTradeNo() != null ? !this.getOutTradeNo().equals(that.getOutTradeNo()) : that.getOutTradeNo() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Folds three values in order: with hashes 1 for yqqNo and 2 for outTradeNo the result
            // is 31 * (31 * 32 + 2) + actionId, that is 30814 plus the id, while swapping the
            // strings gives 31744 plus the id.
            result = 31 * result + (this.getYqqNo() != null ? this.getYqqNo().hashCode() : 0);
            result = 31 * result + (this.getOutTradeNo() != null ? this.getOutTradeNo().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Lists both values, comma-separated, after the action id.
            return "ActionNavigationHomeToUserOrderDetailFragment(actionId=" + this.getActionId() + "){yqqNo=" + this.getYqqNo() + ", outTradeNo=" + this.getOutTradeNo() + "}";
        }
    }

    /**
     * Carries the same argument and checks as the login graph's web view request, but it is a
     * separate class, so by the getClass test in each equals an instance of one is never equal to
     * one of the other.
     */
    public static class ActionNavigationToWebviewFragment implements NavDirections {
        private final HashMap arguments;

        private ActionNavigationToWebviewFragment(String loadUrl) {
            this.arguments = new HashMap();
            // A null address throws before the map is touched, so the loadUrl key exists in every
            // instance that is returned.
            if (loadUrl == null) {
                throw new IllegalArgumentException("Argument \"loadUrl\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("loadUrl", loadUrl);
            }
        }

        /**
         * Overwrites the address in place for chaining; a null throws and keeps the earlier value.
         */
        @SuppressWarnings("MissingGetterMatchingBuilder")
        public MobileNavigationDirections.ActionNavigationToWebviewFragment setLoadUrl(String loadUrl) {
            if (loadUrl == null) {
                throw new IllegalArgumentException("Argument \"loadUrl\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("loadUrl", loadUrl);
                return this;
            }
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present, so the Bundle always holds loadUrl as a string for the
            // destination to read.
            if (this.arguments.containsKey("loadUrl")) {
                String loadUrl = (String) this.arguments.get("loadUrl");
                __result.putString("loadUrl", loadUrl);
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_navigation_to_webviewFragment;
        }

        @SuppressWarnings("unchecked")
        public String getLoadUrl() {
            return (String) this.arguments.get("loadUrl");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MobileNavigationDirections.ActionNavigationToWebviewFragment that = (MobileNavigationDirections.ActionNavigationToWebviewFragment) object;
                if (this.arguments.containsKey("loadUrl") != that.arguments.containsKey("loadUrl")) {
                    return false;
                } else if (this.getLoadUrl() != null ? !this.getLoadUrl().equals(that.getLoadUrl()) : that.getLoadUrl() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // For address "a" (hash 97) the result is 31 * 128 + actionId, which is 3968 plus the
            // action id, the same formula as the login graph's class.
            result = 31 * result + (this.getLoadUrl() != null ? this.getLoadUrl().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavigationToWebviewFragment(actionId=" + this.getActionId() + "){loadUrl=" + this.getLoadUrl() + "}";
        }
    }
}
