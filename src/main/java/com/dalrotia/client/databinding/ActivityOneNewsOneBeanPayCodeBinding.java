/*
 * Binds the views of the activity_one_news_one_bean_pay_code layout to typed public fields, so
 * callers reach them without repeated lookups. Callers use inflate to build the layout, or bind to
 * wrap a view that is already inflated. Either way, bind finds each required view by id and builds
 * the object only when all fourteen are present. If any view is missing it throws, so a partly
 * filled binding never exists.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOneNewsOneBeanPayCodeBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out through getRoot. It is kept private while the child
   * views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final RelativeLayout changePayMethod;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final CircleImageView logoBg;

  @NonNull
  public final FontTextView payMethod;

  @NonNull
  public final RelativeLayout payMethodLayout;

  @NonNull
  public final FontTextView payMethodLine;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView tiaoCode;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final FontTextView tvTitle;

  private ActivityOneNewsOneBeanPayCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull RelativeLayout changePayMethod,
      @NonNull ImageView ivBack, @NonNull FontTextView label, @NonNull LinearLayout linearLayout10,
      @NonNull CircleImageView logo, @NonNull CircleImageView logoBg,
      @NonNull FontTextView payMethod, @NonNull RelativeLayout payMethodLayout,
      @NonNull FontTextView payMethodLine, @NonNull ImageView qrCode, @NonNull ImageView tiaoCode,
      @NonNull LinearLayout titleBar, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.changePayMethod = changePayMethod;
    this.ivBack = ivBack;
    this.label = label;
    this.linearLayout10 = linearLayout10;
    this.logo = logo;
    this.logoBg = logoBg;
    this.payMethod = payMethod;
    this.payMethodLayout = payMethodLayout;
    this.payMethodLine = payMethodLine;
    this.qrCode = qrCode;
    this.tiaoCode = tiaoCode;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the new root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching stays false
    // because inflate with attach set returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_one_news_one_bean_pay_code, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayCodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Each lookup stores its id first, then checks for null. The first view missing in this
      // order is the one named in the error, even if later ones are also absent.
      id = R.id.arrow_down;
      ImageView arrowDown = rootView.findViewById(id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.change_pay_method;
      RelativeLayout changePayMethod = rootView.findViewById(id);
      if (changePayMethod == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.label;
      FontTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_bg;
      CircleImageView logoBg = rootView.findViewById(id);
      if (logoBg == null) {
        break missingId;
      }

      id = R.id.pay_method;
      FontTextView payMethod = rootView.findViewById(id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.pay_method_layout;
      RelativeLayout payMethodLayout = rootView.findViewById(id);
      if (payMethodLayout == null) {
        break missingId;
      }

      id = R.id.pay_method_line;
      FontTextView payMethodLine = rootView.findViewById(id);
      if (payMethodLine == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tiao_code;
      ImageView tiaoCode = rootView.findViewById(id);
      if (tiaoCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new ActivityOneNewsOneBeanPayCodeBinding((ConstraintLayout) rootView, arrowDown,
          changePayMethod, ivBack, label, linearLayout10, logo, logoBg, payMethod, payMethodLayout,
          payMethodLine, qrCode, tiaoCode, titleBar, tvTitle);
    }
    // Turns the numeric id into its resource name, e.g. "com.dalrotia.client:id/qr_code", so the
    // message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view, for example one edited without updating this
    // class, as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
