/*
 * Gives typed access to the 19 child views of R.layout.item_business_meal under its LinearLayout
 * root: text fields such as name, status, address, code, meal time, money, user, reason and time,
 * two images, and the containers linearLayout18, linearLayout19 and money_layout. Both inflate
 * overloads produce the row and pass its root to bind. bind looks up each child in declaration
 * order and stops at the first one missing, throwing NullPointerException with that view's
 * resource name. The constructor runs only after all lookups succeed, so every public field is
 * non-null once a binding exists.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ItemBusinessMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this ID in the layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView mealTime;

  /**
   * Held separately from money, so a caller can treat the whole money_layout group apart from the
   * money text.
   */
  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView giveUp;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView scanText;

  /**
   * Private; its twenty arguments must match the field order, and bind passes them in the same
   * order it looks them up.
   */
  private ItemBusinessMealBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout18, @NonNull TextView name, @NonNull TextView itemStatus, @NonNull TextView address, @NonNull TextView code, @NonNull TextView copy, @NonNull TextView mealTime, @NonNull LinearLayout moneyLayout, @NonNull TextView money, @NonNull TextView user, @NonNull TextView reason, @NonNull TextView bottomText, @NonNull ImageView userIcon, @NonNull TextView userName, @NonNull TextView time, @NonNull TextView giveUp, @NonNull LinearLayout linearLayout19, @NonNull ImageView scanIcon, @NonNull TextView scanText) {
    this.rootView = rootView;
    this.linearLayout18 = linearLayout18;
    this.name = name;
    this.itemStatus = itemStatus;
    this.address = address;
    this.code = code;
    this.copy = copy;
    this.mealTime = mealTime;
    this.moneyLayout = moneyLayout;
    this.money = money;
    this.user = user;
    this.reason = reason;
    this.bottomText = bottomText;
    this.userIcon = userIcon;
    this.userName = userName;
    this.time = time;
    this.giveUp = giveUp;
    this.linearLayout19 = linearLayout19;
    this.scanIcon = scanIcon;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row, so the caller decides where it goes, for example a RecyclerView
    // adapter that adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout params, and
    // attachToParent true adds the row below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessMealBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check break to one shared throw. id is updated before
    // each lookup, so it always names the view that failed; for example, with name and item_status
    // found but address missing, the message names address.
    missingId: {
      id = R.id.linearLayout18;
      // findViewById looks through the whole subtree and returns the first match, so two children
      // sharing an ID would bind only the first.
      LinearLayout linearLayout18 = rootView.findViewById(id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = rootView.findViewById(id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.meal_time;
      TextView mealTime = rootView.findViewById(id);
      if (mealTime == null) {
        break missingId;
      }

      id = R.id.money_layout;
      // A null here ends bind before money is looked up, so only money_layout is reported even if
      // both are missing.
      LinearLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.give_up;
      TextView giveUp = rootView.findViewById(id);
      if (giveUp == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = rootView.findViewById(id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      // This is the last of the 19 checks; reaching the return below means every lookup returned
      // non-null.
      id = R.id.scan_text;
      TextView scanText = rootView.findViewById(id);
      if (scanText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemBusinessMealBinding((LinearLayout) rootView, linearLayout18, name, itemStatus, address, code, copy, mealTime, moneyLayout, money, user, reason, bottomText, userIcon, userName, time, giveUp, linearLayout19, scanIcon, scanText);
    }
    // getResourceName gives the package:type/entry form, so the message shows the failing ID by
    // name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
