/*
 * Binds the dialog_dispute_service layout, exposing its LinearLayoutCompat root, a Button and an
 * ImageView. inflate builds the tree and hands it to bind, which needs both children present
 * before it creates the object through the private constructor.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class DialogDisputeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set only by a successful bind, so it is never null. No click listener is registered here.
   */
  @NonNull
  public final Button saveQrCode;

  @NonNull
  public final ImageView serviceQrCode;

  private DialogDisputeServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button saveQrCode, @NonNull ImageView serviceQrCode) {
    this.rootView = rootView;
    this.saveQrCode = saveQrCode;
    this.serviceQrCode = serviceQrCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisputeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisputeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dispute_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisputeServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The two lookups run in this order, so if both children are missing the error reports
      // save_qr_code.
      id = R.id.save_qr_code;
      Button saveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (saveQrCode == null) {
        break missingId;
      }

      id = R.id.service_qr_code;
      ImageView serviceQrCode = ViewBindings.findChildViewById(rootView, id);
      if (serviceQrCode == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException if a tree with a
      // different root class is passed to bind.
      return new DialogDisputeServiceBinding((LinearLayoutCompat) rootView, saveQrCode,
          serviceQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
