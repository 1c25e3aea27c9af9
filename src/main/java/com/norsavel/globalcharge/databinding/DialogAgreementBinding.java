/*
 * Gives typed access to the dialog_agreement layout, which has a LinearLayoutCompat root with a
 * text view, two buttons, an image button and a title. inflate creates the root and passes it to
 * bind. bind requires all five ids and throws, naming the first one not found.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

@SuppressWarnings("unused")
public final class DialogAgreementBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind's cast fails for any other root element; getRoot returns
   * this same reference.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final Button cancelLogin;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button submitLogin;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all five views have been found; the fields are never reassigned
   * afterwards.
   */
  private DialogAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView agreementText, @NonNull Button cancelLogin, @NonNull ImageButton close,
      @NonNull Button submitLogin, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.cancelLogin = cancelLogin;
    this.close = close;
    this.submitLogin = submitLogin;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The conditional addView does the attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // cancelLogin and submitLogin are camel case while agreement_text uses underscores, so the
      // layout must declare them with exactly these spellings.
      id = R.id.cancelLogin;
      Button cancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (cancelLogin == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.submitLogin;
      Button submitLogin = ViewBindings.findChildViewById(rootView, id);
      if (submitLogin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAgreementBinding((LinearLayoutCompat) rootView, agreementText, cancelLogin,
          close, submitLogin, title);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if close
    // is absent, the first two lookups have passed and the message names the close id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
