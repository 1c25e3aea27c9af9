/*
 * Lets the order list screen reach shared navigation actions through static methods. Each method
 * forwards its arguments to the matching MobileNavigationDirections factory and returns that
 * result unchanged. The class holds no state and adds no checks, so the argument rules of those
 * factories apply as they are.
 */
package com.norsavel.globalcharge.view.fragments.dashboard;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.norsavel.globalcharge.MobileNavigationDirections;

public class UserOrderFragmentDirections {

    /**
     * The private constructor means the class is never instantiated; it offers only static access.
     */
    private UserOrderFragmentDirections() {
    }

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

    /**
     * newId is a plain int, so no null case arises here, unlike the String parameters of the
     * methods above.
     */
    @NonNull
    public static MobileNavigationDirections.ActionNavigationToImageTextGuildFragment actionNavigationToImageTextGuildFragment(int newId) {
        return MobileNavigationDirections.actionNavigationToImageTextGuildFragment(newId);
    }
}
