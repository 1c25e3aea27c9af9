/*
 * Binds the dialog_area_number layout, which has a LinearLayoutCompat root and one required child,
 * a RecyclerView. inflate hands the root to bind. bind returns the binding, or throws
 * NullPointerException naming area_number_recycler_view if that child is absent.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

@SuppressWarnings("unused")
public final class DialogAreaNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView areaNumberRecyclerView;

  private DialogAreaNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView areaNumberRecyclerView) {
    this.rootView = rootView;
    this.areaNumberRecyclerView = areaNumberRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. The following addView does the attach
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_area_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This is the only lookup, so when the block is left by break, the reported id can only be
      // this one.
      id = R.id.area_number_recycler_view;
      RecyclerView areaNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (areaNumberRecyclerView == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root. It is checked only after the RecyclerView lookup
      // has succeeded.
      return new DialogAreaNumberBinding((LinearLayoutCompat) rootView, areaNumberRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
