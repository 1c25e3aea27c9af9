/*
 * Gives typed access to the dialog_alert layout, whose root is a CardView, through five required
 * child views. inflate produces the root and hands it to bind. bind looks each view up in order
 * and either builds the binding or throws, naming the first missing id.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

@SuppressWarnings("unused")
public final class DialogAlertBinding implements ViewBinding {
  /**
   * Typed as CardView, so the layout's top-level element must be a CardView for bind's cast to
   * succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button alertClose;

  @NonNull
  public final TextView alertTitle;

  /**
   * Holds only the view reference; nothing here reads or sets its checked state.
   */
  @NonNull
  public final CheckBox checkboxRepeatHint;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView content;

  private DialogAlertBinding(@NonNull CardView rootView, @NonNull Button alertClose,
      @NonNull TextView alertTitle, @NonNull CheckBox checkboxRepeatHint,
      @NonNull ImageButton close, @NonNull TextView content) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertTitle = alertTitle;
    this.checkboxRepeatHint = checkboxRepeatHint;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout parameters. The separate
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.alert_close;
      Button alertClose = ViewBindings.findChildViewById(rootView, id);
      if (alertClose == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.checkbox_repeat_hint;
      CheckBox checkboxRepeatHint = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRepeatHint == null) {
        break missingId;
      }

      // DialogAgreementBinding uses the same R.id.close. Because each lookup searches only the
      // given rootView, each binding finds only the view in its own inflated layout.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Runs only after all five lookups have succeeded; a root that is not a CardView fails here
      // with ClassCastException.
      return new DialogAlertBinding((CardView) rootView, alertClose, alertTitle, checkboxRepeatHint,
          close, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
