/*
 * Connects the dialog_batch_order_down layout to typed fields for its button and text input. Both
 * inflate overloads build the view tree and pass its root to bind, which looks up each child by ID
 * and either builds the binding or throws naming the first ID it could not find. Callers reach the
 * root through getRoot and the children through the public fields.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogBatchOrderDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button downButton;

    @NonNull
    public final EditText emailText;

    /**
     * The constructor is private and is called only from bind, so any instance holds views that
     * bind has already checked are not null.
     */
    private DialogBatchOrderDownBinding(@NonNull ConstraintLayout rootView, @NonNull Button downButton,
            @NonNull EditText emailText) {
        this.rootView = rootView;
        this.downButton = downButton;
        this.emailText = emailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBatchOrderDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatchOrderDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false, even when attaching, so the inflater returns the new
        // root rather than the parent; that root is then added by hand and passed to bind.
        View root = inflater.inflate(R.layout.dialog_batch_order_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBatchOrderDownBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.down_button;
            Button downButton = ViewBindings.findChildViewById(rootView, id);
            if (downButton == null) {
                break missingId;
            }

            id = R.id.email_text;
            EditText emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            // This cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new DialogBatchOrderDownBinding((ConstraintLayout) rootView, downButton, emailText);
        }
        // Reached only through a break, so id still holds the ID whose lookup failed;
        // getResourceName turns it into readable text of the form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
