/*
 * Binds dialog_input_phone, exposing a ConstraintLayout root, an ImageButton, an EditText, a
 * RecyclerView, a LinearLayoutCompat and three TextViews. inflate builds the tree and calls bind,
 * which looks up six children by id and takes one more reference, dialogInputPhone, from the root
 * itself. The object is built only when every lookup succeeds. As a result, dialogInputPhone and
 * getRoot return the same view.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogInputPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCountryAreaCode;

  @NonNull
  public final ImageButton dialogCountryButton;

  /**
   * Same object as rootView, not a separate child, because bind assigns it from the root rather
   * than by lookup.
   */
  @NonNull
  public final ConstraintLayout dialogInputPhone;

  @NonNull
  public final LinearLayoutCompat dialogLinearHead;

  @NonNull
  public final EditText dialogPhoneNumberEditText;

  @NonNull
  public final TextView inputNewPhoneHint;

  @NonNull
  public final TextView msisdnAllDelete;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView userPhoneRecodeList;

  private DialogInputPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCountryAreaCode, @NonNull ImageButton dialogCountryButton,
      @NonNull ConstraintLayout dialogInputPhone, @NonNull LinearLayoutCompat dialogLinearHead,
      @NonNull EditText dialogPhoneNumberEditText, @NonNull TextView inputNewPhoneHint,
      @NonNull TextView msisdnAllDelete, @NonNull RecyclerView userPhoneRecodeList) {
    this.rootView = rootView;
    this.dialogCountryAreaCode = dialogCountryAreaCode;
    this.dialogCountryButton = dialogCountryButton;
    this.dialogInputPhone = dialogInputPhone;
    this.dialogLinearHead = dialogLinearHead;
    this.dialogPhoneNumberEditText = dialogPhoneNumberEditText;
    this.inputNewPhoneHint = inputNewPhoneHint;
    this.msisdnAllDelete = msisdnAllDelete;
    this.userPhoneRecodeList = userPhoneRecodeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would return parent instead of the new view.
    // It happens below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports when several views are
      // missing.
      id = R.id.dialog_country_area_code;
      TextView dialogCountryAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountryAreaCode == null) {
        break missingId;
      }

      id = R.id.dialog_country_button;
      ImageButton dialogCountryButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountryButton == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the root's children and their descendants,
      // so the root is used directly. This step cannot fail the missing-view check, has no null
      // check and leaves id untouched. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout dialogInputPhone = (ConstraintLayout) rootView;

      id = R.id.dialog_linear_head;
      LinearLayoutCompat dialogLinearHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinearHead == null) {
        break missingId;
      }

      id = R.id.dialog_phone_number_edit_text;
      EditText dialogPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.input_new_phone_hint;
      TextView inputNewPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPhoneHint == null) {
        break missingId;
      }

      id = R.id.msisdn_all_delete;
      TextView msisdnAllDelete = ViewBindings.findChildViewById(rootView, id);
      if (msisdnAllDelete == null) {
        break missingId;
      }

      id = R.id.user_phone_recode_list;
      RecyclerView userPhoneRecodeList = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneRecodeList == null) {
        break missingId;
      }

      return new DialogInputPhoneBinding((ConstraintLayout) rootView, dialogCountryAreaCode,
          dialogCountryButton, dialogInputPhone, dialogLinearHead, dialogPhoneNumberEditText,
          inputNewPhoneHint, msisdnAllDelete, userPhoneRecodeList);
    }
    // Example: if dialog_linear_head is missing, the two earlier lookups succeed and the root step
    // leaves id alone. id therefore still equals R.id.dialog_linear_head when the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
