/*
 * Resolves the sixteen views of the activity_one_news_live_details_new layout into final fields.
 * They are a header with title, divider line, back and share images, a video FrameLayout, a
 * VideoPlayer and an image, an audio label, a live preview block with timer and button, an ad
 * image, an ad list and a subject layout. Callers reach bind either directly with an existing tree
 * or through inflate, and bind returns an instance only when every id is found. Nothing here sets
 * text, images or listeners; the binding only hands out references.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;

/** Binding for layout/activity_one_news_live_details_new.xml. */
public final class ActivityOneNewsLiveDetailsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ctlHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts whatever widget carries the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout videoPlayerLayout;

  /**
   * Player widget from the com.android.iplayer library; bind looks it up like the others and does
   * not configure it.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final ImageView videoPlayerH;

  @NonNull
  public final TextView audioPlay;

  @NonNull
  public final LinearLayout clLivePreview;

  @NonNull
  public final TextView liveTimer;

  @NonNull
  public final TextView previewBtn;

  @NonNull
  public final ImageView liveAd;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final LinearLayout llSubject;

  /**
   * Argument order must match the call at the end of bind. The many same-typed parameters (several
   * TextViews, ImageViews and LinearLayouts) would swap silently if reordered.
   */
  private ActivityOneNewsLiveDetailsNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ctlHeader, @NonNull TextView tvTitle, @NonNull View line, @NonNull ImageView ivBack, @NonNull TextView title, @NonNull ImageView ivShare, @NonNull FrameLayout videoPlayerLayout, @NonNull VideoPlayer videoPlayer, @NonNull ImageView videoPlayerH, @NonNull TextView audioPlay, @NonNull LinearLayout clLivePreview, @NonNull TextView liveTimer, @NonNull TextView previewBtn, @NonNull ImageView liveAd, @NonNull RecyclerView rvAd, @NonNull LinearLayout llSubject) {
    this.rootView = rootView;
    this.ctlHeader = ctlHeader;
    this.tvTitle = tvTitle;
    this.line = line;
    this.ivBack = ivBack;
    this.title = title;
    this.ivShare = ivShare;
    this.videoPlayerLayout = videoPlayerLayout;
    this.videoPlayer = videoPlayer;
    this.videoPlayerH = videoPlayerH;
    this.audioPlay = audioPlay;
    this.clLivePreview = clLivePreview;
    this.liveTimer = liveTimer;
    this.previewBtn = previewBtn;
    this.liveAd = liveAd;
    this.rvAd = rvAd;
    this.llSubject = llSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsLiveDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsLiveDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by the addView below. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_one_news_live_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsLiveDetailsNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, with id updated before each. The first null jumps past the return
    // to the throw, so only that one id is reported even if later ones are also absent.
    // findViewById also checks the root itself and returns the first match in the tree, so a
    // repeated id binds to whichever copy comes first.
    missingId: {
      id = R.id.ctl_header;
      LinearLayout ctlHeader = rootView.findViewById(id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.video_player_layout;
      FrameLayout videoPlayerLayout = rootView.findViewById(id);
      if (videoPlayerLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The assignment casts the found view to VideoPlayer, so a view with this id of another
      // class raises ClassCastException here rather than the missing-view exception.
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_h;
      ImageView videoPlayerH = rootView.findViewById(id);
      if (videoPlayerH == null) {
        break missingId;
      }

      id = R.id.audio_play;
      TextView audioPlay = rootView.findViewById(id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.cl_live_preview;
      LinearLayout clLivePreview = rootView.findViewById(id);
      if (clLivePreview == null) {
        break missingId;
      }

      id = R.id.live_timer;
      TextView liveTimer = rootView.findViewById(id);
      if (liveTimer == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      TextView previewBtn = rootView.findViewById(id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.live_ad;
      ImageView liveAd = rootView.findViewById(id);
      if (liveAd == null) {
        break missingId;
      }

      id = R.id.rv_ad;
      RecyclerView rvAd = rootView.findViewById(id);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      return new ActivityOneNewsLiveDetailsNewBinding((LinearLayout) rootView, ctlHeader, tvTitle, line, ivBack, title, ivShare, videoPlayerLayout, videoPlayer, videoPlayerH, audioPlay, clLivePreview, liveTimer, previewBtn, liveAd, rvAd, llSubject);
    }
    // Example: if every view before rv_ad is found and rv_ad is not, id is R.id.rv_ad and the
    // message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
