/*
 * Gives typed access to the views of the activity_one_shop_detail layout through public final
 * fields, so callers avoid repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child by ID in a fixed order and stops at the first one
 * it cannot find, throwing an exception. If every child is found, bind passes the root and the
 * children to the private constructor. A binding holds only these view references and no other
 * state, and getRoot returns the same root view that bind received.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Instances come only from bind, because the constructor is private. Each field keeps pointing at
 * the same view object for the life of the binding.
 */
public final class ActivityOneShopDetailBinding implements ViewBinding {
  /**
   * Root of the layout as received by bind, cast to LinearLayout. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shopDetail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView name;

  /**
   * star0 through star4 are five separate ImageViews, and each is required. A layout lacking any
   * one of them makes bind throw instead of returning a binding.
   */
  @NonNull
  public final ImageView star0;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final FontTextView shopStar;

  @NonNull
  public final ImageView supportImage;

  @NonNull
  public final FontTextView phoneName;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final FontTextView addressName;

  @NonNull
  public final ImageView imageAddress;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final LinearLayout topBanner;

  @NonNull
  public final LinearLayout scrollViewLayout;

  @NonNull
  public final LinearLayout receiveWayLayout;

  @NonNull
  public final FontTextView receiveWay1;

  @NonNull
  public final FontTextView receiveWay2;

  @NonNull
  public final FontTextView receiveWay3;

  @NonNull
  public final FontTextView receiveWay4;

  @NonNull
  public final LinearLayout shopAnnounceLayout;

  @NonNull
  public final ImageView shopAnnounceImage;

