/*
 * Binds the point_coupon_fragment layout to typed fields: two CardView sections, each with a
 * SwitchCompat and accompanying TextViews. inflate builds the tree and calls bind. bind resolves
 * all eight required ids below the root and throws on the first one missing, so each field of a
 * binding it returns is non-null. The root must be a ConstraintLayout, and the fields are fixed
 * once the private constructor sets them.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

/**
 * Holds the views of one inflated point_coupon_fragment tree; instances come only from bind.
 */
public final class PointCouponFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two switches are separate views, and nothing in the binding couples them; any rule
     * between their states is left to the code that uses them.
     */
    @NonNull
    public final SwitchCompat couponsSwitch;

    @NonNull
    public final TextView couponsSwitchText;

    @NonNull
    public final CardView couponsView;

    @NonNull
    public final TextView getPointStudy;

    @NonNull
    public final TextView pointSub;

    @NonNull
    public final SwitchCompat pointSwitch;

    @NonNull
    public final TextView pointText;

    @NonNull
    public final CardView pointView;

    /**
     * Parameters include two SwitchCompat, two CardView and four TextView arguments, so swapping
     * same-typed ones would compile unnoticed; keep the order matched to the call in bind.
     */
    private PointCouponFragmentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull SwitchCompat couponsSwitch, @NonNull TextView couponsSwitchText,
                                       @NonNull CardView couponsView, @NonNull TextView getPointStudy,
                                       @NonNull TextView pointSub, @NonNull SwitchCompat pointSwitch,
                                       @NonNull TextView pointText, @NonNull CardView pointView) {
        this.rootView = rootView;
        this.couponsSwitch = couponsSwitch;
        this.couponsSwitchText = couponsSwitchText;
        this.couponsView = couponsView;
        this.getPointStudy = getPointStudy;
        this.pointSub = pointSub;
        this.pointSwitch = pointSwitch;
        this.pointText = pointText;
        this.pointView = pointView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static PointCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing parent to the inflater with attach set to false gives the root the parent's
        // layout params. The addView below then attaches it only on request, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.point_coupon_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a tree inflated elsewhere. Its root must be a ConstraintLayout, or the cast below
     * throws ClassCastException after the lookups pass.
     */
    @NonNull
    public static PointCouponFragmentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        // The labeled block is the single failure exit. Breaking out leaves id set to the id whose
        // lookup returned null.
        missingId:
        {
            // Lookups run in this order and stop at the first null. If coupons_view and point_text
            // were both missing, the message would name coupons_view only.
            id = R.id.coupons_switch;
            // Searches the descendants of rootView, not the root itself. A view of another class
            // under this id makes the assignment throw ClassCastException.
            SwitchCompat couponsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (couponsSwitch == null) {
                break missingId;
            }

            id = R.id.coupons_switch_text;
            TextView couponsSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (couponsSwitchText == null) {
                break missingId;
            }

            id = R.id.coupons_view;
            CardView couponsView = ViewBindings.findChildViewById(rootView, id);
            if (couponsView == null) {
                break missingId;
            }

            id = R.id.get_point_study;
            TextView getPointStudy = ViewBindings.findChildViewById(rootView, id);
            if (getPointStudy == null) {
                break missingId;
            }

            id = R.id.point_sub;
            TextView pointSub = ViewBindings.findChildViewById(rootView, id);
            if (pointSub == null) {
                break missingId;
            }

            id = R.id.point_switch;
            SwitchCompat pointSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pointSwitch == null) {
                break missingId;
            }

            id = R.id.point_text;
            TextView pointText = ViewBindings.findChildViewById(rootView, id);
            if (pointText == null) {
                break missingId;
            }

            id = R.id.point_view;
            CardView pointView = ViewBindings.findChildViewById(rootView, id);
            if (pointView == null) {
                break missingId;
            }

            // Reached only after all eight lookups found their views.
            return new PointCouponFragmentBinding((ConstraintLayout) rootView, couponsSwitch,
                    couponsSwitchText, couponsView, getPointStudy, pointSub, pointSwitch, pointText,
                    pointView);
        }
        // Builds the message from the resource name of the id that failed, so the layout mismatch
        // is named in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
