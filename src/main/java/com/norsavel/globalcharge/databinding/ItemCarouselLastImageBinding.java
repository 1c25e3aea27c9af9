/*
 * Binds the item_carousel_last_image layout, whose ConstraintLayout root holds two MaterialButton
 * views, more_news and service. Either inflate overload ends in bind, which finds both buttons by
 * ID in that order and builds the binding only when both exist. A missing button stops the lookup
 * and becomes a NullPointerException that carries its resource name.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavel.globalcharge.R;

public final class ItemCarouselLastImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton moreNews;

    @NonNull
    public final MaterialButton service;

    private ItemCarouselLastImageBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialButton moreNews, @NonNull MaterialButton service) {
        this.rootView = rootView;
        this.moreNews = moreNews;
        this.service = service;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarouselLastImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarouselLastImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing the parent with false gives the root layout parameters suited to that parent
        // without adding it. addView below attaches it only on request.
        View root = inflater.inflate(R.layout.item_carousel_last_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarouselLastImageBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        // If more_news is absent, the block exits at once with id still on more_news, and service
        // is not searched. If only service is absent, id has already moved on to service.
        missingId: {
            id = R.id.more_news;
            MaterialButton moreNews = ViewBindings.findChildViewById(rootView, id);
            if (moreNews == null) {
                break missingId;
            }

            id = R.id.service;
            MaterialButton service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }

            return new ItemCarouselLastImageBinding((ConstraintLayout) rootView, moreNews, service);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
