/*
 * Builds the request that carries a page address to the web view destination from the login graph.
 * A caller gets an instance from the static factory, may replace the address with the chaining
 * setter, and hands it to the navigation library, which reads getActionId and getArguments. The
 * getter, the Bundle builder, equality and hashing all read the same argument map.
 */
package com.norsavel.globalcharge;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class LoginNavigationDirections {
    private LoginNavigationDirections() {
    }

    public static ActionNavigationToWebviewFragment actionNavigationToWebviewFragment(String loadUrl) {
        return new ActionNavigationToWebviewFragment(loadUrl);
    }

    public static class ActionNavigationToWebviewFragment implements NavDirections {
        /**
         * Holds argument values under the same names used as Bundle keys; the constructor always
         * stores loadUrl, so every instance has that key.
         */
        private final HashMap arguments;

        private ActionNavigationToWebviewFragment(String loadUrl) {
            this.arguments = new HashMap();
            // A null address is refused here, so getArguments never writes a null string into the
            // Bundle.
            if (loadUrl == null) {
                throw new IllegalArgumentException("Argument \"loadUrl\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("loadUrl", loadUrl);
            }
        }

        /**
         * Overwrites the address in place and returns the same object for chaining; a null throws
         * and keeps the old value, and a new value changes equals and hashCode.
         */
        @SuppressWarnings("MissingGetterMatchingBuilder")
        public ActionNavigationToWebviewFragment setLoadUrl(String loadUrl) {
            if (loadUrl == null) {
                throw new IllegalArgumentException("Argument \"loadUrl\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("loadUrl", loadUrl);
                return this;
            }
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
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

        /**
         * Two requests are equal only if they are the same class, agree on whether loadUrl is
         * present and on its value, and share the action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionNavigationToWebviewFragment that = (ActionNavigationToWebviewFragment) object;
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
            // With address "a" (hash 97) the result is 31 * (31 + 97) + actionId, which is 3968
            // plus the action id.
            result = 31 * result + (this.getLoadUrl() != null ? this.getLoadUrl().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavigationToWebviewFragment(actionId=" + this.getActionId() + "){loadUrl=" + this.getLoadUrl() + "}";
        }
    }
}
