/*
 * Binds the charge_null_fragment layout, which has two required ImageViews, server and tips1.
 * inflate creates the view tree and bind finds both views by id, then returns an instance or
 * throws naming the first one that is absent.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ChargeNullFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView server;

  @NonNull
  public final ImageView tips1;

  private ChargeNullFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView server,
      @NonNull ImageView tips1) {
    this.rootView = rootView;
    this.server = server;
    this.tips1 = tips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeNullFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeNullFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned and given to bind; attachment,
    // when requested, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.charge_null_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeNullFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the view that was missing; if server is
    // absent, tips1 is never looked up.
    missingId: {
      id = R.id.server;
      ImageView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.tips1;
      ImageView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws.
      return new ChargeNullFragmentBinding((ConstraintLayout) rootView, server, tips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
