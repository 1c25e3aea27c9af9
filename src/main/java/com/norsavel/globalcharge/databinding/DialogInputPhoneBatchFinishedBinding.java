/*
 * Binds dialog_input_phone_batch_finished, giving typed access to a ConstraintLayout root, a
 * RecyclerView, an EditText, a LinearLayoutCompat and three TextViews. The three-argument inflate
 * creates the tree and passes it on to bind. bind resolves each child by id and throws on the
 * first one missing, so a returned binding always has all six children.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogInputPhoneBatchFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  /**
   * Only the reference is held. bind attaches no adapter or layout manager, so the caller must
   * supply them before the list shows anything.
   */
  @NonNull
  public final RecyclerView phoneNumberList;

  @NonNull
  public final EditText selectedNumberFilter;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView totalNumberTitle;

  private DialogInputPhoneBatchFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull RecyclerView phoneNumberList, @NonNull EditText selectedNumberFilter,
      @NonNull TextView submit, @NonNull TextView totalNumberTitle) {
    this.rootView = rootView;
    this.back = back;
    this.buttonLayout = buttonLayout;
    this.phoneNumberList = phoneNumberList;
    this.selectedNumberFilter = selectedNumberFilter;
    this.submit = submit;
    this.totalNumberTitle = totalNumberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPhoneBatchFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout_ attributes
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPhoneBatchFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is always the inflated layout rather than
    // parent. When attaching is asked for, addView does it next.
    View root = inflater.inflate(R.layout.dialog_input_phone_batch_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPhoneBatchFinishedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The lookup's declared type is the cast target, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of the missing-view error.
      id = R.id.phone_number_list;
      RecyclerView phoneNumberList = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberList == null) {
        break missingId;
      }

      id = R.id.selected_number_filter;
      EditText selectedNumberFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedNumberFilter == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.total_number_title;
      TextView totalNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberTitle == null) {
        break missingId;
      }

      return new DialogInputPhoneBatchFinishedBinding((ConstraintLayout) rootView, back, buttonLayout,
          phoneNumberList, selectedNumberFilter, submit, totalNumberTitle);
    }
    // Example: a tree with back and button_layout but no phone_number_list leaves id at
    // R.id.phone_number_list, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
