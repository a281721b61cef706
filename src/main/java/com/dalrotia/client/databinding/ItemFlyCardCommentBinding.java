/*
 * Gives typed access to the sixteen child views of R.layout.item_fly_card_comment under a
 * LinearLayout root: avatar and like images, the ll_back_reply and ll_has_reply containers, a
 * nested reply RecyclerView, and text views such as content, name, time, like count, delete, more,
 * tv_jubao and tv_lahei. Both inflate overloads build the row and pass its root to bind. bind
 * checks every child in declaration order and creates the binding only when all are present.
 * Otherwise it throws NullPointerException naming the first ID that is missing.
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

public final class ItemFlyCardCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llBackReply;

  /**
   * ll_has_reply and the rv_has_reply list are separate fields, so the container and the nested
   * list can be handled apart.
   */
  @NonNull
  public final LinearLayout llHasReply;

  /**
   * A RecyclerView nested inside this row, so it needs its own adapter and layout manager, set by
   * whoever fills the row.
   */
  @NonNull
  public final RecyclerView rvHasReply;

  @NonNull
  public final TextView tvBackReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExpandReply;

  @NonNull
  public final TextView tvJubao;

  @NonNull
  public final TextView tvLahei;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind passes its sixteen lookups in exactly this parameter order, so adding a view
   * means updating the fields, this signature and bind together.
   */
  private ItemFlyCardCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivLike, @NonNull LinearLayout llBackReply, @NonNull LinearLayout llHasReply, @NonNull RecyclerView rvHasReply, @NonNull TextView tvBackReply, @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvExpandReply, @NonNull TextView tvJubao, @NonNull TextView tvLahei, @NonNull TextView tvLikeCount, @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.llBackReply = llBackReply;
    this.llHasReply = llHasReply;
    this.rvHasReply = rvHasReply;
    this.tvBackReply = tvBackReply;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvExpandReply = tvExpandReply;
    this.tvJubao = tvJubao;
    this.tvLahei = tvLahei;
    this.tvLikeCount = tvLikeCount;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyCardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyCardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes layout params; the addView below attaches the row when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fly_card_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyCardCommentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break reports the earliest missing view;
    // for example, if ll_has_reply is missing, the message names it even if tv_time is missing
    // too, because tv_time is never reached.
    missingId: {
      id = R.id.iv_avatar;
      // findViewById searches the whole subtree and returns the first match, so a duplicated ID
      // inside the row binds only the first view with that ID.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_back_reply;
      LinearLayout llBackReply = rootView.findViewById(id);
      if (llBackReply == null) {
        break missingId;
      }

      id = R.id.ll_has_reply;
      LinearLayout llHasReply = rootView.findViewById(id);
      if (llHasReply == null) {
        break missingId;
      }

      id = R.id.rv_has_reply;
      RecyclerView rvHasReply = rootView.findViewById(id);
      if (rvHasReply == null) {
        break missingId;
      }

      id = R.id.tv_back_reply;
      TextView tvBackReply = rootView.findViewById(id);
      if (tvBackReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_expand_reply;
      TextView tvExpandReply = rootView.findViewById(id);
      if (tvExpandReply == null) {
        break missingId;
      }

      id = R.id.tv_jubao;
      TextView tvJubao = rootView.findViewById(id);
      if (tvJubao == null) {
        break missingId;
      }

      id = R.id.tv_lahei;
      TextView tvLahei = rootView.findViewById(id);
      if (tvLahei == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // This is the last of the sixteen checks; getting past it means every field below will be
      // non-null.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemFlyCardCommentBinding((LinearLayout) rootView, ivAvatar, ivLike, llBackReply, llHasReply, rvHasReply, tvBackReply, tvContent, tvDelete, tvExpandReply, tvJubao, tvLahei, tvLikeCount, tvMore, tvName, tvReply, tvTime);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
