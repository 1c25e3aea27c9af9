/*
 * Gives typed access to the six required views of the image_text_guide_fragment layout, which sits
 * in a ScrollView root. Inflating ends in bind, which resolves the children in order, including
 * the BannerIndicator widget, and returns an instance only when all six are found. The first id
 * that is not found is reported through a NullPointerException, so every field of a returned
 * binding is non-null.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norsavel.globalcharge.R;
import com.norsavel.globalcharge.view.widget.BannerIndicator;

public final class ImageTextGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView imageIndex;

  @NonNull
  public final BannerIndicator indicator;

  /**
   * Typed ViewPager2, so pager adapters and page callbacks can be set on it directly.
   */
  @NonNull
  public final ViewPager2 itemImageRecyclerView;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final LinearLayoutCompat newsLayout;

  @NonNull
  public final TextView newsTitle;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private ImageTextGuideFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView imageIndex, @NonNull BannerIndicator indicator,
      @NonNull ViewPager2 itemImageRecyclerView, @NonNull TextView newsContent,
      @NonNull LinearLayoutCompat newsLayout, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.imageIndex = imageIndex;
    this.indicator = indicator;
    this.itemImageRecyclerView = itemImageRecyclerView;
    this.newsContent = newsContent;
    this.newsLayout = newsLayout;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterwards with addView, so the method always
    // returns the inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.image_text_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextGuideFragmentBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.image_index;
      TextView imageIndex = ViewBindings.findChildViewById(rootView, id);
      if (imageIndex == null) {
        break missingId;
      }

      // The found view is cast to BannerIndicator; a view with this id but of another class throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.item_image_recycler_view;
      ViewPager2 itemImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_content;
      TextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_layout;
      LinearLayoutCompat newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The root cast assumes a ScrollView; another root type fails here with ClassCastException.
      return new ImageTextGuideFragmentBinding((ScrollView) rootView, imageIndex, indicator,
          itemImageRecyclerView, newsContent, newsLayout, newsTitle);
    }
    // The message carries the "package:type/entry" name, e.g.
    // "com.norsavel.globalcharge:id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
