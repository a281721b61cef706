/*
 * Inflates activity_one_news_video_review or wraps an already inflated root, and collects its
 * views into final fields. bind first finds the title_bar view and wraps it in a
 * CommonTitleBarReviewBinding. It then looks up the player, four ImageViews, two LinearLayouts and
 * five TextViews in field order. Any missing id stops the search and makes bind throw, so a partly
 * filled binding is never returned.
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
import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;

/**
 * Binding for the video review screen: the review title bar, the player and the item's title, source, date and summary.
 */
public final class ActivityOneNewsVideoReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the title_bar subtree; its children are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final CommonTitleBarReviewBinding titleBar;

  /**
   * Typed to the library's VideoPlayer, so the view with id video_player must be that class or a
   * subclass.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView titleState;

  /**
   * Despite its prefix, this is looked up as a LinearLayout, so cl_video_content must be one in
   * the layout.
   */
  @NonNull
  public final LinearLayout clVideoContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvContent;

  /**
   * llExpand, tvExpand and ivExpand are three independent lookups; nothing here ties them
   * together.
   */
  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Fourteen parameters set the fields in the same order. Several share a type, so the order in
   * bind's final call must match this list.
   */
  private ActivityOneNewsVideoReviewBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarReviewBinding titleBar, @NonNull VideoPlayer videoPlayer, @NonNull ImageView fullScreen, @NonNull ImageView titleState, @NonNull LinearLayout clVideoContent, @NonNull TextView tvTitle, @NonNull ImageView ivHead, @NonNull TextView tvOrigin, @NonNull TextView tvDate, @NonNull TextView tvContent, @NonNull LinearLayout llExpand, @NonNull TextView tvExpand, @NonNull ImageView ivExpand) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.videoPlayer = videoPlayer;
    this.fullScreen = fullScreen;
    this.titleState = titleState;
    this.clVideoContent = clVideoContent;
    this.tvTitle = tvTitle;
    this.ivHead = ivHead;
    this.tvOrigin = tvOrigin;
    this.tvDate = tvDate;
    this.tvContent = tvContent;
    this.llExpand = llExpand;
    this.tvExpand = tvExpand;
    this.ivExpand = ivExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here. When a parent is given, it only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_one_news_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsVideoReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      // Unlike the other lookups, this one keeps a plain View, because the result is handed to
      // CommonTitleBarReviewBinding.bind rather than stored.
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind surfaces before any
      // missing id of this layout is checked.
      CommonTitleBarReviewBinding titleBar = CommonTitleBarReviewBinding.bind(titleBarView);

      id = R.id.video_player;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.title_state;
      ImageView titleState = rootView.findViewById(id);
      if (titleState == null) {
        break missingId;
      }

      id = R.id.cl_video_content;
      LinearLayout clVideoContent = rootView.findViewById(id);
      if (clVideoContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups, the title bar included, succeed. The cast requires
      // the layout's root to be a LinearLayout.
      return new ActivityOneNewsVideoReviewBinding((LinearLayout) rootView, titleBar, videoPlayer, fullScreen, titleState, clVideoContent, tvTitle, ivHead, tvOrigin, tvDate, tvContent, llExpand, tvExpand, ivExpand);
    }
    // Example: a layout with no tv_date passes the first eight checks and fails here with a
    // message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
