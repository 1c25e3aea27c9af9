/*
 * Binds the item_coupon layout, a CardView root holding a LinearLayoutCompat body and ten text
 * views. Both inflate overloads inflate the layout and return bind's result. bind resolves each
 * child by ID in a fixed order into final fields. couponCardView is not searched for: bind takes
 * it from the root itself, so it and getRoot refer to the same CardView. Any missing child ends
 * the lookups, and bind throws a NullPointerException naming that child's resource.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayoutCompat couponBodyLayout;

    /**
     * Always the same object as rootView, because bind passes the cast root for both. Changes made
     * through either reference affect the one view.
     */
    @NonNull
    public final CardView couponCardView;

    @NonNull
    public final TextView couponDetailButton;

    @NonNull
    public final TextView couponExpire;

    @NonNull
    public final TextView couponInfo;

    @NonNull
    public final TextView couponPriceCondition;

    @NonNull
    public final TextView couponScopeCondition;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final TextView couponType;

    @NonNull
    public final TextView couponValue;

    @NonNull
    public final TextView productTypeCondition;

    @NonNull
    public final TextView useCouponEvent;

    /**
     * Private. bind builds every instance and has checked each view argument for null before
     * calling it, except couponCardView, which is the root itself.
     */
    private ItemCouponBinding(@NonNull CardView rootView, @NonNull LinearLayoutCompat couponBodyLayout,
                              @NonNull CardView couponCardView, @NonNull TextView couponDetailButton,
                              @NonNull TextView couponExpire, @NonNull TextView couponInfo,
                              @NonNull TextView couponPriceCondition, @NonNull TextView couponScopeCondition,
                              @NonNull TextView couponTitle, @NonNull TextView couponType,
                              @NonNull TextView couponValue, @NonNull TextView productTypeCondition,
                              @NonNull TextView useCouponEvent) {
        this.rootView = rootView;
        this.couponBodyLayout = couponBodyLayout;
        this.couponCardView = couponCardView;
        this.couponDetailButton = couponDetailButton;
        this.couponExpire = couponExpire;
        this.couponInfo = couponInfo;
        this.couponPriceCondition = couponPriceCondition;
        this.couponScopeCondition = couponScopeCondition;
        this.couponTitle = couponTitle;
        this.couponType = couponType;
        this.couponValue = couponValue;
        this.productTypeCondition = productTypeCondition;
        this.useCouponEvent = useCouponEvent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment by delegating to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent shapes the root's layout parameters without the root being attached.
        // Attachment, if asked for, follows through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        // Eleven views are required, ten of them by lookup. For example, if coupon_body_layout
        // through coupon_title are found but coupon_type is absent, id is left on coupon_type and
        // the last three lookups are skipped.
        missingId: {
            id = R.id.coupon_body_layout;
            LinearLayoutCompat couponBodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponBodyLayout == null) {
                break missingId;
            }

            // The root doubles as the card view, so there is no lookup or null check. A root that
            // is not a CardView fails this cast with a ClassCastException before any text view is
            // searched.
            CardView couponCardView = (CardView) rootView;

            id = R.id.coupon_detail_button;
            TextView couponDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (couponDetailButton == null) {
                break missingId;
            }

            id = R.id.coupon_expire;
            TextView couponExpire = ViewBindings.findChildViewById(rootView, id);
            if (couponExpire == null) {
                break missingId;
            }

            id = R.id.coupon_info;
            TextView couponInfo = ViewBindings.findChildViewById(rootView, id);
            if (couponInfo == null) {
                break missingId;
            }

            id = R.id.coupon_price_condition;
            TextView couponPriceCondition = ViewBindings.findChildViewById(rootView, id);
            if (couponPriceCondition == null) {
                break missingId;
            }

            id = R.id.coupon_scope_condition;
            TextView couponScopeCondition = ViewBindings.findChildViewById(rootView, id);
            if (couponScopeCondition == null) {
                break missingId;
            }

            id = R.id.coupon_title;
            TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
            if (couponTitle == null) {
                break missingId;
            }

            id = R.id.coupon_type;
            TextView couponType = ViewBindings.findChildViewById(rootView, id);
            if (couponType == null) {
                break missingId;
            }

            id = R.id.coupon_value;
            TextView couponValue = ViewBindings.findChildViewById(rootView, id);
            if (couponValue == null) {
                break missingId;
            }

            id = R.id.product_type_condition;
            TextView productTypeCondition = ViewBindings.findChildViewById(rootView, id);
            if (productTypeCondition == null) {
                break missingId;
            }

            id = R.id.use_coupon_event;
            TextView useCouponEvent = ViewBindings.findChildViewById(rootView, id);
            if (useCouponEvent == null) {
                break missingId;
            }

            // Casts rootView a second time for the root field. The result is the same reference as
            // couponCardView.
            return new ItemCouponBinding((CardView) rootView, couponBodyLayout, couponCardView, couponDetailButton,
                    couponExpire, couponInfo, couponPriceCondition, couponScopeCondition, couponTitle, couponType,
                    couponValue, productTypeCondition, useCouponEvent);
        }
        // Reached only through a break. The resource name of the first missing ID becomes part of
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
