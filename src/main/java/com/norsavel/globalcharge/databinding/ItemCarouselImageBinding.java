/*
 * Binds the item_carousel_image layout, a LinearLayoutCompat root with a single required
 * ImageView. The inflate overloads build the root and pass it to bind, which finds the image by ID
 * and throws a NullPointerException with its resource name if it is absent.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemCarouselImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView itemImage;

    private ItemCarouselImageBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView itemImage) {
        this.rootView = rootView;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarouselImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_carousel_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarouselImageBinding bind(@NonNull View rootView) {
        // With only one view to find, no labelled block is needed: the check and the throw sit
        // inline.
        int id = R.id.item_image;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the lookup, so a missing image is reported before a root of the
        // wrong type would raise a ClassCastException.
        return new ItemCarouselImageBinding((LinearLayoutCompat) rootView, itemImage);
    }
}
