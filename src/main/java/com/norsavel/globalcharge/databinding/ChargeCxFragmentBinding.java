/*
 * Connects the charge_cx_fragment layout to typed fields. inflate builds the tree before calling
 * bind. bind finds the RecyclerView cx_ussd_list and the TextView dg_hint under the root and wraps
 * them, throwing if either is missing.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ChargeCxFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cxUssdList;

  @NonNull
  public final TextView dgHint;

  private ChargeCxFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cxUssdList, @NonNull TextView dgHint) {
    this.rootView = rootView;
    this.cxUssdList = cxUssdList;
    this.dgHint = dgHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeCxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeCxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. It is added to parent by hand when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.charge_cx_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeCxFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and cx_ussd_list is checked before dg_hint, so if both are
    // missing the error names cx_ussd_list.
    missingId: {
      id = R.id.cx_ussd_list;
      RecyclerView cxUssdList = ViewBindings.findChildViewById(rootView, id);
      if (cxUssdList == null) {
        break missingId;
      }

      id = R.id.dg_hint;
      TextView dgHint = ViewBindings.findChildViewById(rootView, id);
      if (dgHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ChargeCxFragmentBinding((ConstraintLayout) rootView, cxUssdList, dgHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
