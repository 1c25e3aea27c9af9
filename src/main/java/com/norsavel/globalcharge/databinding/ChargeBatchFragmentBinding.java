/*
 * Connects the charge_batch_fragment layout to typed view fields. inflate produces the view tree
 * and hands its root to bind. bind looks up eleven required views by id, in a fixed order, and
 * stores them with the root in an immutable holder. The fields expose header views, the country
 * and carrier texts, the country ImageButton, a phone number EditText, and a TabLayout with a
 * ViewPager2. getRoot returns the ConstraintLayout to display. A missing view stops binding with
 * an exception naming its id.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norsavel.globalcharge.R;

public final class ChargeBatchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryAreaCode;

  @NonNull
  public final ImageButton countryButton;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayoutCompat linearHead;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final TextView selectedCarrierText;

  @NonNull
  public final TextView selectedCountryText;

  @NonNull
  public final LinearLayoutCompat selectedLinear;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private: bind is the only route to an instance, and it calls this only after all eleven
   * lookups succeed.
   */
  private ChargeBatchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryAreaCode, @NonNull ImageButton countryButton,
      @NonNull ImageView headerImg, @NonNull TextView headerTitle,
      @NonNull LinearLayoutCompat linearHead, @NonNull EditText phoneNumberEditText,
      @NonNull TextView selectedCarrierText, @NonNull TextView selectedCountryText,
      @NonNull LinearLayoutCompat selectedLinear, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.countryAreaCode = countryAreaCode;
    this.countryButton = countryButton;
    this.headerImg = headerImg;
    this.headerTitle = headerTitle;
    this.linearHead = linearHead;
    this.phoneNumberEditText = phoneNumberEditText;
    this.selectedCarrierText = selectedCarrierText;
    this.selectedCountryText = selectedCountryText;
    this.selectedLinear = selectedLinear;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeBatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeBatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so the inflater returns the layout root. A non-null parent
    // supplies layout parameters, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.charge_batch_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeBatchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its search, so the break leaves id pointing at the first view not
    // found. For example, if country_area_code through phone_number_edit_text are found but
    // selected_carrier_text is not, the seventh lookup breaks out and the message names
    // selected_carrier_text.
    missingId: {
      id = R.id.country_area_code;
      TextView countryAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (countryAreaCode == null) {
        break missingId;
      }

      id = R.id.country_button;
      ImageButton countryButton = ViewBindings.findChildViewById(rootView, id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.linear_head;
      LinearLayoutCompat linearHead = ViewBindings.findChildViewById(rootView, id);
      if (linearHead == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.selected_carrier_text;
      TextView selectedCarrierText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCarrierText == null) {
        break missingId;
      }

      id = R.id.selected_country_text;
      TextView selectedCountryText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountryText == null) {
        break missingId;
      }

      id = R.id.selected_linear;
      LinearLayoutCompat selectedLinear = ViewBindings.findChildViewById(rootView, id);
      if (selectedLinear == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast unchecked; a root other than ConstraintLayout throws ClassCastException.
      return new ChargeBatchFragmentBinding((ConstraintLayout) rootView, countryAreaCode,
          countryButton, headerImg, headerTitle, linearHead, phoneNumberEditText, selectedCarrierText,
          selectedCountryText, selectedLinear, tabLayout, viewpager);
    }
    // Reached only by break; getResourceName gives the package:id/name form of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
