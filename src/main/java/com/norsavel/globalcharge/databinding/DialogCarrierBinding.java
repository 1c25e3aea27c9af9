/*
 * Connects the dialog_carrier layout to typed fields: a RecyclerView, an ImageButton and two
 * TextViews. inflate produces the view tree without attaching it during inflation and then passes
 * the root to bind. bind finds each child by ID and creates the binding only when all four are
 * present. Otherwise it throws, naming the first missing ID.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogCarrierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView carrierList;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final TextView queryCarrier;

    @NonNull
    public final TextView selectCarrierHeaderTitle;

    /**
     * The constructor is private and is reached only through bind, which checks every argument for
     * null first.
     */
    private DialogCarrierBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView carrierList,
            @NonNull ImageButton close, @NonNull TextView queryCarrier, @NonNull TextView selectCarrierHeaderTitle) {
        this.rootView = rootView;
        this.carrierList = carrierList;
        this.close = close;
        this.queryCarrier = queryCarrier;
        this.selectCarrierHeaderTitle = selectCarrierHeaderTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCarrierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done through addView after inflation rather than by the inflater, so bind
        // always receives the inflated layout root whichever overload was used.
        View root = inflater.inflate(R.layout.dialog_carrier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCarrierBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing one is reported by its ID.
        int id;
        // The lookups run in the order carrier_list, close, query_carrier,
        // select_carrier_header_title. If close and query_carrier are both missing, the break at
        // close skips the rest, and only close is reported.
        missingId: {
            id = R.id.carrier_list;
            RecyclerView carrierList = ViewBindings.findChildViewById(rootView, id);
            if (carrierList == null) {
                break missingId;
            }

            id = R.id.close;
            ImageButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.query_carrier;
            TextView queryCarrier = ViewBindings.findChildViewById(rootView, id);
            if (queryCarrier == null) {
                break missingId;
            }

            id = R.id.select_carrier_header_title;
            TextView selectCarrierHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectCarrierHeaderTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout at the root of dialog_carrier; any other root
            // class throws ClassCastException.
            return new DialogCarrierBinding((ConstraintLayout) rootView, carrierList, close, queryCarrier,
                    selectCarrierHeaderTitle);
        }
        // For a missing close button the message ends with the resource name in package:id/close
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
