/*
 * Binds the order_dispute layout to typed fields, so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind resolves every
 * required id below the root and throws if any is absent, so a binding it returns never holds a
 * null view. The fields are final and set once by the private constructor, which ties a binding to
 * the one tree it was built from; a new tree needs a fresh inflate or bind. getRoot returns the
 * ScrollView that must sit at the top of the layout.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norsavel.globalcharge.R;

/**
 * Holds the views of one inflated order_dispute tree; instances come only from bind, because the
 * constructor is private.
 */
public final class OrderDisputeBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
     * as a plain View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView appNameTitleCard;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayoutCompat compatLinear;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final ConstraintLayout disputeService;

    @NonNull
    public final TextView disputeTitle;

    @NonNull
    public final TextView expand;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView orderDetailDate;

    @NonNull
    public final TextView orderDetailNumber;

    @NonNull
    public final Toolbar orderDisputeToolbar;

    @NonNull
    public final AppBarLayout orderDisputeToolbarLayout;

    @NonNull
    public final TextView outTradeNo;

    @NonNull
    public final TextView payPrice;

    /**
     * The eight radio buttons are stored apart from radioGroup and the binding does not link them,
     * so any checked-state logic works through these references or through the group.
     */
    @NonNull
    public final RadioButton radio1;

    @NonNull
    public final RadioButton radio2;

    @NonNull
    public final RadioButton radio3;

    @NonNull
    public final RadioButton radio4;

    @NonNull
    public final RadioButton radio5;

    @NonNull
    public final RadioButton radio6;

    @NonNull
    public final RadioButton radio7;

    @NonNull
    public final RadioButton radio8;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView serviceQTitle;

    @NonNull
    public final Button submitDispute;

    @NonNull
    public final TextInputLayout tilTitle;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only bind calls this, and only after checking each argument for null. Argument order must
     * match what bind passes: many parameters share the TextView or RadioButton type, so a swap
     * would still compile but wire the wrong views.
     */
    private OrderDisputeBinding(@NonNull ScrollView rootView, @NonNull TextView appNameTitleCard,
                                @NonNull CardView cardView, @NonNull LinearLayoutCompat compatLinear,
                                @NonNull EditText contactInput, @NonNull ConstraintLayout disputeService,
                                @NonNull TextView disputeTitle, @NonNull TextView expand,
                                @NonNull ImageView imageIcon, @NonNull TextView orderDetailDate,
                                @NonNull TextView orderDetailNumber, @NonNull Toolbar orderDisputeToolbar,
                                @NonNull AppBarLayout orderDisputeToolbarLayout, @NonNull TextView outTradeNo,
                                @NonNull TextView payPrice, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
                                @NonNull RadioButton radio3, @NonNull RadioButton radio4,
                                @NonNull RadioButton radio5, @NonNull RadioButton radio6,
                                @NonNull RadioButton radio7, @NonNull RadioButton radio8,
                                @NonNull RadioGroup radioGroup, @NonNull TextView serviceQTitle,
                                @NonNull Button submitDispute, @NonNull TextInputLayout tilTitle,
                                @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.appNameTitleCard = appNameTitleCard;
        this.cardView = cardView;
        this.compatLinear = compatLinear;
        this.contactInput = contactInput;
        this.disputeService = disputeService;
        this.disputeTitle = disputeTitle;
        this.expand = expand;
        this.imageIcon = imageIcon;
        this.orderDetailDate = orderDetailDate;
        this.orderDetailNumber = orderDetailNumber;
        this.orderDisputeToolbar = orderDisputeToolbar;
        this.orderDisputeToolbarLayout = orderDisputeToolbarLayout;
        this.outTradeNo = outTradeNo;
        this.payPrice = payPrice;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radio5 = radio5;
        this.radio6 = radio6;
        this.radio7 = radio7;
        this.radio8 = radio8;
        this.radioGroup = radioGroup;
        this.serviceQTitle = serviceQTitle;
        this.submitDispute = submitDispute;
        this.tilTitle = tilTitle;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to ScrollView; the cast in bind guarantees that
     * type.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container; use the three-argument form when a parent exists.
     */
    @NonNull
    public static OrderDisputeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent to the inflater with attach set to false lets the root take layout params
        // from the parent without being added to it.
        View root = inflater.inflate(R.layout.order_dispute, parent, false);
        // The addView below attaches the root only when asked. If attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and null checks happen in bind, so a layout that lacks any required id fails
        // here, before the caller gets a binding.
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated, such as one created elsewhere, not only on the
     * output of inflate. The root must be a ScrollView: the cast at the end throws
     * ClassCastException otherwise, but only after every lookup has passed.
     */
    @NonNull
    public static OrderDisputeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        // The labeled block gives a single exit. A failed lookup breaks out while id still holds
        // the id just tried, skips the constructor call and reaches the throw below.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so only the first
            // missing id is reported. If both contact_input and radio_3 were absent, the message
            // would name contact_input.
            id = R.id.app_name_title_card;
            // findChildViewById searches the children of rootView and their descendants but not
            // rootView itself, so an id placed on the root would not be found. The result type
            // comes from the variable, so an id that sits on a view of another class throws
            // ClassCastException here instead of breaking out.
            TextView appNameTitleCard = ViewBindings.findChildViewById(rootView, id);
            if (appNameTitleCard == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.compat_linear;
            LinearLayoutCompat compatLinear = ViewBindings.findChildViewById(rootView, id);
            if (compatLinear == null) {
                break missingId;
            }

            id = R.id.contact_input;
            EditText contactInput = ViewBindings.findChildViewById(rootView, id);
            if (contactInput == null) {
                break missingId;
            }

            id = R.id.dispute_service;
            ConstraintLayout disputeService = ViewBindings.findChildViewById(rootView, id);
            if (disputeService == null) {
                break missingId;
            }

            id = R.id.dispute_title;
            TextView disputeTitle = ViewBindings.findChildViewById(rootView, id);
            if (disputeTitle == null) {
                break missingId;
            }

            id = R.id.expand;
            TextView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.order_detail_date;
            TextView orderDetailDate = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailDate == null) {
                break missingId;
            }

            id = R.id.order_detail_number;
            TextView orderDetailNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailNumber == null) {
                break missingId;
            }

            id = R.id.order_dispute_toolbar;
            Toolbar orderDisputeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (orderDisputeToolbar == null) {
                break missingId;
            }

            id = R.id.order_dispute_toolbar_layout;
            AppBarLayout orderDisputeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderDisputeToolbarLayout == null) {
                break missingId;
            }

            id = R.id.out_trade_no;
            TextView outTradeNo = ViewBindings.findChildViewById(rootView, id);
            if (outTradeNo == null) {
                break missingId;
            }

            id = R.id.pay_price;
            TextView payPrice = ViewBindings.findChildViewById(rootView, id);
            if (payPrice == null) {
                break missingId;
            }

            // Each radio button is required on its own. For example, with radio_6 missing, radio_1
            // to radio_5 succeed and the error then names radio_6.
            id = R.id.radio_1;
            RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio_2;
            RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio_3;
            RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.radio_4;
            RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
            if (radio4 == null) {
                break missingId;
            }

            id = R.id.radio_5;
            RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
            if (radio5 == null) {
                break missingId;
            }

            id = R.id.radio_6;
            RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
            if (radio6 == null) {
                break missingId;
            }

            id = R.id.radio_7;
            RadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
            if (radio7 == null) {
                break missingId;
            }

            id = R.id.radio_8;
            RadioButton radio8 = ViewBindings.findChildViewById(rootView, id);
            if (radio8 == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.service_q_title;
            TextView serviceQTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceQTitle == null) {
                break missingId;
            }

            id = R.id.submitDispute;
            Button submitDispute = ViewBindings.findChildViewById(rootView, id);
            if (submitDispute == null) {
                break missingId;
            }

            id = R.id.til_title;
            TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast is done here, as the last
            // step.
            return new OrderDisputeBinding((ScrollView) rootView, appNameTitleCard, cardView,
                    compatLinear, contactInput, disputeService, disputeTitle, expand, imageIcon,
                    orderDetailDate, orderDetailNumber, orderDisputeToolbar, orderDisputeToolbarLayout,
                    outTradeNo, payPrice, radio1, radio2, radio3, radio4, radio5, radio6, radio7,
                    radio8, radioGroup, serviceQTitle, submitDispute, tilTitle, toolbarTitle);
        }
        // id still holds the value set just before the failed break. getResourceName turns it into
        // the package:type/entry form for the message. The local String can share the label's name
        // because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException that carries the resource name, so a mismatch
        // between layout and binding shows up at bind time rather than later on a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