  /**
   * Bound as a plain TextView, so the view under marquee_text_view may be any TextView or
   * subclass. A view of an unrelated class under that ID makes the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final TextView marqueeTextView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout scrollContainer;

  /**
   * SlidingTabLayout comes from an external library. bind only requires it to be present under
   * tab_layout and does not connect it to vp, so any link between the two must be made after
   * binding.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final FontTextView num;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView buy;

  /**
   * Only stores references and checks nothing itself. The non-null guarantee on every field
   * depends on bind having checked each lookup before calling this constructor.
   */
  private ActivityOneShopDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shopDetail, @NonNull ImageView image, @NonNull FontTextView name, @NonNull ImageView star0, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull FontTextView shopStar, @NonNull ImageView supportImage, @NonNull FontTextView phoneName, @NonNull ImageView imagePhone, @NonNull FontTextView addressName, @NonNull ImageView imageAddress, @NonNull LinearLayout qrCodeLayout, @NonNull LinearLayout scanLayout, @NonNull LinearLayout topBanner, @NonNull LinearLayout scrollViewLayout, @NonNull LinearLayout receiveWayLayout, @NonNull FontTextView receiveWay1, @NonNull FontTextView receiveWay2, @NonNull FontTextView receiveWay3, @NonNull FontTextView receiveWay4, @NonNull LinearLayout shopAnnounceLayout, @NonNull ImageView shopAnnounceImage, @NonNull TextView marqueeTextView, @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout scrollContainer, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager vp, @NonNull LinearLayout carLayout, @NonNull ImageView carImage, @NonNull FontTextView num, @NonNull FontTextView price, @NonNull FontTextView buy) {
    this.rootView = rootView;
    this.shopDetail = shopDetail;
    this.image = image;
    this.name = name;
    this.star0 = star0;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.shopStar = shopStar;
    this.supportImage = supportImage;
    this.phoneName = phoneName;
    this.imagePhone = imagePhone;
    this.addressName = addressName;
    this.imageAddress = imageAddress;
    this.qrCodeLayout = qrCodeLayout;
    this.scanLayout = scanLayout;
    this.topBanner = topBanner;
    this.scrollViewLayout = scrollViewLayout;
    this.receiveWayLayout = receiveWayLayout;
    this.receiveWay1 = receiveWay1;
    this.receiveWay2 = receiveWay2;
    this.receiveWay3 = receiveWay3;
    this.receiveWay4 = receiveWay4;
    this.shopAnnounceLayout = shopAnnounceLayout;
    this.shopAnnounceImage = shopAnnounceImage;
    this.marqueeTextView = marqueeTextView;
    this.horizontalScrollView = horizontalScrollView;
    this.scrollContainer = scrollContainer;
    this.tabLayout = tabLayout;
    this.vp = vp;
    this.carLayout = carLayout;
    this.carImage = carImage;
    this.num = num;
    this.price = price;
    this.buy = buy;
  }

  /**
   * Returns the LinearLayout that bind received, not a copy or a new wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. This is the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivityOneShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOneShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params that
    // suit parent. Whether to attach is decided separately by the check below.
    View root = inflater.inflate(R.layout.activity_one_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves every required child before anything is returned, so a layout missing any
    // required ID throws here and never yields a partial binding.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the IDs below, not only one created by inflate.
   * The root itself must be a LinearLayout, or the cast before the constructor call fails.
   */
  @NonNull
  public static ActivityOneShopDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it identifies exactly the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path after it.
    // Only a run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.shop_detail;
      // findViewById searches the root and all of its descendants, so each view may sit at any
      // depth. If a view under the ID has a class that does not match the local variable, a
      // ClassCastException is thrown at the assignment before the null check runs.
      LinearLayout shopDetail = rootView.findViewById(id);
      if (shopDetail == null) {
        break missingId;
      }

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

      id = R.id.star0;
      ImageView star0 = rootView.findViewById(id);
      if (star0 == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      // For example, if star2 is absent, the lookups from shop_detail through star1 succeed. The
      // break here leaves id equal to R.id.star2, so the exception message names that ID, and no
      // later lookup is attempted.
      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.shop_star;
      FontTextView shopStar = rootView.findViewById(id);
      if (shopStar == null) {
        break missingId;
      }

      id = R.id.support_image;
      ImageView supportImage = rootView.findViewById(id);
      if (supportImage == null) {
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

      id = R.id.qr_code_layout;
      LinearLayout qrCodeLayout = rootView.findViewById(id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = rootView.findViewById(id);
      if (scanLayout == null) {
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

      id = R.id.receive_way_layout;
      LinearLayout receiveWayLayout = rootView.findViewById(id);
      if (receiveWayLayout == null) {
        break missingId;
      }

      id = R.id.receive_way1;
      FontTextView receiveWay1 = rootView.findViewById(id);
      if (receiveWay1 == null) {
        break missingId;
      }

      id = R.id.receive_way2;
      FontTextView receiveWay2 = rootView.findViewById(id);
      if (receiveWay2 == null) {
        break missingId;
      }

      id = R.id.receive_way3;
      FontTextView receiveWay3 = rootView.findViewById(id);
      if (receiveWay3 == null) {
        break missingId;
      }

      id = R.id.receive_way4;
      FontTextView receiveWay4 = rootView.findViewById(id);
      if (receiveWay4 == null) {
        break missingId;
      }

      id = R.id.shop_announce_layout;
      LinearLayout shopAnnounceLayout = rootView.findViewById(id);
      if (shopAnnounceLayout == null) {
        break missingId;
      }

      id = R.id.shop_announce_image;
      ImageView shopAnnounceImage = rootView.findViewById(id);
      if (shopAnnounceImage == null) {
        break missingId;
      }

      id = R.id.marquee_text_view;
      TextView marqueeTextView = rootView.findViewById(id);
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

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.car_layout;
      LinearLayout carLayout = rootView.findViewById(id);
      if (carLayout == null) {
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

      // The cast assumes rootView is a LinearLayout. Any other root type throws a
      // ClassCastException even though every child was found.
      return new ActivityOneShopDetailBinding((LinearLayout) rootView, shopDetail, image, name, star0, star1, star2, star3, star4, shopStar, supportImage, phoneName, imagePhone, addressName, imageAddress, qrCodeLayout, scanLayout, topBanner, scrollViewLayout, receiveWayLayout, receiveWay1, receiveWay2, receiveWay3, receiveWay4, shopAnnounceLayout, shopAnnounceImage, marqueeTextView, horizontalScrollView, scrollContainer, tabLayout, vp, carLayout, carImage, num, price, buy);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
