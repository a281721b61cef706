/*
 * Holds typed references to the views of the activity_one_news_one_shop_user_center layout, so
 * callers can reach them without repeated lookups. Either inflate method builds the view tree from
 * that layout and hands its root to bind. Bind finds each required view by id in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. When every lookup succeeds,
 * bind passes all references to the private constructor, which only stores them, and getRoot later
 * returns the root. The title_bar entry is wrapped in its own CommonTitleBarNormalBinding rather
 * than kept as a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances can only be obtained through inflate or bind, because the constructor is private;
 * every field is final and refers to a view found under the root returned by getRoot.
 */
public final class ActivityOneNewsOneShopUserCenterBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to LinearLayout, so the layout's top element
   * must be one or that cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor, and bind calls the constructor only
   * after each lookup returned non-null, so none of them is null on a built instance.
   */
  @NonNull
  public final FontTextView bean;

  @NonNull
  public final FontTextView beanLabel;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRechargeRecord;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FontTextView label;

  /**
   * llIcon1 to llIcon5 are numbered 1 to 5 like ivIcon1 to ivIcon5 and tvTabName1 to tvTabName5;
   * the class keeps no array of them, so code that handles them by index must name each field.
   */
  @NonNull
  public final LinearLayout llIcon1;

  @NonNull
  public final LinearLayout llIcon2;

  @NonNull
  public final LinearLayout llIcon3;

  @NonNull
  public final LinearLayout llIcon4;

  @NonNull
  public final LinearLayout llIcon5;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout myCouponLayout;

  @NonNull
  public final ImageView orderRight;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlRechargeRecord;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView scanIcon;

  /**
   * Unlike the other fields this is not a View but a nested binding, built by
   * CommonTitleBarNormalBinding.bind from the view with id title_bar.
   */
  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FontTextView tvAddress;

  @NonNull
  public final FontTextView tvOrder;

  @NonNull
  public final FontTextView tvPerson;

  @NonNull
  public final FontTextView tvRechargeRecord;

  @NonNull
  public final FontTextView tvRecord;

  @NonNull
  public final FontTextView tvSetting;

  @NonNull
  public final FontTextView tvTabName1;

  @NonNull
  public final FontTextView tvTabName2;

  @NonNull
  public final FontTextView tvTabName3;

  @NonNull
  public final FontTextView tvTabName4;

  @NonNull
  public final FontTextView tvTabName5;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare user_avatar
   * with that class or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final FontTextView userName;

  /**
   * Only stores its arguments and does no lookups or checks, which is why it is reached solely
   * from bind after every view has been found.
   */
  private ActivityOneNewsOneShopUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView bean, @NonNull FontTextView beanLabel, @NonNull ImageView ivAddress,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
      @NonNull ImageView ivIcon4, @NonNull ImageView ivIcon5, @NonNull ImageView ivPerson,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivRechargeRecord,
      @NonNull ImageView ivRecord, @NonNull ImageView ivSetting, @NonNull FontTextView label,
      @NonNull LinearLayout llIcon1, @NonNull LinearLayout llIcon2, @NonNull LinearLayout llIcon3,
      @NonNull LinearLayout llIcon4, @NonNull LinearLayout llIcon5, @NonNull LinearLayout llTab,
      @NonNull LinearLayout myCouponLayout, @NonNull ImageView orderRight,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlOrder,
      @NonNull RelativeLayout rlPerson, @NonNull RelativeLayout rlRechargeRecord,
      @NonNull RelativeLayout rlRecord, @NonNull RelativeLayout rlSetting,
      @NonNull RecyclerView rvList, @NonNull ImageView scanIcon,
      @NonNull CommonTitleBarNormalBinding titleBar, @NonNull ConstraintLayout topLayout,
      @NonNull FontTextView tvAddress, @NonNull FontTextView tvOrder,
      @NonNull FontTextView tvPerson, @NonNull FontTextView tvRechargeRecord,
      @NonNull FontTextView tvRecord, @NonNull FontTextView tvSetting,
      @NonNull FontTextView tvTabName1, @NonNull FontTextView tvTabName2,
      @NonNull FontTextView tvTabName3, @NonNull FontTextView tvTabName4,
      @NonNull FontTextView tvTabName5, @NonNull CircleImageView userAvatar,
      @NonNull FontTextView userName) {
    this.rootView = rootView;
    this.bean = bean;
    this.beanLabel = beanLabel;
    this.ivAddress = ivAddress;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivPerson = ivPerson;
    this.ivQrCode = ivQrCode;
    this.ivRechargeRecord = ivRechargeRecord;
    this.ivRecord = ivRecord;
    this.ivSetting = ivSetting;
    this.label = label;
    this.llIcon1 = llIcon1;
    this.llIcon2 = llIcon2;
    this.llIcon3 = llIcon3;
    this.llIcon4 = llIcon4;
    this.llIcon5 = llIcon5;
    this.llTab = llTab;
    this.myCouponLayout = myCouponLayout;
    this.orderRight = orderRight;
    this.rlAddress = rlAddress;
    this.rlOrder = rlOrder;
    this.rlPerson = rlPerson;
    this.rlRechargeRecord = rlRechargeRecord;
    this.rlRecord = rlRecord;
    this.rlSetting = rlSetting;
    this.rvList = rvList;
    this.scanIcon = scanIcon;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.tvAddress = tvAddress;
    this.tvOrder = tvOrder;
    this.tvPerson = tvPerson;
    this.tvRechargeRecord = tvRechargeRecord;
    this.tvRecord = tvRecord;
    this.tvSetting = tvSetting;
    this.tvTabName1 = tvTabName1;
    this.tvTabName2 = tvTabName2;
    this.tvTabName3 = tvTabName3;
    this.tvTabName4 = tvTabName4;
    this.tvTabName5 = tvTabName5;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, the top of the tree that every field lives
    // in.
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneShopUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the returned root
    // has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneShopUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so it returns the layout's own root rather than
    // parent; a non-null parent still lets the inflater build layout params for that root.
    // Attaching is done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_one_news_one_shop_user_center, parent, false);
    // A true attachToParent needs a non-null parent: with null, parent.addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree is bound whether or not it was attached; any required id absent from the layout
    // makes bind throw from here.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, as long as it is a LinearLayout holding every id
   * below. Each findViewById searches rootView and all its descendants, so the views need not be
   * direct children.
   */
  @NonNull
  public static ActivityOneNewsOneShopUserCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the id that failed, skips the return and
    // lands on the throw after the block; the return is reached only if all lookups succeed.
    // Lookups run in alphabetical order of id names, so if both iv_record and tv_record are absent
    // the message names iv_record, the one checked first.
    missingId: {
      id = R.id.bean;
      // The cast relies on the layout: a view found under this id but of another class raises
      // ClassCastException, not the missing-view message. The same holds for every cast below.
      FontTextView bean = (FontTextView) rootView.findViewById(id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.bean_label;
      FontTextView beanLabel = (FontTextView) rootView.findViewById(id);
      if (beanLabel == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = (ImageView) rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_icon_1;
      ImageView ivIcon1 = (ImageView) rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      ImageView ivIcon2 = (ImageView) rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      ImageView ivIcon3 = (ImageView) rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      ImageView ivIcon4 = (ImageView) rootView.findViewById(id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_5;
      ImageView ivIcon5 = (ImageView) rootView.findViewById(id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = (ImageView) rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_recharge_record;
      ImageView ivRechargeRecord = (ImageView) rootView.findViewById(id);
      if (ivRechargeRecord == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.label;
      FontTextView label = (FontTextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_icon_1;
      LinearLayout llIcon1 = (LinearLayout) rootView.findViewById(id);
      if (llIcon1 == null) {
        break missingId;
      }

      id = R.id.ll_icon_2;
      LinearLayout llIcon2 = (LinearLayout) rootView.findViewById(id);
      if (llIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_icon_3;
      LinearLayout llIcon3 = (LinearLayout) rootView.findViewById(id);
      if (llIcon3 == null) {
        break missingId;
      }

      id = R.id.ll_icon_4;
      LinearLayout llIcon4 = (LinearLayout) rootView.findViewById(id);
      if (llIcon4 == null) {
        break missingId;
      }

      id = R.id.ll_icon_5;
      LinearLayout llIcon5 = (LinearLayout) rootView.findViewById(id);
      if (llIcon5 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.my_coupon_layout;
      LinearLayout myCouponLayout = (LinearLayout) rootView.findViewById(id);
      if (myCouponLayout == null) {
        break missingId;
      }

      id = R.id.order_right;
      ImageView orderRight = (ImageView) rootView.findViewById(id);
      if (orderRight == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = (RelativeLayout) rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = (RelativeLayout) rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = (RelativeLayout) rootView.findViewById(id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.rl_recharge_record;
      RelativeLayout rlRechargeRecord = (RelativeLayout) rootView.findViewById(id);
      if (rlRechargeRecord == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = (RelativeLayout) rootView.findViewById(id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = (RelativeLayout) rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      ImageView scanIcon = (ImageView) rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because it is handed to CommonTitleBarNormalBinding.bind rather
      // than stored; only this null check is done here before that call.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this call throws, that exception surfaces ahead
      // of any check for top_layout or a later id.
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.top_layout;
      ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView tvAddress = (FontTextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_order;
      FontTextView tvOrder = (FontTextView) rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_person;
      FontTextView tvPerson = (FontTextView) rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_recharge_record;
      FontTextView tvRechargeRecord = (FontTextView) rootView.findViewById(id);
      if (tvRechargeRecord == null) {
        break missingId;
      }

      id = R.id.tv_record;
      FontTextView tvRecord = (FontTextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      FontTextView tvSetting = (FontTextView) rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_tab_name_1;
      FontTextView tvTabName1 = (FontTextView) rootView.findViewById(id);
      if (tvTabName1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_name_2;
      FontTextView tvTabName2 = (FontTextView) rootView.findViewById(id);
      if (tvTabName2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_name_3;
      FontTextView tvTabName3 = (FontTextView) rootView.findViewById(id);
      if (tvTabName3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_name_4;
      FontTextView tvTabName4 = (FontTextView) rootView.findViewById(id);
      if (tvTabName4 == null) {
        break missingId;
      }

      id = R.id.tv_tab_name_5;
      FontTextView tvTabName5 = (FontTextView) rootView.findViewById(id);
      if (tvTabName5 == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = (CircleImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      FontTextView userName = (FontTextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // This cast of rootView is reached only after every id is found, so a root of the wrong
      // class shows up here, after the full lookup pass.
      return new ActivityOneNewsOneShopUserCenterBinding((LinearLayout) rootView, bean, beanLabel,
          ivAddress, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5, ivPerson, ivQrCode,
          ivRechargeRecord, ivRecord, ivSetting, label, llIcon1, llIcon2, llIcon3, llIcon4, llIcon5,
          llTab, myCouponLayout, orderRight, rlAddress, rlOrder, rlPerson, rlRechargeRecord,
          rlRecord, rlSetting, rvList, scanIcon, binding_titleBar, topLayout, tvAddress, tvOrder,
          tvPerson, tvRechargeRecord, tvRecord, tvSetting, tvTabName1, tvTabName2, tvTabName3,
          tvTabName4, tvTabName5, userAvatar, userName);
    }
    // Resources.getResourceName turns the stored int into a package:type/entry string, so for an
    // absent rv_list the message ends with id/rv_list, after the package name, instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to null-check the result of bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
