/*
 * Holds typed references to the seven views of the activity_one_news_interaction_circle_user
 * layout, rooted at a LinearLayout: two images, name and signature labels, a follow label and two
 * count labels. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order. It builds the instance only when all seven are found, and otherwise throws naming the
 * first absent id.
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

/** Binding for layout/activity_one_news_interaction_circle_user.xml. */
public final class ActivityOneNewsInteractionCircleUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a tree whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFansNum;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityOneNewsInteractionCircleUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvSignature, @NonNull TextView tvFollow, @NonNull TextView tvFollowNum, @NonNull TextView tvFansNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvFansNum = tvFansNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsInteractionCircleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsInteractionCircleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false builds the root's layout parameters for
    // that container without adding it. The addView below attaches it instead, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_news_interaction_circle_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsInteractionCircleUserBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id first, and a null result breaks out of this labeled block
    // past the return, leaving id on the absent view. For example, if iv_back and iv_head exist
    // but tv_name does not, id holds R.id.tv_name and the exception names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      return new ActivityOneNewsInteractionCircleUserBinding((LinearLayout) rootView, ivBack, ivHead, tvName, tvSignature, tvFollow, tvFollowNum, tvFansNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
