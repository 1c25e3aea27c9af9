/*
 * Wraps the item_footer layout, a ConstraintLayout holding a progress bar and a text view, in a
 * binding with one final field per child. inflate creates the views and passes the root to bind,
 * which checks that both children exist before constructing the object.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbFooterProgressBar;

  @NonNull
  public final TextView tvFooter;

  private ItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbFooterProgressBar, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.pbFooterProgressBar = pbFooterProgressBar;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the footer root itself, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The progress bar is looked up before the text, so if both are missing only
    // pb_footer_progressBar is named in the exception.
    missingId: {
      id = R.id.pb_footer_progressBar;
      ProgressBar pbFooterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbFooterProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when both
      // children were found.
      return new ItemFooterBinding((ConstraintLayout) rootView, pbFooterProgressBar, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
