/*
 * Binds the dialog_country layout to six typed child references. inflate builds the tree and
 * passes its root to bind, which finds each view by id and hands them, with the root, to the
 * private constructor. bind either returns a binding with every field set or throws
 * NullPointerException naming the first missing id, so the public fields need no null checks.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView customQrcode;

  @NonNull
  public final TextView noCountriesHint;

  /**
   * A RecyclerView shows nothing until a caller sets an adapter and a layout manager; this binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView selectCountryHeaderTitle;

  /**
   * Bound as an EditText, so it can take typed input; reading or watching its text is up to the
   * caller.
   */
  @NonNull
  public final EditText selectedCountryInput;

  private DialogCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton close,
      @NonNull ImageView customQrcode, @NonNull TextView noCountriesHint,
      @NonNull RecyclerView rvList, @NonNull TextView selectCountryHeaderTitle,
      @NonNull EditText selectedCountryInput) {
    this.rootView = rootView;
    this.close = close;
    this.customQrcode = customQrcode;
    this.noCountriesHint = noCountriesHint;
    this.rvList = rvList;
    this.selectCountryHeaderTitle = selectCountryHeaderTitle;
    this.selectedCountryInput = selectedCountryInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root that bind needs. Attaching, if
    // requested, is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The order of the lookups decides which id the error reports when several are missing; close
    // is checked before rv_list, for example.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.custom_qrcode;
      ImageView customQrcode = ViewBindings.findChildViewById(rootView, id);
      if (customQrcode == null) {
        break missingId;
      }

      id = R.id.no_countries_hint;
      TextView noCountriesHint = ViewBindings.findChildViewById(rootView, id);
      if (noCountriesHint == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.select_country_header_title;
      TextView selectCountryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.selected_country_input;
      EditText selectedCountryInput = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountryInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogCountryBinding((ConstraintLayout) rootView, close, customQrcode,
          noCountriesHint, rvList, selectCountryHeaderTitle, selectedCountryInput);
    }
    // The resulting message reads, for example, "Missing required view with ID:
    // com.norsavel.globalcharge:id/rv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
