/*
 * Binds the dialog_input_phone_batch layout: a ConstraintLayout root holding an EditText, two
 * LinearLayoutCompat containers, two Buttons and two TextViews. inflate creates the view tree and
 * passes it to bind, and bind can also be called on a tree that was inflated elsewhere. Each of
 * the seven children is looked up in a fixed order, and the object exists only if all were found.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogInputPhoneBatchBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, a type that the cast in bind guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; the binding neither reads nor clears the text typed into it.
   */
  @NonNull
  public final EditText addPhonesContent;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final Button cleanPhones;

  @NonNull
  public final TextView close;

  @NonNull
  public final Button importPhones;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final TextView submit;

  private DialogInputPhoneBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addPhonesContent, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull Button cleanPhones, @NonNull TextView close, @NonNull Button importPhones,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull TextView submit) {
    this.rootView = rootView;
    this.addPhonesContent = addPhonesContent;
    this.buttonLayout = buttonLayout;
    this.cleanPhones = cleanPhones;
    this.close = close;
    this.importPhones = importPhones;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPhoneBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPhoneBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_phone_batch, parent, false);
    // A null parent together with attachToParent true throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPhoneBatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id must be assigned before every lookup, since the code after the labeled block reads it
      // to name the missing view. A lookup without this assignment would report the previous id.
      id = R.id.add_phones_content;
      EditText addPhonesContent = ViewBindings.findChildViewById(rootView, id);
      if (addPhonesContent == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clean_phones;
      Button cleanPhones = ViewBindings.findChildViewById(rootView, id);
      if (cleanPhones == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.import_phones;
      Button importPhones = ViewBindings.findChildViewById(rootView, id);
      if (importPhones == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root passed in is the same
      // object that getRoot returns.
      return new DialogInputPhoneBatchBinding((ConstraintLayout) rootView, addPhonesContent,
          buttonLayout, cleanPhones, close, importPhones, linearLayoutCompat3, submit);
    }
    // Example: if add_phones_content is missing, the very first check breaks and id still holds
    // R.id.add_phones_content, so the exception text ends with that id's resource name. The later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
