/*
 * Gives typed access to the three text views of the item_point layout, whose root is a
 * ConstraintLayout rather than a card. inflate builds the layout and delegates to bind. bind
 * resolves point_source, point_time and point_value in that order and throws on the first one it
 * cannot find.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointSource;

  @NonNull
  public final TextView pointTime;

  @NonNull
  public final TextView pointValue;

  /**
   * Only bind calls this constructor, after all three lookups have produced non-null views.
   */
  private ItemPointBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pointSource,
      @NonNull TextView pointTime, @NonNull TextView pointValue) {
    this.rootView = rootView;
    this.pointSource = pointSource;
    this.pointTime = pointTime;
    this.pointValue = pointValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate so that root stays the layout root passed
      // to bind. It requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.point_source;
      TextView pointSource = ViewBindings.findChildViewById(rootView, id);
      if (pointSource == null) {
        break missingId;
      }

      id = R.id.point_time;
      TextView pointTime = ViewBindings.findChildViewById(rootView, id);
      if (pointTime == null) {
        break missingId;
      }

      id = R.id.point_value;
      TextView pointValue = ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      // Reached once all three views exist. The cast still fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemPointBinding((ConstraintLayout) rootView, pointSource, pointTime, pointValue);
    }
    // id holds the first id not found, for example R.id.point_time when point_source exists but
    // point_time does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
