/*
 * Maps the dialog_dispute layout onto typed fields: its LinearLayoutCompat root, a nested
 * LinearLayoutCompat, one Button and six TextViews. inflate creates the tree from the layout
 * resource and delegates to bind. bind checks the children one by one in a fixed order and builds
 * the object through the private constructor only when none is missing. The fields are final and
 * set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogDisputeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView close;

  @NonNull
  public final Button customerService;

  @NonNull
  public final TextView disputeQuestion;

  @NonNull
  public final TextView disputeReceive;

  @NonNull
  public final TextView disputeStatus;

  @NonNull
  public final TextView dissatisfied;

  @NonNull
  public final TextView submit;

  private DialogDisputeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat buttonLayout, @NonNull TextView close,
      @NonNull Button customerService, @NonNull TextView disputeQuestion,
      @NonNull TextView disputeReceive, @NonNull TextView disputeStatus,
      @NonNull TextView dissatisfied, @NonNull TextView submit) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.close = close;
    this.customerService = customerService;
    this.disputeQuestion = disputeQuestion;
    this.disputeReceive = disputeReceive;
    this.disputeStatus = disputeStatus;
    this.dissatisfied = dissatisfied;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the third argument true the inflater would return the parent instead of the new view,
    // so attaching is done by hand below and root is always the inflated layout.
    View root = inflater.inflate(R.layout.dialog_dispute, parent, false);
    // Calling with attachToParent true and a null parent fails on the addView call with a
    // NullPointerException, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisputeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The lookup is generic, so the declared type decides the cast: a view with this id that is
      // not a Button throws ClassCastException here rather than reaching the missing-view error.
      id = R.id.customer_service;
      Button customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.dispute_question;
      TextView disputeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (disputeQuestion == null) {
        break missingId;
      }

      id = R.id.dispute_receive;
      TextView disputeReceive = ViewBindings.findChildViewById(rootView, id);
      if (disputeReceive == null) {
        break missingId;
      }

      id = R.id.dispute_status;
      TextView disputeStatus = ViewBindings.findChildViewById(rootView, id);
      if (disputeStatus == null) {
        break missingId;
      }

      id = R.id.dissatisfied;
      TextView dissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (dissatisfied == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogDisputeBinding((LinearLayoutCompat) rootView, buttonLayout, close,
          customerService, disputeQuestion, disputeReceive, disputeStatus, dissatisfied, submit);
    }
    // Example: a layout lacking dispute_status passes the first five lookups and breaks with id
    // equal to R.id.dispute_status, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
