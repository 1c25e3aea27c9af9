/*
 * Holds the dialog_loading layout, whose top view is a LinearLayout, and its one required child,
 * loadingTitle. inflate builds the tree and passes it to bind, which returns an instance only when
 * loadingTitle is found, so that field is never null afterward.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTitle;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingTitle) {
    this.rootView = rootView;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it gets the root only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though
      // loadingTitle was found.
      return new DialogLoadingBinding((LinearLayout) rootView, loadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
