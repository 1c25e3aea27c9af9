/*
 * Connects the charge_dg_fragment layout to typed fields. inflate builds the tree before calling
 * bind. bind finds a TextView, a RecyclerView and the study_layout view under the root. It then
 * binds study_layout with ImageTextGuideFragmentBinding, so that view's contents are reached
 * through a nested binding.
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

public final class ChargeDgFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dgHint;

  @NonNull
  public final RecyclerView dgProductList;

  /**
   * Holds a nested binding rather than a view, built from the study_layout view by
   * ImageTextGuideFragmentBinding.bind.
   */
  @NonNull
  public final ImageTextGuideFragmentBinding studyLayout;

  private ChargeDgFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dgHint,
      @NonNull RecyclerView dgProductList, @NonNull ImageTextGuideFragmentBinding studyLayout) {
    this.rootView = rootView;
    this.dgHint = dgHint;
    this.dgProductList = dgProductList;
    this.studyLayout = studyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeDgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeDgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charge_dg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeDgFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dg_hint;
      TextView dgHint = ViewBindings.findChildViewById(rootView, id);
      if (dgHint == null) {
        break missingId;
      }

      id = R.id.dg_product_list;
      RecyclerView dgProductList = ViewBindings.findChildViewById(rootView, id);
      if (dgProductList == null) {
        break missingId;
      }

      id = R.id.study_layout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested bind below.
      View studyLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyLayout == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a non-null view. Any
      // exception it throws propagates out of this method rather than reaching the missing-id
      // message below.
      ImageTextGuideFragmentBinding binding_studyLayout = ImageTextGuideFragmentBinding.bind(studyLayout);

      return new ChargeDgFragmentBinding((ConstraintLayout) rootView, dgHint, dgProductList,
          binding_studyLayout);
    }
    // Reached only by break, with id holding dg_hint, dg_product_list or study_layout, whichever
    // is first in that order among those not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
