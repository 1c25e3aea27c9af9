/*
 * Gives typed access to the views of the order_record_list layout: a RecyclerView, an ImageView, a
 * toolbar inside an AppBarLayout, and a title TextView. The inflate overloads build the tree and
 * delegate to bind. bind looks up each required id below the root and throws on the first one
 * absent, so every field of a binding it returns is non-null. The root of the layout must be a
 * ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norsavel.globalcharge.R;

public final class OrderRecordListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat2;

    @NonNull
    public final ImageView noData;

    @NonNull
    public final Toolbar orderRecordToolbar;

    @NonNull
    public final AppBarLayout orderRecordToolbarLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Called only from bind once all six views are found; the argument order must match the call
     * there.
     */
    private OrderRecordListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull ImageView noData,
                                   @NonNull Toolbar orderRecordToolbar,
                                   @NonNull AppBarLayout orderRecordToolbarLayout,
                                   @NonNull RecyclerView rvList, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.noData = noData;
        this.orderRecordToolbar = orderRecordToolbar;
        this.orderRecordToolbarLayout = orderRecordToolbarLayout;
        this.rvList = rvList;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root carries no layout params from a container.
     */
    @NonNull
    public static OrderRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, and only when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.order_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree whose root is a ConstraintLayout; another root type fails
     * at the cast after all lookups succeed.
     */
    @NonNull
    public static OrderRecordListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        // Each failed lookup breaks here with id set to the view just tried, which skips the
        // constructor and leads to the throw.
        missingId:
        {
            // Lookups stop at the first null in this order. For example, if no_data and rv_list
            // were both absent, only no_data would be reported.
            id = R.id.linearLayoutCompat2;
            LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat2 == null) {
                break missingId;
            }

            id = R.id.no_data;
            ImageView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.order_record_toolbar;
            Toolbar orderRecordToolbar = ViewBindings.findChildViewById(rootView, id);
            if (orderRecordToolbar == null) {
                break missingId;
            }

            id = R.id.order_record_toolbar_layout;
            AppBarLayout orderRecordToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderRecordToolbarLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views.
            return new OrderRecordListBinding((ConstraintLayout) rootView, linearLayoutCompat2, noData,
                    orderRecordToolbar, orderRecordToolbarLayout, rvList, toolbarTitle);
        }
        // Converts the numeric id into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
