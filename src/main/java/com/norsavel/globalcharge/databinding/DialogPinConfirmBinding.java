/*
 * Holds the dialog_pin_confirm layout, rooted in a CardView, and exposes seven children: four text
 * views, a CheckBox, a MaterialButton and a LinearLayoutCompat holder. inflate builds the tree and
 * calls bind. bind finds every child in a fixed order and returns an instance only when none is
 * missing, so all public fields are non-null.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norsavel.globalcharge.R;

public final class DialogPinConfirmBinding implements ViewBinding {
  /**
   * Private CardView root; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView pinConfirmTitle;

  @NonNull
  public final TextView pinContent;

  /**
   * Typed as MaterialButton here, while DialogPinCodeBinding binds the same resource ID as a
   * ConstraintLayout, so passing the other layout's tree to bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton pinStudyButton;

  @NonNull
  public final TextView pinSubmit;

  @NonNull
  public final CheckBox pinYes;

  private DialogPinConfirmBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat buttonLayout, @NonNull TextView close,
      @NonNull TextView pinConfirmTitle, @NonNull TextView pinContent,
      @NonNull MaterialButton pinStudyButton, @NonNull TextView pinSubmit,
      @NonNull CheckBox pinYes) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.close = close;
    this.pinConfirmTitle = pinConfirmTitle;
    this.pinContent = pinContent;
    this.pinStudyButton = pinStudyButton;
    this.pinSubmit = pinSubmit;
    this.pinYes = pinYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only gives layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_pin_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close;
      // R.id.close is a TextView in this layout but an ImageView in dialog_network_error; a
      // mismatch throws ClassCastException at this assignment instead of giving null.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pin_confirm_title;
      TextView pinConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinConfirmTitle == null) {
        break missingId;
      }

      id = R.id.pin_content;
      TextView pinContent = ViewBindings.findChildViewById(rootView, id);
      if (pinContent == null) {
        break missingId;
      }

      id = R.id.pin_study_button;
      MaterialButton pinStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (pinStudyButton == null) {
        break missingId;
      }

      id = R.id.pin_submit;
      TextView pinSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pinSubmit == null) {
        break missingId;
      }

      id = R.id.pin_yes;
      CheckBox pinYes = ViewBindings.findChildViewById(rootView, id);
      if (pinYes == null) {
        break missingId;
      }

      // All seven lookups succeeded; the CardView cast still fails with ClassCastException if bind
      // got a tree with another root class.
      return new DialogPinConfirmBinding((CardView) rootView, buttonLayout, close, pinConfirmTitle,
          pinContent, pinStudyButton, pinSubmit, pinYes);
    }
    // The message names the first absent ID in lookup order, for example one ending in
    // id/button_layout when that holder is missing, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
