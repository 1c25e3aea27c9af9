/*
 * Binds the item_area_number layout, a LinearLayoutCompat root holding one required Button. Either
 * inflate overload creates the tree and calls bind, which finds area_number_button and returns a
 * binding with both views. When that id is absent, bind throws a NullPointerException naming it.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemAreaNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button areaNumberButton;

  private ItemAreaNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button areaNumberButton) {
    this.rootView = rootView;
    this.areaNumberButton = areaNumberButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards, so the result is the inflated root rather
    // than the parent; a non-null parent is required when it is true.
    View root = inflater.inflate(R.layout.item_area_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaNumberBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.area_number_button;
      Button areaNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (areaNumberButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, throwing ClassCastException for any other root type.
      return new ItemAreaNumberBinding((LinearLayoutCompat) rootView, areaNumberButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
