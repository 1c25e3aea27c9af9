/*
 * Wraps the country_guide_fragment layout and keeps only its root. inflate passes the root to
 * bind, which checks it for null and casts it without looking up any children.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsavel.globalcharge.R;

@SuppressWarnings("unused")
public final class CountryGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CountryGuideFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The attach, if requested, is the addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.country_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryGuideFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root. Any non-null view
    // is accepted if it casts to ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CountryGuideFragmentBinding((ConstraintLayout) rootView);
  }
}
