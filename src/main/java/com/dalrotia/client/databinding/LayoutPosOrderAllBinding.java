/*
 * Wraps a LinearLayout tree holding three nested LinearLayouts and seven text views, resolving
 * each by ID into a final field. inflate creates the tree from its layout resource and hands it to
 * bind. bind walks the ten IDs in order and constructs the binding only when all are found;
 * otherwise it throws, naming the first missing one.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Typed handles to the views of R.layout.layout_pos_order_all.
 */
public final class LayoutPosOrderAllBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the descendants listed in bind get fields; other children of these containers must be
   * reached through the container.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed and looked up as TextView, not as a container, despite the name.
   */
  @NonNull
  public final TextView emptyLayout;

  /**
   * A LinearLayout container; moneyNum is bound separately rather than reached through it.
   */
  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView orderNum;

  /**
   * Typed as TextView like refundRecordLayout, so both are single text views, not containers.
   */
  @NonNull
  public final TextView paymentRecordLayout;

  @NonNull
  public final TextView refundRecordLayout;

  /**
   * today and yesterday are independent TextView fields; nothing here links their states.
   */
  @NonNull
  public final TextView today;

  @NonNull
  public final TextView yesterday;

  /**
   * Parameters alternate between LinearLayout and TextView, and their order must match the call in
   * bind.
   */
  private LayoutPosOrderAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView emptyLayout, @NonNull LinearLayout moneyLayout, @NonNull TextView moneyNum, @NonNull LinearLayout orderLayout, @NonNull TextView orderNum, @NonNull TextView paymentRecordLayout, @NonNull TextView refundRecordLayout, @NonNull TextView today, @NonNull TextView yesterday) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.moneyLayout = moneyLayout;
    this.moneyNum = moneyNum;
    this.orderLayout = orderLayout;
    this.orderNum = orderNum;
    this.paymentRecordLayout = paymentRecordLayout;
    this.refundRecordLayout = refundRecordLayout;
    this.today = today;
    this.yesterday = yesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosOrderAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosOrderAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root layout parameters generated by that
    // parent.
    View root = inflater.inflate(R.layout.layout_pos_order_all, parent, false);
    // Attaching with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosOrderAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order follows the field list, content_layout first through yesterday last; the first null
      // stops the scan.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      TextView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.money_layout;
      LinearLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.money_num;
      TextView moneyNum = rootView.findViewById(id);
      if (moneyNum == null) {
        break missingId;
      }

      // If the view at order_layout is not a LinearLayout, assigning the result here throws
      // ClassCastException before the null check.
      id = R.id.order_layout;
      LinearLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.payment_record_layout;
      TextView paymentRecordLayout = rootView.findViewById(id);
      if (paymentRecordLayout == null) {
        break missingId;
      }

      id = R.id.refund_record_layout;
      TextView refundRecordLayout = rootView.findViewById(id);
      if (refundRecordLayout == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.yesterday;
      TextView yesterday = rootView.findViewById(id);
      if (yesterday == null) {
        break missingId;
      }

      // All ten were found; the root cast still requires a LinearLayout.
      return new LayoutPosOrderAllBinding((LinearLayout) rootView, contentLayout, emptyLayout, moneyLayout, moneyNum, orderLayout, orderNum, paymentRecordLayout, refundRecordLayout, today, yesterday);
    }
    // Reports the one ID whose lookup returned null, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
