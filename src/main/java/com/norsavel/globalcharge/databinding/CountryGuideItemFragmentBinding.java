/*
 * Gives typed access to four views of the country_guide_item_fragment layout: a Toolbar, an
 * AppBarLayout, a title TextView and the newsList RecyclerView. inflate produces the root and
 * passes it to bind. bind looks each view up in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norsavel.globalcharge.R;

@SuppressWarnings("unused")
public final class CountryGuideItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar countryGuideToolbar;

  @NonNull
  public final AppBarLayout countryGuideToolbarLayout;

  @NonNull
  public final TextView countryGuideToolbarTitle;

  @NonNull
  public final RecyclerView newsList;

  /**
   * Called only from bind after all four lookups have succeeded, so every field is non-null. The
   * arguments are stored as given and never reassigned.
   */
  private CountryGuideItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar countryGuideToolbar, @NonNull AppBarLayout countryGuideToolbarLayout,
      @NonNull TextView countryGuideToolbarTitle, @NonNull RecyclerView newsList) {
    this.rootView = rootView;
    this.countryGuideToolbar = countryGuideToolbar;
    this.countryGuideToolbarLayout = countryGuideToolbarLayout;
    this.countryGuideToolbarTitle = countryGuideToolbarTitle;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryGuideItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryGuideItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout parameters. Attaching, if
    // requested, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.country_guide_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryGuideItemFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: if news_list is absent but the three toolbar views exist, the first three lookups
    // pass. The break then leaves id as R.id.news_list, and the message ends with that resource's
    // full name.
    missingId: {
      id = R.id.country_guide_toolbar;
      Toolbar countryGuideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (countryGuideToolbar == null) {
        break missingId;
      }

      id = R.id.country_guide_toolbar_layout;
      AppBarLayout countryGuideToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryGuideToolbarLayout == null) {
        break missingId;
      }

      id = R.id.country_guide_toolbar_title;
      TextView countryGuideToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryGuideToolbarTitle == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A different root
      // type fails here with ClassCastException, not in the lookups above.
      return new CountryGuideItemFragmentBinding((ConstraintLayout) rootView, countryGuideToolbar,
          countryGuideToolbarLayout, countryGuideToolbarTitle, newsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
