/*
 * Holds typed references to the views of the dialog_invoice layout, so callers reach each child
 * through a final field instead of looking it up. Callers start with one of the inflate methods,
 * which build the view tree and pass its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It resolves all eleven child views in a fixed order and creates the instance
 * only when every one is found, so each public field is non-null and points into the tree under
 * getRoot.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogInvoiceBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout invoiceLayout;

  @NonNull
  public final TextView invoiceTitle;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView productName;

  @NonNull
  public final Button saveInvoice;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionId;

  @NonNull
  public final TextView transactionTime;

  /**
   * Private, so bind is the only way to get an instance; it stores the views bind already found
   * and checks nothing itself.
   */
  private DialogInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView country,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout invoiceLayout,
      @NonNull TextView invoiceTitle, @NonNull LinearLayoutCompat linearLayoutCompat4,
      @NonNull TextView phoneNumber, @NonNull TextView productName, @NonNull Button saveInvoice,
      @NonNull TextView transactionAmount, @NonNull TextView transactionId,
      @NonNull TextView transactionTime) {
    this.rootView = rootView;
    this.country = country;
    this.imageView2 = imageView2;
    this.invoiceLayout = invoiceLayout;
    this.invoiceTitle = invoiceTitle;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.phoneNumber = phoneNumber;
    this.productName = productName;
    this.saveInvoice = saveInvoice;
    this.transactionAmount = transactionAmount;
    this.transactionId = transactionId;
    this.transactionTime = transactionTime;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root as that
   * layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left unattached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies the root's layout params; the
    // root is attached below only on request, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root of rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException even after every child was found.
   */
  @NonNull
  public static DialogInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.country;
      // findChildViewById searches the views below rootView; assigning its generic result to a
      // typed local adds a cast, so a view with this ID but another class throws
      // ClassCastException here instead of breaking out.
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      ConstraintLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.save_invoice;
      Button saveInvoice = ViewBindings.findChildViewById(rootView, id);
      if (saveInvoice == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      id = R.id.transaction_time;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new DialogInvoiceBinding((ConstraintLayout) rootView, country, imageView2,
          invoiceLayout, invoiceTitle, linearLayoutCompat4, phoneNumber, productName, saveInvoice,
          transactionAmount, transactionId, transactionTime);
    }
    // getResourceName returns the package:type/entry form, so a missing country view gives a
    // message ending in id/country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
