/*
 * Binds the item_article_guide layout: a CardView root holding two images and three text views,
 * kept as final fields so callers do not repeat lookups. Both inflate overloads end in bind. A
 * caller can also pass an already inflated root straight to bind. bind finds each child by ID in a
 * fixed order and builds the binding only when all five exist; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ItemArticleGuideBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to CardView, so a root of another type fails
     * there with a ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView coverImageIcon;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    private ItemArticleGuideBinding(@NonNull CardView rootView, @NonNull TextView author,
                                    @NonNull ImageView coverImage, @NonNull ImageView coverImageIcon,
                                    @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.author = author;
        this.coverImage = coverImage;
        this.coverImageIcon = coverImageIcon;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is given to the inflater with attachment false, so the root gets layout
        // parameters that suit the parent's type without being added to it. Attaching, when asked
        // for, happens on the next lines.
        View root = inflater.inflate(R.layout.item_article_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleGuideBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        // Each lookup sets id before it searches, so a break leaves id on the view that failed.
        // For example, if author and cover_image are found but cover_image_icon is not, the
        // exception names cover_image_icon and title is never searched.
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

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemArticleGuideBinding((CardView) rootView, author, coverImage, coverImageIcon,
                    description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
