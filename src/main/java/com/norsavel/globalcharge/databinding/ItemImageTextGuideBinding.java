/*
 * Holds the four required children of the item_image_text_guide card, two text views and two image
 * views, together with the CardView root. Construction always goes through bind, reached either
 * directly or via inflate. bind refuses to build an instance unless every child id resolves under
 * the given root.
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

public final class ItemImageTextGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The fields are public and final, so callers set content on these views directly but can never
   * swap the views an instance refers to.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverImageIcon;

  @NonNull
  public final TextView title;

  private ItemImageTextGuideBinding(@NonNull CardView rootView, @NonNull TextView author,
      @NonNull ImageView coverImage, @NonNull ImageView coverImageIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.coverImage = coverImage;
    this.coverImageIcon = coverImageIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTextGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTextGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the card, not parent.
    // Attaching is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_text_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTextGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order author, cover_image, cover_image_icon, title. With cover_image
    // missing, id is R.id.cover_image at the break, and cover_image_icon and title are not
    // searched.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_icon;
      ImageView coverImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverImageIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemImageTextGuideBinding((CardView) rootView, author, coverImage, coverImageIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
