/*
 * Binds the item_dg_product_layout card to seven typed child-view fields plus its CardView root.
 * inflate builds the layout and forwards the root to bind, and bind can also wrap a root produced
 * some other way. The lookups run in a fixed order, and the first missing child aborts with an
 * exception naming it. A returned instance therefore has every field filled and, since the fields
 * are final, keeps the same views for its whole life.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemDgProductLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dgPhone;

  @NonNull
  public final TextView dgPhoneText;

  @NonNull
  public final TextView dgRemark;

  @NonNull
  public final ImageView dgSms;

  @NonNull
  public final TextView dgSmsText;

  @NonNull
  public final TextView dgTargetValue;

  @NonNull
  public final TextView dgValidity;

  /**
   * Private so that an instance can only come out of bind, after all seven lookups have returned
   * non-null views.
   */
  private ItemDgProductLayoutBinding(@NonNull CardView rootView, @NonNull ImageView dgPhone,
      @NonNull TextView dgPhoneText, @NonNull TextView dgRemark, @NonNull ImageView dgSms,
      @NonNull TextView dgSmsText, @NonNull TextView dgTargetValue, @NonNull TextView dgValidity) {
    this.rootView = rootView;
    this.dgPhone = dgPhone;
    this.dgPhoneText = dgPhoneText;
    this.dgRemark = dgRemark;
    this.dgSms = dgSms;
    this.dgSmsText = dgSmsText;
    this.dgTargetValue = dgTargetValue;
    this.dgValidity = dgValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDgProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDgProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dg_product_layout, parent, false);
    // Attaching only after inflating with attachToRoot false means bind always receives the
    // layout's own root rather than the parent. attachToParent true requires a non-null parent
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDgProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dg_phone;
      // findChildViewById returns the view with that id beneath rootView, cast to the declared
      // type. A view of another class would fail with ClassCastException on this assignment.
      ImageView dgPhone = ViewBindings.findChildViewById(rootView, id);
      if (dgPhone == null) {
        break missingId;
      }

      id = R.id.dg_phone_text;
      TextView dgPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (dgPhoneText == null) {
        break missingId;
      }

      id = R.id.dg_remark;
      TextView dgRemark = ViewBindings.findChildViewById(rootView, id);
      if (dgRemark == null) {
        break missingId;
      }

      id = R.id.dg_sms;
      ImageView dgSms = ViewBindings.findChildViewById(rootView, id);
      if (dgSms == null) {
        break missingId;
      }

      id = R.id.dg_sms_text;
      TextView dgSmsText = ViewBindings.findChildViewById(rootView, id);
      if (dgSmsText == null) {
        break missingId;
      }

      id = R.id.dg_target_value;
      TextView dgTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (dgTargetValue == null) {
        break missingId;
      }

      id = R.id.dg_validity;
      TextView dgValidity = ViewBindings.findChildViewById(rootView, id);
      if (dgValidity == null) {
        break missingId;
      }

      return new ItemDgProductLayoutBinding((CardView) rootView, dgPhone, dgPhoneText, dgRemark,
          dgSms, dgSmsText, dgTargetValue, dgValidity);
    }
    // Reached only through a break, with id still holding the first id that could not be found.
    // getResourceName gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
