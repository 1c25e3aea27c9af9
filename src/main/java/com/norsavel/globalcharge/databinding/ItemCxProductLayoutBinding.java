/*
 * Gives typed access to the children of the item_cx_product_layout card, so code that fills a row
 * never calls findViewById itself. Both inflate methods build the view tree and then hand its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind resolves the six
 * required children in a fixed order and stops at the first one that is absent. Only when all six
 * are found does it build an instance, whose fields never change afterwards.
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

public final class ItemCxProductLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view given to bind, cast to CardView, so a root of any
   * other class fails in bind with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cxPhone;

  @NonNull
  public final TextView cxPhoneText;

  @NonNull
  public final TextView cxRemark;

  @NonNull
  public final ImageView cxSms;

  @NonNull
  public final TextView cxSmsText;

  @NonNull
  public final TextView cxTitle;

  private ItemCxProductLayoutBinding(@NonNull CardView rootView, @NonNull ImageView cxPhone,
      @NonNull TextView cxPhoneText, @NonNull TextView cxRemark, @NonNull ImageView cxSms,
      @NonNull TextView cxSmsText, @NonNull TextView cxTitle) {
    this.rootView = rootView;
    this.cxPhone = cxPhone;
    this.cxPhoneText = cxPhoneText;
    this.cxRemark = cxRemark;
    this.cxSms = cxSms;
    this.cxSmsText = cxSmsText;
    this.cxTitle = cxTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCxProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCxProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach forced to false so the inflater can derive layout parameters
    // from it. Attaching happens only in the addView below, which is why attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_cx_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCxProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id first, so when a null result breaks out, id names that
    // view. If cx_phone and cx_phone_text are found but cx_remark is not, the exception reports
    // cx_remark and the three later ids are never checked.
    missingId: {
      id = R.id.cx_phone;
      ImageView cxPhone = ViewBindings.findChildViewById(rootView, id);
      if (cxPhone == null) {
        break missingId;
      }

      id = R.id.cx_phone_text;
      TextView cxPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (cxPhoneText == null) {
        break missingId;
      }

      id = R.id.cx_remark;
      TextView cxRemark = ViewBindings.findChildViewById(rootView, id);
      if (cxRemark == null) {
        break missingId;
      }

      id = R.id.cx_sms;
      ImageView cxSms = ViewBindings.findChildViewById(rootView, id);
      if (cxSms == null) {
        break missingId;
      }

      id = R.id.cx_sms_text;
      TextView cxSmsText = ViewBindings.findChildViewById(rootView, id);
      if (cxSmsText == null) {
        break missingId;
      }

      id = R.id.cx_title;
      TextView cxTitle = ViewBindings.findChildViewById(rootView, id);
      if (cxTitle == null) {
        break missingId;
      }

      return new ItemCxProductLayoutBinding((CardView) rootView, cxPhone, cxPhoneText, cxRemark,
          cxSms, cxSmsText, cxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
