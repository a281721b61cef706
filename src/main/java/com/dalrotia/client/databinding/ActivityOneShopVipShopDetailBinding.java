/*
 * Gives typed access to the views of the activity_one_shop_vip_shop_detail layout, the largest set
 * here after the plain shop detail layout. inflate builds the tree and passes it to bind. bind
 * finds nineteen required children by ID in a fixed order, then casts the root to LinearLayout and
 * calls the private constructor. The first absent ID ends the search, and a NullPointerException
 * names it. The binding holds references only, so any listeners, adapters or text must be applied
 * by the caller afterwards.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ActivityOneShopVipShopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView shopName;

  /**
   * A required FontTextView under b2b_entry. bind attaches no click handling to it.
   */
  @NonNull
  public final FontTextView b2bEntry;

  @NonNull
  public final LinearLayout topBanner;

  @NonNull
  public final LinearLayout scrollViewLayout;

  @NonNull
  public final ImageView shopAnnounceImage;

  /**
   * Bound as FontTextView here, while the activity_one_shop_detail binding takes the same ID as a
   * plain TextView. Each binding requires the view to match its own declared type, and a mismatch
   * fails the assignment with a ClassCastException.
   */
  @NonNull
  public final FontTextView marqueeTextView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout scrollContainer;

  /**
   * A LinearLayout under vip_layout. bind only locates it and does not look up its children
   * through it.
   */
  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView leftText;

  @NonNull
  public final FontTextView leftTimeText;

  @NonNull
  public final ImageView imageAddress;

  @NonNull
  public final FontTextView addressName;

  /**
   * RecyclerView found under rv_list. Unlike the product list bindings, no refresh layout is
   * required in this layout.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final FontTextView num;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView buy;

  private ActivityOneShopVipShopDetailBinding(@NonNull LinearLayout rootView, @NonNull FontTextView shopName, @NonNull FontTextView b2bEntry, @NonNull LinearLayout topBanner, @NonNull LinearLayout scrollViewLayout, @NonNull ImageView shopAnnounceImage, @NonNull FontTextView marqueeTextView, @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout scrollContainer, @NonNull LinearLayout vipLayout, @NonNull ImageView imageView, @NonNull FontTextView leftText, @NonNull FontTextView leftTimeText, @NonNull ImageView imageAddress, @NonNull FontTextView addressName, @NonNull RecyclerView rvList, @NonNull ImageView carImage, @NonNull FontTextView num, @NonNull FontTextView price, @NonNull FontTextView buy) {
    this.rootView = rootView;
    this.shopName = shopName;
    this.b2bEntry = b2bEntry;
    this.topBanner = topBanner;
    this.scrollViewLayout = scrollViewLayout;
    this.shopAnnounceImage = shopAnnounceImage;
    this.marqueeTextView = marqueeTextView;
    this.horizontalScrollView = horizontalScrollView;
    this.scrollContainer = scrollContainer;
    this.vipLayout = vipLayout;
    this.imageView = imageView;
    this.leftText = leftText;
    this.leftTimeText = leftTimeText;
    this.imageAddress = imageAddress;
    this.addressName = addressName;
    this.rvList = rvList;
    this.carImage = carImage;
    this.num = num;
    this.price = price;
    this.buy = buy;
  }

  /**
   * Returns the exact LinearLayout handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneShopVipShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneShopVipShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root layout params from parent
    // without adding it. The check below adds it only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_one_shop_vip_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree contains all nineteen IDs, as long as the root itself is a
   * LinearLayout.
   */
  @NonNull
  public static ActivityOneShopVipShopDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up. A break therefore leaves it
    // pointing at the failed view, which the code after this block reports.
    missingId: {
      id = R.id.shop_name;
      FontTextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView. A view of the wrong class under an
      // ID throws a ClassCastException here instead of reaching the null check.
      id = R.id.b2b_entry;
      FontTextView b2bEntry = rootView.findViewById(id);
      if (b2bEntry == null) {
        break missingId;
      }

      id = R.id.top_banner;
      LinearLayout topBanner = rootView.findViewById(id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.scroll_view_layout;
      LinearLayout scrollViewLayout = rootView.findViewById(id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.shop_announce_image;
      ImageView shopAnnounceImage = rootView.findViewById(id);
      if (shopAnnounceImage == null) {
        break missingId;
      }

      id = R.id.marquee_text_view;
      FontTextView marqueeTextView = rootView.findViewById(id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // For example, if left_text is missing, the ten lookups before it succeed. The break leaves
      // id as R.id.left_text, the message names it, and left_time_text and the later IDs are never
      // searched.
      id = R.id.left_text;
      FontTextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.left_time_text;
      FontTextView leftTimeText = rootView.findViewById(id);
      if (leftTimeText == null) {
        break missingId;
      }

      id = R.id.image_address;
      ImageView imageAddress = rootView.findViewById(id);
      if (imageAddress == null) {
        break missingId;
      }

      id = R.id.address_name;
      FontTextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.num;
      FontTextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.buy;
      FontTextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The LinearLayout cast can still throw if
      // the root has another type.
      return new ActivityOneShopVipShopDetailBinding((LinearLayout) rootView, shopName, b2bEntry, topBanner, scrollViewLayout, shopAnnounceImage, marqueeTextView, horizontalScrollView, scrollContainer, vipLayout, imageView, leftText, leftTimeText, imageAddress, addressName, rvList, carImage, num, price, buy);
    }
    // Runs only after a break. getResourceName produces the readable name for the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
