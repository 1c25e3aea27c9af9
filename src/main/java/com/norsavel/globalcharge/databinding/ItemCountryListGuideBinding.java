/*
 * Binds the item_country_list_guide layout, which exposes only its ConstraintLayout root; no child
 * views are looked up. The inflate overloads produce that root, and bind wraps it after a null
 * check.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsavel.globalcharge.R;

public final class ItemCountryListGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemCountryListGuideBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryListGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryListGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country_list_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryListGuideBinding bind(@NonNull View rootView) {
        // This is the only check bind makes, since no children are required. A null root fails
        // here with the message rootView instead of producing a binding with no root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
        return new ItemCountryListGuideBinding((ConstraintLayout) rootView);
    }
}
