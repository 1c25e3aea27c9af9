/*
 * Binds the item_product_layout row to its ConstraintLayout root and six children: five text views
 * and one LinearLayoutCompat container. Instances come only from bind, which inflate calls after
 * building the view tree. bind checks the ids in order and throws, naming the first missing one.
 * Every field of a returned binding is therefore non-null and fixed for its lifetime.
 */
package com.norsavel.globalcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavel.globalcharge.R;

public final class ItemProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView pinHint;

  /**
   * The only container among the bound children. Its own children are not bound by this class.
   */
  @NonNull
  public final LinearLayoutCompat productContent;

  @NonNull
  public final TextView productHot;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView salePrice;

  private ItemProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountPrice, @NonNull TextView pinHint,
      @NonNull LinearLayoutCompat productContent, @NonNull TextView productHot,
      @NonNull TextView productName, @NonNull TextView salePrice) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.pinHint = pinHint;
    this.productContent = productContent;
    this.productHot = productHot;
    this.productName = productName;
    this.salePrice = salePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root even when parent is given,
    // so bind can cast it to ConstraintLayout. Attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means the break leaves it at the missing view. With
    // discount_price and pin_hint present but product_content absent, the exception names
    // product_content, and product_hot, product_name and sale_price are not searched.
    missingId: {
      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.pin_hint;
      TextView pinHint = ViewBindings.findChildViewById(rootView, id);
      if (pinHint == null) {
        break missingId;
      }

      id = R.id.product_content;
      // The value is assigned as LinearLayoutCompat, so a view with this id of another class fails
      // with ClassCastException here.
      LinearLayoutCompat productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }

      id = R.id.product_hot;
      TextView productHot = ViewBindings.findChildViewById(rootView, id);
      if (productHot == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      return new ItemProductLayoutBinding((ConstraintLayout) rootView, discountPrice, pinHint,
          productContent, productHot, productName, salePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
