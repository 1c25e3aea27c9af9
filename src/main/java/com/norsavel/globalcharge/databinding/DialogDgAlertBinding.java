/*
 * Turns the dialog_dg_alert layout into one object with typed references to its CardView root, a
 * LinearLayoutCompat, four TextViews and a CheckBox. Either inflate overload builds the view tree
 * and passes it to bind, or a caller hands an existing tree straight to bind. bind resolves each
 * child by id and calls the private constructor only when all six were found, so no public field
 * is ever null.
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

import com.norsavel.globalcharge.R;

public final class DialogDgAlertBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the supplied root to that class before storing it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView dgAlertTitle;

  @NonNull
  public final TextView dgContent;

  @NonNull
  public final TextView dgSubmit;

  @NonNull
  public final CheckBox dgYes;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogDgAlertBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat buttonLayout, @NonNull TextView close,
      @NonNull TextView dgAlertTitle, @NonNull TextView dgContent, @NonNull TextView dgSubmit,
      @NonNull CheckBox dgYes) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.close = close;
    this.dgAlertTitle = dgAlertTitle;
    this.dgContent = dgContent;
    this.dgSubmit = dgSubmit;
    this.dgYes = dgYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDgAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. parent is still passed so it can build layout params
    // for the root, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.dialog_dg_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDgAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup means that after a break it names the first view, in this
      // order, that was not found.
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

      id = R.id.dg_alert_title;
      TextView dgAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (dgAlertTitle == null) {
        break missingId;
      }

      id = R.id.dg_content;
      TextView dgContent = ViewBindings.findChildViewById(rootView, id);
      if (dgContent == null) {
        break missingId;
      }

      id = R.id.dg_submit;
      TextView dgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dgSubmit == null) {
        break missingId;
      }

      id = R.id.dg_yes;
      CheckBox dgYes = ViewBindings.findChildViewById(rootView, id);
      if (dgYes == null) {
        break missingId;
      }

      // A root of any other class fails here with ClassCastException instead of the missing-view
      // error.
      return new DialogDgAlertBinding((CardView) rootView, buttonLayout, close, dgAlertTitle,
          dgContent, dgSubmit, dgYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
