/*
 * Gives typed access to the views of the activity_one_shop_name_detail layout. The inflate
 * overloads create the tree and hand it to bind. bind finds six required children by ID in order
 * and either builds the binding through the private constructor or throws on the first ID it
 * cannot find. getRoot returns the root view that bind received.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ActivityOneShopNameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView phoneName;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final FontTextView addressName;

  @NonNull
  public final ImageView imageAddress;

  private ActivityOneShopNameDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull FontTextView name, @NonNull FontTextView phoneName, @NonNull ImageView imagePhone, @NonNull FontTextView addressName, @NonNull ImageView imageAddress) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.phoneName = phoneName;
    this.imagePhone = imagePhone;
    this.addressName = addressName;
    this.imageAddress = imageAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneShopNameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneShopNameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params. Attaching happens below, and only when requested,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_one_shop_name_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may be any view whose subtree holds these six IDs, but it must itself be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityOneShopNameDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the last ID looked up. For example, if image_phone is missing, the lookups
      // for image, name and phone_name succeed, the break leaves id as R.id.image_phone, and the
      // message below names that ID.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_name;
      FontTextView phoneName = rootView.findViewById(id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.image_phone;
      ImageView imagePhone = rootView.findViewById(id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.address_name;
      FontTextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.image_address;
      ImageView imageAddress = rootView.findViewById(id);
      if (imageAddress == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so every field passed here is non-null.
      return new ActivityOneShopNameDetailBinding((LinearLayout) rootView, image, name, phoneName, imagePhone, addressName, imageAddress);
    }
    // getResourceName turns the leftover id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
