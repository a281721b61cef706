/*
 * Gives typed access to the eighteen views of the activity_one_news_one_shop_user_pay layout: one
 * ImageView, one EditText and sixteen FontTextViews. inflate builds the view tree and passes its
 * root to bind, which finds all eighteen in field order and returns a binding holding them. If any
 * lookup fails, bind throws instead of returning, so a binding in hand always has every field set.
 * The fields are final, so a binding never points at a different view after construction.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class ActivityOneNewsOneShopUserPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FontTextView payShop;

  @NonNull
  public final FontTextView payRate;

  /**
   * The only EditText in this binding; every other text view here is a FontTextView.
   */
  @NonNull
  public final EditText moneyText;

  /**
   * num0 through num9 are ten separate fields rather than an array, so code that treats them alike
   * has to list each one.
   */
  @NonNull
  public final FontTextView num0;

  @NonNull
  public final FontTextView num1;

  @NonNull
  public final FontTextView num2;

  @NonNull
  public final FontTextView num3;

  @NonNull
  public final FontTextView num4;

  @NonNull
  public final FontTextView num5;

  @NonNull
  public final FontTextView num6;

  @NonNull
  public final FontTextView num7;

  @NonNull
  public final FontTextView num8;

  @NonNull
  public final FontTextView num9;

  @NonNull
  public final FontTextView point;

  @NonNull
  public final FontTextView delete;

  @NonNull
  public final FontTextView clearText;

  @NonNull
  public final FontTextView receiptButton;

  /**
   * Arguments must follow the field order. Sixteen of them share the FontTextView type, so
   * swapping two, say num3 and num4, still compiles but binds each field to the wrong view.
   */
  private ActivityOneNewsOneShopUserPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull FontTextView payShop, @NonNull FontTextView payRate, @NonNull EditText moneyText, @NonNull FontTextView num0, @NonNull FontTextView num1, @NonNull FontTextView num2, @NonNull FontTextView num3, @NonNull FontTextView num4, @NonNull FontTextView num5, @NonNull FontTextView num6, @NonNull FontTextView num7, @NonNull FontTextView num8, @NonNull FontTextView num9, @NonNull FontTextView point, @NonNull FontTextView delete, @NonNull FontTextView clearText, @NonNull FontTextView receiptButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.payShop = payShop;
    this.payRate = payRate;
    this.moneyText = moneyText;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.point = point;
    this.delete = delete;
    this.clearText = clearText;
    this.receiptButton = receiptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneShopUserPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneShopUserPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is attached by addView below, only when
    // attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_one_news_one_shop_user_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneShopUserPayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order and stop at the first miss. A layout lacking both num_3 and
    // delete reports num_3, since num_3 is checked first.
    missingId: {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pay_shop;
      FontTextView payShop = rootView.findViewById(id);
      if (payShop == null) {
        break missingId;
      }

      id = R.id.pay_rate;
      FontTextView payRate = rootView.findViewById(id);
      if (payRate == null) {
        break missingId;
      }

      id = R.id.money_text;
      // findViewById's result is cast to the declared type. A view with id money_text that is not
      // an EditText therefore makes this line throw ClassCastException rather than break.
      EditText moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.num_0;
      FontTextView num0 = rootView.findViewById(id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num_1;
      FontTextView num1 = rootView.findViewById(id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num_2;
      FontTextView num2 = rootView.findViewById(id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num_3;
      FontTextView num3 = rootView.findViewById(id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num_4;
      FontTextView num4 = rootView.findViewById(id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num_5;
      FontTextView num5 = rootView.findViewById(id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num_6;
      FontTextView num6 = rootView.findViewById(id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num_7;
      FontTextView num7 = rootView.findViewById(id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num_8;
      FontTextView num8 = rootView.findViewById(id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num_9;
      FontTextView num9 = rootView.findViewById(id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.point;
      FontTextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.delete;
      FontTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.clear_text;
      FontTextView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.receipt_button;
      FontTextView receiptButton = rootView.findViewById(id);
      if (receiptButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityOneNewsOneShopUserPayBinding((LinearLayout) rootView, logo, payShop, payRate, moneyText, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, point, delete, clearText, receiptButton);
    }
    // getResourceName turns the failing id into its full resource name, for example one ending in
    // id/receipt_button when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
