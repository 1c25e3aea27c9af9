/*
 * Holds the dialog_network_error layout, a ConstraintLayout with two text views, two image views
 * and a button, as typed fields. inflate creates the tree and passes its root to bind. bind checks
 * the five children in the order alertAction, alertDesc, alertImg, alertTitle, close, and builds
 * the instance only if all of them exist, so every public field is non-null.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogNetworkErrorBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertAction;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView close;

  private DialogNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alertAction, @NonNull TextView alertDesc, @NonNull ImageView alertImg,
      @NonNull TextView alertTitle, @NonNull ImageView close) {
    this.rootView = rootView;
    this.alertAction = alertAction;
    this.alertDesc = alertDesc;
    this.alertImg = alertImg;
    this.alertTitle = alertTitle;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only shapes the layout params; addView runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.alert_action;
      Button alertAction = ViewBindings.findChildViewById(rootView, id);
      if (alertAction == null) {
        break missingId;
      }

      id = R.id.alert_desc;
      TextView alertDesc = ViewBindings.findChildViewById(rootView, id);
      if (alertDesc == null) {
        break missingId;
      }

      id = R.id.alert_img;
      ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.close;
      // R.id.close is bound as a TextView in DialogPinConfirmBinding, but here it must be an
      // ImageView; a view of another class under this ID throws ClassCastException at this
      // assignment.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a tree with all five children but another root
      // class still fails.
      return new DialogNetworkErrorBinding((ConstraintLayout) rootView, alertAction, alertDesc,
          alertImg, alertTitle, close);
    }
    // When both alert_action and close are missing, only alert_action is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
