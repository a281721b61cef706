/*
 * Gives typed, final references to the views of the activity_one_shop_product_detail layout, so
 * callers read fields instead of repeating lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up all thirty-one ids in a fixed order and wraps the title_bar
 * subview in its own CommonTitleBarNormalBinding before calling the private constructor. An
 * instance exists only when every lookup succeeds; the first absent id aborts with a
 * NullPointerException that names it. The root must be a ConstraintLayout, because bind casts it
 * before constructing.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ActivityOneShopProductDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which satisfies the ViewBinding contract by
   * returning the layout's top ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView add;

  @NonNull
  public final FontTextView buy;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ConstraintLayout carLayout;

  @NonNull
  public final LinearLayout carMoney;

  @NonNull
  public final FontTextView carPrice;

  @NonNull
  public final FontTextView carPriceLabel;

  @NonNull
  public final LinearLayout money;

  @NonNull
  public final NestedScrollView nsvContents;

  @NonNull
  public final FontTextView num;

  @NonNull
  public final FontTextView oldPrice;

  @NonNull
  public final FontTextView oldPriceLabel;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView priceLabel;

  @NonNull
  public final FontTextView productDesc;

  @NonNull
  public final FontTextView productName;

  @NonNull
  public final FontTextView productSale;

  @NonNull
  public final FontTextView productShow;

  @NonNull
  public final FontTextView productStock;

  @NonNull
  public final RelativeLayout rlParam;

  @NonNull
  public final TextView rlParamLine;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final TextView rlServiceLine;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final ImageView supportImage;

  @NonNull
  public final FontTextView textKey;

  @NonNull
  public final FontTextView textValue;

  /**
   * A nested binding rather than a raw view, so the title bar's inner views are reached through
   * this object instead of appearing as fields here.
   */
  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final LinearLayout topBanner;

  @NonNull
  public final TextView underline;

  @NonNull
  public final WebView wvContent;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor itself stores references and checks nothing.
   */
  private ActivityOneShopProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView add, @NonNull FontTextView buy, @NonNull ImageView carImage,
      @NonNull ConstraintLayout carLayout, @NonNull LinearLayout carMoney,
      @NonNull FontTextView carPrice, @NonNull FontTextView carPriceLabel,
      @NonNull LinearLayout money, @NonNull NestedScrollView nsvContents, @NonNull FontTextView num,
      @NonNull FontTextView oldPrice, @NonNull FontTextView oldPriceLabel,
      @NonNull FontTextView price, @NonNull FontTextView priceLabel,
      @NonNull FontTextView productDesc, @NonNull FontTextView productName,
      @NonNull FontTextView productSale, @NonNull FontTextView productShow,
      @NonNull FontTextView productStock, @NonNull RelativeLayout rlParam,
      @NonNull TextView rlParamLine, @NonNull RelativeLayout rlService,
      @NonNull TextView rlServiceLine, @NonNull RecyclerView rvService,
      @NonNull ImageView supportImage, @NonNull FontTextView textKey,
      @NonNull FontTextView textValue, @NonNull CommonTitleBarNormalBinding titleBar,
      @NonNull LinearLayout topBanner, @NonNull TextView underline, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.add = add;
    this.buy = buy;
    this.carImage = carImage;
    this.carLayout = carLayout;
    this.carMoney = carMoney;
    this.carPrice = carPrice;
    this.carPriceLabel = carPriceLabel;
    this.money = money;
    this.nsvContents = nsvContents;
    this.num = num;
    this.oldPrice = oldPrice;
    this.oldPriceLabel = oldPriceLabel;
    this.price = price;
    this.priceLabel = priceLabel;
    this.productDesc = productDesc;
    this.productName = productName;
    this.productSale = productSale;
    this.productShow = productShow;
    this.productStock = productStock;
    this.rlParam = rlParam;
    this.rlParamLine = rlParamLine;
    this.rlService = rlService;
    this.rlServiceLine = rlServiceLine;
    this.rvService = rvService;
    this.supportImage = supportImage;
    this.textKey = textKey;
    this.textValue = textValue;
    this.titleBar = titleBar;
    this.topBanner = topBanner;
    this.underline = underline;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityOneShopProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneShopProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type, while the addView below does the attaching. The result is always the layout's
    // own top view, never parent.
    View root = inflater.inflate(R.layout.activity_one_shop_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so when a required id is missing the exception is thrown while root
    // stays attached to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere from this layout; findViewById searches the given
   * view and all its descendants.
   */
  @NonNull
  public static ActivityOneShopProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // A break skips the return at the end of this block, so control falls to the error path with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.add;
      FontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.buy;
      FontTextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_layout;
      ConstraintLayout carLayout = rootView.findViewById(id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.car_money;
      LinearLayout carMoney = rootView.findViewById(id);
      if (carMoney == null) {
        break missingId;
      }

      id = R.id.car_price;
      FontTextView carPrice = rootView.findViewById(id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_price_label;
      FontTextView carPriceLabel = rootView.findViewById(id);
      if (carPriceLabel == null) {
        break missingId;
      }

      id = R.id.money;
      LinearLayout money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.nsv_contents;
      NestedScrollView nsvContents = rootView.findViewById(id);
      if (nsvContents == null) {
        break missingId;
      }

      id = R.id.num;
      FontTextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.old_price;
      FontTextView oldPrice = rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.old_price_label;
      FontTextView oldPriceLabel = rootView.findViewById(id);
      if (oldPriceLabel == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_label;
      FontTextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.product_desc;
      FontTextView productDesc = rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.product_name;
      FontTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_sale;
      FontTextView productSale = rootView.findViewById(id);
      if (productSale == null) {
        break missingId;
      }

      id = R.id.product_show;
      FontTextView productShow = rootView.findViewById(id);
      if (productShow == null) {
        break missingId;
      }

      id = R.id.product_stock;
      FontTextView productStock = rootView.findViewById(id);
      if (productStock == null) {
        break missingId;
      }

      id = R.id.rl_param;
      RelativeLayout rlParam = rootView.findViewById(id);
      if (rlParam == null) {
        break missingId;
      }

      id = R.id.rl_param_line;
      TextView rlParamLine = rootView.findViewById(id);
      if (rlParamLine == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = rootView.findViewById(id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rl_service_line;
      TextView rlServiceLine = rootView.findViewById(id);
      if (rlServiceLine == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.support_image;
      ImageView supportImage = rootView.findViewById(id);
      if (supportImage == null) {
        break missingId;
      }

      id = R.id.text_key;
      FontTextView textKey = rootView.findViewById(id);
      if (textKey == null) {
        break missingId;
      }

      id = R.id.text_value;
      FontTextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because it is handed to the nested binding's bind, which looks up
      // the included layout's children on its own.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before the top_banner, underline and wv_content lookups, so any
      // error it raises surfaces before those three are checked.
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.top_banner;
      LinearLayout topBanner = rootView.findViewById(id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.underline;
      TextView underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. Arguments follow
      // the constructor's parameter order, which matches the lookup order with titleBar's nested
      // binding in place of the raw view.
      return new ActivityOneShopProductDetailBinding((ConstraintLayout) rootView, add, buy, carImage,
          carLayout, carMoney, carPrice, carPriceLabel, money, nsvContents, num, oldPrice,
          oldPriceLabel, price, priceLabel, productDesc, productName, productSale, productShow,
          productStock, rlParam, rlParamLine, rlService, rlServiceLine, rvService, supportImage,
          textKey, textValue, binding_titleBar, topBanner, underline, wvContent);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.dalrotia.client:id/buy"
    // when only buy is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
