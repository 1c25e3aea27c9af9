/*
 * Holds typed references to the eleven required views of the fragment_home layout under a
 * ScrollView root. Both inflate overloads build the tree and pass its root to bind, and bind can
 * also wrap a tree created elsewhere. bind looks the children up in a fixed order and builds the
 * binding through the private constructor only once all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once, so the
 * binding stays tied to one view tree.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norsavel.globalcharge.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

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

  /**
   * Typed EditText, so callers can read and change the entered text without casting.
   */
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
   * Reached only from bind, once every lookup has produced a view.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull TextView countryAreaCode,
      @NonNull ImageButton countryButton, @NonNull ImageView headerImg,
      @NonNull TextView headerTitle, @NonNull LinearLayoutCompat linearHead,
      @NonNull EditText phoneNumberEditText, @NonNull TextView selectedCarrierText,
      @NonNull TextView selectedCountryText, @NonNull LinearLayoutCompat selectedLinear,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container
    // LayoutParams until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes the method return the inflated root, not
    // the parent; the parent argument still lets the root's LayoutParams be built for it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so binding
      // fails right here on country_area_code.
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

      // Each found view is cast to the variable's declared type; a view with this id but of
      // another class throws ClassCastException rather than the missing-view exception.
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

      // The root is cast to ScrollView, so a layout whose root changes type fails here after all
      // lookups succeed.
      return new FragmentHomeBinding((ScrollView) rootView, countryAreaCode, countryButton,
          headerImg, headerTitle, linearHead, phoneNumberEditText, selectedCarrierText,
          selectedCountryText, selectedLinear, tabLayout, viewpager);
    }
    // Yields the full resource name, e.g. "com.norsavel.globalcharge:id/viewpager", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
