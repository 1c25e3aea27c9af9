/*
 * Binds the user_coupon_fragment layout to typed fields: a toolbar in an AppBarLayout, a title
 * TextView, a TabLayout and a ViewPager2. The inflate overloads build the tree and pass it to
 * bind. bind finds every required id below the root and throws on the first one missing, so a
 * binding it returns has all five views. The root must be a ConstraintLayout.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsavel.globalcharge.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class UserCouponFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar orderCouponToolbar;

    @NonNull
    public final AppBarLayout orderCouponToolbarLayout;

    /**
     * The binding only holds tabLayout and viewpager; it does not connect them, so linking the
     * tabs to the pages is up to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ViewPager2 viewpager;

    private UserCouponFragmentBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Toolbar orderCouponToolbar, @NonNull AppBarLayout orderCouponToolbarLayout,
                                      @NonNull TabLayout tabLayout, @NonNull TextView toolbarTitle,
                                      @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.orderCouponToolbar = orderCouponToolbar;
        this.orderCouponToolbarLayout = orderCouponToolbarLayout;
        this.tabLayout = tabLayout;
        this.toolbarTitle = toolbarTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params are applied to the root.
     */
    @NonNull
    public static UserCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params at this point. It is attached below
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.user_coupon_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds any existing tree with a ConstraintLayout root; any other root type throws at the cast
     * after the lookups succeed.
     */
    @NonNull
    public static UserCouponFragmentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        // A failed lookup breaks out with id still set to that view's id, which skips the
        // constructor and goes to the throw.
        missingId:
        {
            // Lookups go in this order and stop at the first null. For example, with tabLayout and
            // viewpager both missing, only tabLayout is reported.
            id = R.id.order_coupon_toolbar;
            Toolbar orderCouponToolbar = ViewBindings.findChildViewById(rootView, id);
            if (orderCouponToolbar == null) {
                break missingId;
            }

            id = R.id.order_coupon_toolbar_layout;
            AppBarLayout orderCouponToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderCouponToolbarLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all five views were found.
            return new UserCouponFragmentBinding((ConstraintLayout) rootView, orderCouponToolbar,
                    orderCouponToolbarLayout, tabLayout, toolbarTitle, viewpager);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
