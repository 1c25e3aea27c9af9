/*
 * Binds the item_carrier layout, a LinearLayoutCompat row with an image, a radio button and a text
 * view. The inflate overloads supply the root, and bind resolves the three children by ID, in that
 * order, into final fields. The first child not found ends the search, and bind throws a
 * NullPointerException naming its resource instead of returning a binding.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemCarrierBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView selectedCarrierImage;

    /**
     * Typed as RadioButton, so the view with ID selected_carrier_radio must be a RadioButton or a
     * subclass of it. Any other type fails with a ClassCastException in bind.
     */
    @NonNull
    public final RadioButton selectedCarrierRadio;

    @NonNull
    public final TextView selectedCarrierText;

    /**
     * Private. bind is the only caller shown, and it passes only views it has already found, so
     * none of the fields is null.
     */
    private ItemCarrierBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView selectedCarrierImage,
                               @NonNull RadioButton selectedCarrierRadio,
                               @NonNull TextView selectedCarrierText) {
        this.rootView = rootView;
        this.selectedCarrierImage = selectedCarrierImage;
        this.selectedCarrierRadio = selectedCarrierRadio;
        this.selectedCarrierText = selectedCarrierText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarrierBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_carrier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarrierBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        // For instance, with the image found but the radio button missing, the break leaves id at
        // selected_carrier_radio, and selected_carrier_text is never looked up.
        missingId: {
            id = R.id.selected_carrier_image;
            ImageView selectedCarrierImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedCarrierImage == null) {
                break missingId;
            }

            id = R.id.selected_carrier_radio;
            RadioButton selectedCarrierRadio = ViewBindings.findChildViewById(rootView, id);
            if (selectedCarrierRadio == null) {
                break missingId;
            }

            id = R.id.selected_carrier_text;
            TextView selectedCarrierText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCarrierText == null) {
                break missingId;
            }

            return new ItemCarrierBinding((LinearLayoutCompat) rootView, selectedCarrierImage, selectedCarrierRadio,
                    selectedCarrierText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
