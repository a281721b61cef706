/*
 * Gives typed access to the views of the activity_one_shop_vip_product_list layout: five text
 * views, a refresh layout, a list, and a row with an image and three text views. Both inflate
 * overloads end in bind. bind resolves all eleven children in declaration order and passes them
 * with the root to the private constructor. The binding keeps only these references, and getRoot
 * hands back the root view given to bind.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOneShopVipProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView userName;

  @NonNull
  public final FontTextView time;

  @NonNull
  public final FontTextView vipName;

  /**
   * The left and leftTimes fields are separate required FontTextViews under the IDs left and
   * left_times. Either one missing stops bind.
   */
  @NonNull
  public final FontTextView left;

  @NonNull
  public final FontTextView leftTimes;

  /**
   * Only found here. No refresh behaviour is attached, so it stays as the layout defines it until
   * a caller configures it.
   */
  @NonNull
  public final SmartRefreshLayout srl;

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

  /**
   * Stores references without checking them. Non-null values rely on bind having verified each
   * lookup first.
   */
  private ActivityOneShopVipProductListBinding(@NonNull LinearLayout rootView, @NonNull FontTextView userName, @NonNull FontTextView time, @NonNull FontTextView vipName, @NonNull FontTextView left, @NonNull FontTextView leftTimes, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvList, @NonNull ImageView carImage, @NonNull FontTextView num, @NonNull FontTextView price, @NonNull FontTextView buy) {
    this.rootView = rootView;
    this.userName = userName;
    this.time = time;
    this.vipName = vipName;
    this.left = left;
    this.leftTimes = leftTimes;
    this.srl = srl;
    this.rvList = rvList;
    this.carImage = carImage;
    this.num = num;
    this.price = price;
    this.buy = buy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneShopVipProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneShopVipProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent, when one is given, to build layout params. The root is attached
    // only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_one_shop_vip_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast at the end, and each child may be at any depth
   * beneath it.
   */
  @NonNull
  public static ActivityOneShopVipProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent. For
      // example, if both time and srl are missing, the break happens at time, so the message names
      // R.id.time and srl is never searched.
      id = R.id.user_name;
      FontTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vip_name;
      FontTextView vipName = rootView.findViewById(id);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.left;
      FontTextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_times;
      FontTextView leftTimes = rootView.findViewById(id);
      if (leftTimes == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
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

      // Reached only if all eleven lookups succeeded. Otherwise control jumps past this return to
      // the throw.
      return new ActivityOneShopVipProductListBinding((LinearLayout) rootView, userName, time, vipName, left, leftTimes, srl, rvList, carImage, num, price, buy);
    }
    // Converts the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
