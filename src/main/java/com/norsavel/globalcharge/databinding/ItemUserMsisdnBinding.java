/*
 * Gives typed access to the item_user_msisdn row: a ConstraintLayout root with four text views, a
 * LinearLayoutCompat container and a Button. Both inflate methods build the view tree and then
 * call bind, which also accepts a root inflated elsewhere. bind looks up the six ids in a fixed
 * order and raises an exception naming the first absent one. A returned binding has every field
 * set, and because the fields are final they never point at other views later.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemUserMsisdnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeDate;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView msisdnArea;

  @NonNull
  public final TextView msisdnCountryCarrierName;

  /**
   * Declared as Button, so the view with id msisdn_delete must be a Button or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button msisdnDelete;

  @NonNull
  public final TextView msisdnPhoneNumber;

  private ItemUserMsisdnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeDate, @NonNull LinearLayoutCompat content,
      @NonNull TextView msisdnArea, @NonNull TextView msisdnCountryCarrierName,
      @NonNull Button msisdnDelete, @NonNull TextView msisdnPhoneNumber) {
    this.rootView = rootView;
    this.chargeDate = chargeDate;
    this.content = content;
    this.msisdnArea = msisdnArea;
    this.msisdnCountryCarrierName = msisdnCountryCarrierName;
    this.msisdnDelete = msisdnDelete;
    this.msisdnPhoneNumber = msisdnPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMsisdnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMsisdnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is always this
    // layout's root and not parent. The addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_msisdn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMsisdnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the break leaves it at the failing one. If
    // charge_date and content exist but msisdn_area does not, the message names msisdn_area and
    // the three remaining ids are skipped.
    missingId: {
      id = R.id.charge_date;
      TextView chargeDate = ViewBindings.findChildViewById(rootView, id);
      if (chargeDate == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msisdn_area;
      TextView msisdnArea = ViewBindings.findChildViewById(rootView, id);
      if (msisdnArea == null) {
        break missingId;
      }

      id = R.id.msisdn_country_carrier_name;
      TextView msisdnCountryCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (msisdnCountryCarrierName == null) {
        break missingId;
      }

      id = R.id.msisdn_delete;
      Button msisdnDelete = ViewBindings.findChildViewById(rootView, id);
      if (msisdnDelete == null) {
        break missingId;
      }

      id = R.id.msisdn_phone_number;
      TextView msisdnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (msisdnPhoneNumber == null) {
        break missingId;
      }

      return new ItemUserMsisdnBinding((ConstraintLayout) rootView, chargeDate, content, msisdnArea,
          msisdnCountryCarrierName, msisdnDelete, msisdnPhoneNumber);
    }
    // Converts the failing integer id to its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
