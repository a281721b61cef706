/*
 * Holds typed references to the four views of the activity_one_news_one_shop_order_card_detail
 * layout, under a LinearLayout root. They are three FontTextView labels (shop_name, num, tuikuan)
 * and the card_list RecyclerView. bind finds them in order and throws with the first absent id's
 * name; this layout has no included title bar.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

/**
 * Instances come only from the static inflate and bind methods, since the constructor is private.
 */
public final class ActivityOneNewsOneShopOrderCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FontTextView is the app's own widget class. The assignment in bind casts to it, so a plain
   * TextView with this id would raise ClassCastException.
   */
  @NonNull
  public final FontTextView shopName;

  @NonNull
  public final FontTextView num;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final FontTextView tuikuan;

  private ActivityOneNewsOneShopOrderCardDetailBinding(@NonNull LinearLayout rootView, @NonNull FontTextView shopName, @NonNull FontTextView num, @NonNull RecyclerView cardList, @NonNull FontTextView tuikuan) {
    this.rootView = rootView;
    this.shopName = shopName;
    this.num = num;
    this.cardList = cardList;
    this.tuikuan = tuikuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneShopOrderCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneShopOrderCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_one_news_one_shop_order_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneShopOrderCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // shop_name, num, card_list and tuikuan are checked in that order. For instance, if only
    // tuikuan is absent, the first three are found and the exception names R.id.tuikuan.
    missingId: {
      id = R.id.shop_name;
      FontTextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.num;
      FontTextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = rootView.findViewById(id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.tuikuan;
      FontTextView tuikuan = rootView.findViewById(id);
      if (tuikuan == null) {
        break missingId;
      }

      return new ActivityOneNewsOneShopOrderCardDetailBinding((LinearLayout) rootView, shopName, num, cardList, tuikuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
