/*
 * Binds the item_country layout: a LinearLayoutCompat root containing a nested LinearLayoutCompat,
 * a country image and two text views. Either inflate overload returns bind's result. bind looks up
 * the four children by ID in a fixed order and stores them in final fields of a new binding. When
 * any lookup comes back null, the search stops and bind throws a NullPointerException reporting
 * that ID's resource name.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Found by ID like the other children, whereas rootView is the view passed to bind, cast to
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat countryLayout;

    @NonNull
    public final TextView itemAreaNumber;

    @NonNull
    public final ImageView itemCountry;

    @NonNull
    public final TextView itemCountryName;

    private ItemCountryBinding(@NonNull LinearLayoutCompat rootView,
                               @NonNull LinearLayoutCompat countryLayout,
                               @NonNull TextView itemAreaNumber, @NonNull ImageView itemCountry,
                               @NonNull TextView itemCountryName) {
        this.rootView = rootView;
        this.countryLayout = countryLayout;
        this.itemAreaNumber = itemAreaNumber;
        this.itemCountry = itemCountry;
        this.itemCountryName = itemCountryName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. The third argument is false,
        // so attachment, if wanted, happens on the next lines.
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        // Order matters only for which ID is reported. If both item_area_number and
        // item_country_name are missing, the message names item_area_number because it is searched
        // first.
        missingId: {
            id = R.id.country_layout;
            LinearLayoutCompat countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.item_area_number;
            TextView itemAreaNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemAreaNumber == null) {
                break missingId;
            }

            id = R.id.item_country;
            ImageView itemCountry = ViewBindings.findChildViewById(rootView, id);
            if (itemCountry == null) {
                break missingId;
            }

            id = R.id.item_country_name;
            TextView itemCountryName = ViewBindings.findChildViewById(rootView, id);
            if (itemCountryName == null) {
                break missingId;
            }

            return new ItemCountryBinding((LinearLayoutCompat) rootView, countryLayout, itemAreaNumber, itemCountry,
                    itemCountryName);
        }
        // getResourceName turns the integer ID into its package-qualified name, so the message
        // shows the layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
