/*
 * Wraps the views of the video detail page in typed fields: inflate parses the layout and passes
 * its root to bind, which fetches 23 required children in a fixed order, starting with the video
 * player, and throws naming the first missing id. The binding is built around the FrameLayout root
 * only when every lookup succeeds. All fields are final, so a caller holds one fixed set of views
 * per inflated tree.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.CommonCommentLayout;
import com.dalrotia.client.widget.FontTextView;

/**
 * Binding for one page of the video list: the player, the title, summary and credits, tags, and the like, collect and comment bar.
 */
public final class OneNewsItemShootDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Player widget from the com.android.iplayer library; bind requires a VideoPlayer at this id.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * A project widget, CommonCommentLayout, that must be found by comment_layout.
   */
  @NonNull
  public final CommonCommentLayout commentLayout;

  /**
   * Comment input; it is a separate lookup from commentLayout, so both ids must exist.
   */
  @NonNull
  public final EditText etComment;

  /**
   * ivLike, ivCollection, ivComment, ivHead and ivExpand are ImageViews fetched in that order,
   * right after etComment.
   */
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivExpand;

  /**
   * titleState is an ImageView lookup, like the iv fields before it.
   */
  @NonNull
  public final ImageView titleState;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPlaysCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvExpand;

  /**
   * tvCollection is a FontTextView, unlike the plain TextView tv fields, and bind requires that
   * class at tv_collection.
   */
  @NonNull
  public final FontTextView tvCollection;

  /**
   * Held as a RecyclerView; this binding assigns no adapter or layout manager, so a caller must
   * supply both before it shows items.
   */
  @NonNull
  public final RecyclerView tvVideoTags;

  /**
   * llExpand is a LinearLayout container held separately from ivExpand and tvExpand.
   */
  @NonNull
  public final LinearLayout llExpand;

  /**
   * scrollTvContent and clVideoContent are containers fetched by their own ids; bind does not
   * check that tvContent sits inside scrollTvContent.
   */
  @NonNull
  public final ScrollView scrollTvContent;

  @NonNull
  public final ConstraintLayout clVideoContent;

  /**
   * fullScreen is the last lookup in bind.
   */
  @NonNull
  public final ImageView fullScreen;

  /**
   * Called only from bind, with 23 views plus the root, in the same order as the fields.
   */
  private OneNewsItemShootDetailsBinding(@NonNull FrameLayout rootView, @NonNull VideoPlayer videoPlayer, @NonNull CommonCommentLayout commentLayout, @NonNull EditText etComment, @NonNull ImageView ivLike, @NonNull ImageView ivCollection, @NonNull ImageView ivComment, @NonNull ImageView ivHead, @NonNull ImageView ivExpand, @NonNull ImageView titleState, @NonNull TextView tvLike, @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvOrigin, @NonNull TextView tvPlaysCount, @NonNull TextView tvTitle, @NonNull TextView tvExpand, @NonNull FontTextView tvCollection, @NonNull RecyclerView tvVideoTags, @NonNull LinearLayout llExpand, @NonNull ScrollView scrollTvContent, @NonNull ConstraintLayout clVideoContent, @NonNull ImageView fullScreen) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.commentLayout = commentLayout;
    this.etComment = etComment;
    this.ivLike = ivLike;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivExpand = ivExpand;
    this.titleState = titleState;
    this.tvLike = tvLike;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvOrigin = tvOrigin;
    this.tvPlaysCount = tvPlaysCount;
    this.tvTitle = tvTitle;
    this.tvExpand = tvExpand;
    this.tvCollection = tvCollection;
    this.tvVideoTags = tvVideoTags;
    this.llExpand = llExpand;
    this.scrollTvContent = scrollTvContent;
    this.clVideoContent = clVideoContent;
    this.fullScreen = fullScreen;
  }

  /**
   * Returns the FrameLayout the layout inflates to, which bind has already cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneNewsItemShootDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneNewsItemShootDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.one_news_item_shoot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneNewsItemShootDetailsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, and a failure leaves that id for the error message.
    int id;
    missingId: {
      // The player is checked first, so a layout without it fails before any other lookup.
      id = R.id.video_player;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      CommonCommentLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.title_state;
      ImageView titleState = rootView.findViewById(id);
      if (titleState == null) {
        break missingId;
      }

      // Plain TextView lookups follow, in the same order as their fields.
      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_plays_count;
      TextView tvPlaysCount = rootView.findViewById(id);
      if (tvPlaysCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      // Assignment to FontTextView casts the found view, so a plain TextView at tv_collection
      // fails with ClassCastException.
      id = R.id.tv_collection;
      FontTextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_video_tags;
      RecyclerView tvVideoTags = rootView.findViewById(id);
      if (tvVideoTags == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.scroll_tv_content;
      ScrollView scrollTvContent = rootView.findViewById(id);
      if (scrollTvContent == null) {
        break missingId;
      }

      id = R.id.cl_video_content;
      ConstraintLayout clVideoContent = rootView.findViewById(id);
      if (clVideoContent == null) {
        break missingId;
      }

      // full_screen is checked last; reaching the return means all 23 lookups succeeded.
      id = R.id.full_screen;
      ImageView fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      // Argument order must match the constructor; many share TextView or ImageView types, so a
      // swap still compiles but binds the wrong views.
      return new OneNewsItemShootDetailsBinding((FrameLayout) rootView, videoPlayer, commentLayout, etComment, ivLike, ivCollection, ivComment, ivHead, ivExpand, titleState, tvLike, tvComment, tvContent, tvDate, tvOrigin, tvPlaysCount, tvTitle, tvExpand, tvCollection, tvVideoTags, llExpand, scrollTvContent, clVideoContent, fullScreen);
    }
    // With tv_date missing, for example, id is R.id.tv_date and the message ends in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
