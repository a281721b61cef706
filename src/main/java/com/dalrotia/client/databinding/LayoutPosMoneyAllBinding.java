/*
 * Holds fifteen TextView references under a LinearLayout root, covering the display, digit, point,
 * delete, clear and receipt views. Inflation and binding follow one path, inflate to bind. bind
 * performs fifteen ID lookups in a fixed sequence before the private constructor stores them. No
 * binding object exists with a missing view, because the first absent ID aborts with an exception
 * naming it.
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
 * Typed handles to the views of R.layout.layout_pos_money_all.
 */
public final class LayoutPosMoneyAllBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child here, delete and receiptButton included, is typed as TextView; listeners go on
   * them like on any view.
   */
  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView delete;

  /**
   * The ID name money_text also appears in the product market binding, but lookups here only
   * search this root.
   */
  @NonNull
  public final TextView moneyText;

  /**
   * The ten digits num0 to num9 are separate final fields with no array over them, so code
   * handling every digit must name each one.
   */
  @NonNull
  public final TextView num0;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num5;

  @NonNull
  public final TextView num6;

  @NonNull
  public final TextView num7;

  @NonNull
  public final TextView num8;

  @NonNull
  public final TextView num9;

  /**
   * Bound as its own field, separate from the ten digit fields.
   */
  @NonNull
  public final TextView point;

  @NonNull
  public final TextView receiptButton;

  /**
   * Fifteen same-typed parameters: the order here must match the call in bind exactly, since a
   * swap still compiles.
   */
  private LayoutPosMoneyAllBinding(@NonNull LinearLayout rootView, @NonNull TextView clearText, @NonNull TextView delete, @NonNull TextView moneyText, @NonNull TextView num0, @NonNull TextView num1, @NonNull TextView num2, @NonNull TextView num3, @NonNull TextView num4, @NonNull TextView num5, @NonNull TextView num6, @NonNull TextView num7, @NonNull TextView num8, @NonNull TextView num9, @NonNull TextView point, @NonNull TextView receiptButton) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.delete = delete;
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
    this.receiptButton = receiptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosMoneyAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosMoneyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets the root's layout parameters; adding it to the parent is left
    // to the flag below.
    View root = inflater.inflate(R.layout.layout_pos_money_all, parent, false);
    // With attachToParent true, a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosMoneyAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is clear_text, delete, money_text, num0 through num9, point, receipt_button.
      id = R.id.clear_text;
      TextView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // Example: if num3 and point are both absent, num0 to num2 resolve, the num3 lookup returns
      // null, id still holds R.id.num3, and only num3 is reported.
      id = R.id.num0;
      TextView num0 = rootView.findViewById(id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = rootView.findViewById(id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = rootView.findViewById(id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = rootView.findViewById(id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = rootView.findViewById(id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextView num5 = rootView.findViewById(id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      TextView num6 = rootView.findViewById(id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      TextView num7 = rootView.findViewById(id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      TextView num8 = rootView.findViewById(id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      TextView num9 = rootView.findViewById(id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.receipt_button;
      TextView receiptButton = rootView.findViewById(id);
      if (receiptButton == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutPosMoneyAllBinding((LinearLayout) rootView, clearText, delete, moneyText, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, point, receiptButton);
    }
    // getResourceName gives the qualified name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
