/*
 * Maps the fifteen child views of the item_shop_order layout onto typed fields under a
 * LinearLayout root. These are mostly TextViews, plus a RecyclerView, an inner LinearLayout, an
 * ImageView and four TextViews button0 to button3. inflate builds the tree and forwards it to
 * bind. bind resolves each child in declaration order and throws with the resource name of the
 * first ID it cannot find. A binding exists only when all fifteen are present, which is what lets
 * every field carry NonNull. No text, listener or adapter is set here; callers fill the views
 * after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed handles to the views of R.layout.item_shop_order.
 */
public final class ItemShopOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final RecyclerView rvOrderProduct;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView pointLabel;

  @NonNull
  public final TextView phone;

  /**
   * Declared as an ImageView and required by bind like every other child; the binding exposes it
   * under this name as it stands.
   */
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView returnState;

  /**
   * button0 to button3 are typed as TextView, so the layout elements need only be TextViews or
   * subclasses of TextView for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView button0;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  private ItemShopOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView userName, @NonNull TextView orderState, @NonNull RecyclerView rvOrderProduct, @NonNull TextView orderNum, @NonNull TextView orderMoney, @NonNull TextView orderTime, @NonNull LinearLayout orderLayout, @NonNull TextView pointLabel, @NonNull TextView phone, @NonNull ImageView imageView8, @NonNull TextView returnState, @NonNull TextView button0, @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3) {
    this.rootView = rootView;
    this.userName = userName;
    this.orderState = orderState;
    this.rvOrderProduct = rvOrderProduct;
    this.orderNum = orderNum;
    this.orderMoney = orderMoney;
    this.orderTime = orderTime;
    this.orderLayout = orderLayout;
    this.pointLabel = pointLabel;
    this.phone = phone;
    this.imageView8 = imageView8;
    this.returnState = returnState;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView below attaches it only when asked, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOrderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block to the shared error path, skipping the
    // remaining checks; id then holds the ID that was not found.
    missingId: {
      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = rootView.findViewById(id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.rv_order_product;
      RecyclerView rvOrderProduct = rootView.findViewById(id);
      if (rvOrderProduct == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = rootView.findViewById(id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.point_label;
      TextView pointLabel = rootView.findViewById(id);
      if (pointLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.image_view8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.return_state;
      TextView returnState = rootView.findViewById(id);
      if (returnState == null) {
        break missingId;
      }

      // The four button lookups come last, so a missing button is reported only when every earlier
      // view was found.
      id = R.id.button0;
      TextView button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      TextView button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; the cast requires a LinearLayout root,
      // otherwise ClassCastException is thrown instead.
      return new ItemShopOrderBinding((LinearLayout) rootView, userName, orderState, rvOrderProduct, orderNum, orderMoney, orderTime, orderLayout, pointLabel, phone, imageView8, returnState, button0, button1, button2, button3);
    }
    // getResourceName converts the failed numeric ID into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
