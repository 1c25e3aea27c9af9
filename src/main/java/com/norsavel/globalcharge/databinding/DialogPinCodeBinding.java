/*
 * Holds the dialog_pin_code layout, whose top view is a LinearLayoutCompat, and exposes eighteen
 * child views as typed final fields. inflate creates the tree and passes its root to bind, and
 * bind also accepts a tree inflated elsewhere. bind looks the children up one after another in
 * field order and builds the instance only after all eighteen are found. A caller therefore never
 * sees a partly filled binding, and every public field is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogPinCodeBinding implements ViewBinding {
  /**
   * Root kept private; getRoot returns it as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView pinCodeAction;

  /**
   * Bound as a ConstraintLayout container, as are pinCodePhone and pinStudyButton, so anything set
   * on these fields applies to the whole container view.
   */
  @NonNull
  public final ConstraintLayout pinCodeAutoLayout;

  @NonNull
  public final TextView pinCodeClose;

  @NonNull
  public final TextView pinCodeCopy;

  @NonNull
  public final TextView pinCodeExchange;

  @NonNull
  public final TextView pinCodeInfo;

  @NonNull
  public final ConstraintLayout pinCodePhone;

  @NonNull
  public final TextView pinCodeTitle;

  /**
   * The four title line image views have separate IDs and each one is required; the fourth one's
   * ID is also bound, as an ImageView, in DialogProductInfoBinding.
   */
  @NonNull
  public final ImageView pinCodeTitleLine;

  @NonNull
  public final ImageView pinCodeTitleLine2;

  @NonNull
  public final ImageView pinCodeTitleLine3;

  @NonNull
  public final ImageView pinCodeTitleLine4;

  @NonNull
  public final ConstraintLayout pinStudyButton;

  @NonNull
  public final ImageView pinStudyImage;

  @NonNull
  public final TextView pinStudyText;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private; bind passes the views in field order and the constructor stores them without further
   * checks.
   */
  private DialogPinCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView pinCodeAction,
      @NonNull ConstraintLayout pinCodeAutoLayout, @NonNull TextView pinCodeClose,
      @NonNull TextView pinCodeCopy, @NonNull TextView pinCodeExchange,
      @NonNull TextView pinCodeInfo, @NonNull ConstraintLayout pinCodePhone,
      @NonNull TextView pinCodeTitle, @NonNull ImageView pinCodeTitleLine,
      @NonNull ImageView pinCodeTitleLine2, @NonNull ImageView pinCodeTitleLine3,
      @NonNull ImageView pinCodeTitleLine4, @NonNull ConstraintLayout pinStudyButton,
      @NonNull ImageView pinStudyImage, @NonNull TextView pinStudyText, @NonNull TextView textView3,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.pinCodeAction = pinCodeAction;
    this.pinCodeAutoLayout = pinCodeAutoLayout;
    this.pinCodeClose = pinCodeClose;
    this.pinCodeCopy = pinCodeCopy;
    this.pinCodeExchange = pinCodeExchange;
    this.pinCodeInfo = pinCodeInfo;
    this.pinCodePhone = pinCodePhone;
    this.pinCodeTitle = pinCodeTitle;
    this.pinCodeTitleLine = pinCodeTitleLine;
    this.pinCodeTitleLine2 = pinCodeTitleLine2;
    this.pinCodeTitleLine3 = pinCodeTitleLine3;
    this.pinCodeTitleLine4 = pinCodeTitleLine4;
    this.pinStudyButton = pinStudyButton;
    this.pinStudyImage = pinStudyImage;
    this.pinStudyText = pinStudyText;
    this.textView3 = textView3;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached, with no parent layout params.
   */
  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params because attachToRoot is false; the root is added
    // to it only when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves the failing resource ID in id; the implicit
      // cast to the local's type throws ClassCastException when the found view has another class.
      id = R.id.pin_code_action;
      ImageView pinCodeAction = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeAction == null) {
        break missingId;
      }

      id = R.id.pin_code_auto_layout;
      ConstraintLayout pinCodeAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeAutoLayout == null) {
        break missingId;
      }

      id = R.id.pin_code_close;
      TextView pinCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeClose == null) {
        break missingId;
      }

      id = R.id.pin_code_copy;
      TextView pinCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeCopy == null) {
        break missingId;
      }

      id = R.id.pin_code_exchange;
      TextView pinCodeExchange = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeExchange == null) {
        break missingId;
      }

      id = R.id.pin_code_info;
      TextView pinCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeInfo == null) {
        break missingId;
      }

      id = R.id.pin_code_phone;
      ConstraintLayout pinCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (pinCodePhone == null) {
        break missingId;
      }

      id = R.id.pin_code_title;
      TextView pinCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitle == null) {
        break missingId;
      }

      id = R.id.pin_code_title_line;
      ImageView pinCodeTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitleLine == null) {
        break missingId;
      }

      id = R.id.pin_code_title_line2;
      ImageView pinCodeTitleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitleLine2 == null) {
        break missingId;
      }

      id = R.id.pin_code_title_line3;
      ImageView pinCodeTitleLine3 = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitleLine3 == null) {
        break missingId;
      }

      id = R.id.pin_code_title_line4;
      ImageView pinCodeTitleLine4 = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTitleLine4 == null) {
        break missingId;
      }

      // Must resolve to a ConstraintLayout here, though DialogPinConfirmBinding binds the same ID
      // as a MaterialButton; each binding class works only with its own layout.
      id = R.id.pin_study_button;
      ConstraintLayout pinStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (pinStudyButton == null) {
        break missingId;
      }

      id = R.id.pin_study_image;
      ImageView pinStudyImage = ViewBindings.findChildViewById(rootView, id);
      if (pinStudyImage == null) {
        break missingId;
      }

      id = R.id.pin_study_text;
      TextView pinStudyText = ViewBindings.findChildViewById(rootView, id);
      if (pinStudyText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only after all eighteen checks; the LinearLayoutCompat cast is done last, so a
      // tree with every child but another root class still throws ClassCastException.
      return new DialogPinCodeBinding((LinearLayoutCompat) rootView, pinCodeAction,
          pinCodeAutoLayout, pinCodeClose, pinCodeCopy, pinCodeExchange, pinCodeInfo, pinCodePhone,
          pinCodeTitle, pinCodeTitleLine, pinCodeTitleLine2, pinCodeTitleLine3, pinCodeTitleLine4,
          pinStudyButton, pinStudyImage, pinStudyText, textView3, tv1, tv2);
    }
    // Only the first missing ID in lookup order is reported: if pin_code_title_line3 and tv2 are
    // both absent, the message names pin_code_title_line3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
