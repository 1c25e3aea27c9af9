/*
 * Connects the dialog_batch_phone_result layout to typed fields: two buttons, a RecyclerView, a
 * HorizontalScrollView and a TextView. inflate produces the view tree and hands its root to bind.
 * bind checks the five children one after another, and the binding is only built if all of them
 * are found. Any missing view makes bind throw a NullPointerException that names the resource, so
 * a layout that lacks an expected ID fails as soon as it is bound rather than later when a field
 * is used.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogBatchPhoneResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button failAccountCopy;

    @NonNull
    public final RecyclerView phoneNumberList;

    @NonNull
    public final HorizontalScrollView phoneNumberListScroll;

    @NonNull
    public final TextView phoneSizeText;

    @NonNull
    public final Button pinCodeCopy;

    private DialogBatchPhoneResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button failAccountCopy,
            @NonNull RecyclerView phoneNumberList, @NonNull HorizontalScrollView phoneNumberListScroll,
            @NonNull TextView phoneSizeText, @NonNull Button pinCodeCopy) {
        this.rootView = rootView;
        this.failAccountCopy = failAccountCopy;
        this.phoneNumberList = phoneNumberList;
        this.phoneNumberListScroll = phoneNumberListScroll;
        this.phoneSizeText = phoneSizeText;
        this.pinCodeCopy = pinCodeCopy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBatchPhoneResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatchPhoneResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false so that the root itself, and not the
        // parent, comes back to be bound; when the caller asks to attach, addView does it
        // afterwards.
        View root = inflater.inflate(R.layout.dialog_batch_phone_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBatchPhoneResultBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // The labelled block collects the views in a fixed order, and the first failed lookup
        // jumps straight past the return. For example, if both phone_number_list and pin_code_copy
        // are absent, the loop stops at phone_number_list, so only that ID appears in the error.
        missingId: {
            id = R.id.fail_account_copy;
            Button failAccountCopy = ViewBindings.findChildViewById(rootView, id);
            if (failAccountCopy == null) {
                break missingId;
            }

            id = R.id.phone_number_list;
            RecyclerView phoneNumberList = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberList == null) {
                break missingId;
            }

            id = R.id.phone_number_list_scroll;
            HorizontalScrollView phoneNumberListScroll = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberListScroll == null) {
                break missingId;
            }

            id = R.id.phone_size_text;
            TextView phoneSizeText = ViewBindings.findChildViewById(rootView, id);
            if (phoneSizeText == null) {
                break missingId;
            }

            id = R.id.pin_code_copy;
            Button pinCodeCopy = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeCopy == null) {
                break missingId;
            }

            // All five lookups succeeded at this point. The cast requires the layout's root
            // element to be a ConstraintLayout.
            return new DialogBatchPhoneResultBinding((ConstraintLayout) rootView, failAccountCopy, phoneNumberList,
                    phoneNumberListScroll, phoneSizeText, pinCodeCopy);
        }
        // id was last set just before the lookup that failed, so the message names exactly that
        // view, as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
