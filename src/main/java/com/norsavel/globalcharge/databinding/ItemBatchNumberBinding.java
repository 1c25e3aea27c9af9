/*
 * Binds the item_batch_number layout, a LinearLayoutCompat row of ten child views: three text
 * views, each paired with an image view, one more image view, a LinearLayout and two check boxes.
 * Both inflate overloads produce the root view and hand it to bind. bind resolves every child by
 * ID and returns a binding that holds direct references to them. Lookups run in a fixed order and
 * stop at the first absent ID, raising a NullPointerException whose message carries that ID's
 * resource name. No state is kept beyond the final view references set in the constructor.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemBatchNumberBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to LinearLayoutCompat only after
     * every child is found, so a root of another type fails with a ClassCastException at that
     * point.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final ImageView accountTextLine;

    /**
     * Typed as a plain LinearLayout, so the view with this ID must be a LinearLayout or a subclass
     * of it. findChildViewById's result is assigned through generic inference, so a type mismatch
     * shows up as a ClassCastException at that assignment in bind.
     */
    @NonNull
    public final LinearLayout itemNumberOperationRadio;

    @NonNull
    public final ImageView pinCodeSplit;

    @NonNull
    public final TextView pinText;

    @NonNull
    public final ImageView pinTextLine;

    @NonNull
    public final CheckBox remove;

    @NonNull
    public final CheckBox removeDuplicates;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView statusTextLine;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument is non-null.
     */
    private ItemBatchNumberBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView accountText,
                                   @NonNull ImageView accountTextLine,
                                   @NonNull LinearLayout itemNumberOperationRadio,
                                   @NonNull ImageView pinCodeSplit, @NonNull TextView pinText,
                                   @NonNull ImageView pinTextLine, @NonNull CheckBox remove,
                                   @NonNull CheckBox removeDuplicates, @NonNull TextView statusText,
                                   @NonNull ImageView statusTextLine) {
        this.rootView = rootView;
        this.accountText = accountText;
        this.accountTextLine = accountTextLine;
        this.itemNumberOperationRadio = itemNumberOperationRadio;
        this.pinCodeSplit = pinCodeSplit;
        this.pinText = pinText;
        this.pinTextLine = pinTextLine;
        this.remove = remove;
        this.removeDuplicates = removeDuplicates;
        this.statusText = statusText;
        this.statusTextLine = statusTextLine;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBatchNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBatchNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_batch_number, parent, false);
        // parent.addView is called directly, so passing attachToParent as true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBatchNumberBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        // Ten lookups run in declaration order. If, say, account_text and account_text_line are
        // found but item_number_operation_radio is absent, the block exits with id set to that
        // third ID, and the remaining seven are never searched.
        missingId: {
            id = R.id.account_text;
            TextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.account_text_line;
            ImageView accountTextLine = ViewBindings.findChildViewById(rootView, id);
            if (accountTextLine == null) {
                break missingId;
            }

            id = R.id.item_number_operation_radio;
            LinearLayout itemNumberOperationRadio = ViewBindings.findChildViewById(rootView, id);
            if (itemNumberOperationRadio == null) {
                break missingId;
            }

            id = R.id.pin_code_split;
            ImageView pinCodeSplit = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeSplit == null) {
                break missingId;
            }

            id = R.id.pin_text;
            TextView pinText = ViewBindings.findChildViewById(rootView, id);
            if (pinText == null) {
                break missingId;
            }

            id = R.id.pin_text_line;
            ImageView pinTextLine = ViewBindings.findChildViewById(rootView, id);
            if (pinTextLine == null) {
                break missingId;
            }

            id = R.id.remove;
            CheckBox remove = ViewBindings.findChildViewById(rootView, id);
            if (remove == null) {
                break missingId;
            }

            id = R.id.remove_duplicates;
            CheckBox removeDuplicates = ViewBindings.findChildViewById(rootView, id);
            if (removeDuplicates == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.status_text_line;
            ImageView statusTextLine = ViewBindings.findChildViewById(rootView, id);
            if (statusTextLine == null) {
                break missingId;
            }

            return new ItemBatchNumberBinding((LinearLayoutCompat) rootView, accountText, accountTextLine,
                    itemNumberOperationRadio, pinCodeSplit, pinText, pinTextLine, remove, removeDuplicates,
                    statusText, statusTextLine);
        }
        // Reached only through a break, so id is the first missing view. Its full resource name,
        // not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
