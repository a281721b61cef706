/*
 * Collects the views the review screen needs into one immutable object: sixteen references below
 * the root, three of them nested bindings for included layouts. Creation runs inflate, then bind.
 * bind walks the ids in a fixed order, stops at the first one absent from the tree and throws, so
 * a constructed binding never holds a null field. Callers then read the public final fields
 * directly and call getRoot for the LinearLayout to display.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

/**
 * Binding for activity_common_news_review.xml: the review title bar, the item's title block, author lines, pushed section, and the article web view, video summary, picture set and audio blocks.
 */
public final class ActivityCommonNewsReviewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the included title bar; the views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final CommonTitleBarReviewBinding titleBar;

  @NonNull
  public final LayoutNewsReviewTitleBinding layoutNewsTitle;

  @NonNull
  public final TextView layoutName;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final WebView wvContent;

  @NonNull
  public final ConstraintLayout clTopicDetails;

  @NonNull
  public final TextView tvInfo;

  /**
   * Distinct from llAudioExpand further down. Each has its own id and each is required, so
   * removing either one from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LayoutNewsReviewPicBinding layoutNewsPic;

  @NonNull
  public final ConstraintLayout clAudioDetails;

  @NonNull
  public final TextView audioInfo;

  @NonNull
  public final LinearLayout llAudioExpand;

  @NonNull
  public final TextView tvAudioExpand;

  @NonNull
  public final ImageView ivAudioExpand;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityCommonNewsReviewBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarReviewBinding titleBar, @NonNull LayoutNewsReviewTitleBinding layoutNewsTitle, @NonNull TextView layoutName, @NonNull TextView reviewText, @NonNull WebView wvContent, @NonNull ConstraintLayout clTopicDetails, @NonNull TextView tvInfo, @NonNull LinearLayout llExpand, @NonNull TextView tvExpand, @NonNull ImageView ivExpand, @NonNull LayoutNewsReviewPicBinding layoutNewsPic, @NonNull ConstraintLayout clAudioDetails, @NonNull TextView audioInfo, @NonNull LinearLayout llAudioExpand, @NonNull TextView tvAudioExpand, @NonNull ImageView ivAudioExpand) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutNewsTitle = layoutNewsTitle;
    this.layoutName = layoutName;
    this.reviewText = reviewText;
    this.wvContent = wvContent;
    this.clTopicDetails = clTopicDetails;
    this.tvInfo = tvInfo;
    this.llExpand = llExpand;
    this.tvExpand = tvExpand;
    this.ivExpand = ivExpand;
    this.layoutNewsPic = layoutNewsPic;
    this.clAudioDetails = clAudioDetails;
    this.audioInfo = audioInfo;
    this.llAudioExpand = llAudioExpand;
    this.tvAudioExpand = tvAudioExpand;
    this.ivAudioExpand = ivAudioExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonNewsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonNewsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attaching is done
    // by hand with addView, so bind always gets the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_common_news_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonNewsReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below follows one pattern: set id, find the view, break out on null. Because id
    // is written before each search, the error path after the block reports exactly the view that
    // was missing. A new view must keep that order of assignment and check.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      // Wraps the included title bar before the next lookup. If that binding's own bind throws,
      // none of the later lookups run.
      CommonTitleBarReviewBinding titleBar = CommonTitleBarReviewBinding.bind(titleBarView);

      id = R.id.layout_news_title;
      View layoutNewsTitleView = rootView.findViewById(id);
      if (layoutNewsTitleView == null) {
        break missingId;
      }
      LayoutNewsReviewTitleBinding layoutNewsTitle = LayoutNewsReviewTitleBinding.bind(layoutNewsTitleView);

      id = R.id.layout_name;
      TextView layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = rootView.findViewById(id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      id = R.id.cl_topic_details;
      ConstraintLayout clTopicDetails = rootView.findViewById(id);
      if (clTopicDetails == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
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

      id = R.id.layout_news_pic;
      View layoutNewsPicView = rootView.findViewById(id);
      if (layoutNewsPicView == null) {
        break missingId;
      }
      // Third nested binding. The included block is handed over whole, so the views inside it are
      // not fields of this class.
      LayoutNewsReviewPicBinding layoutNewsPic = LayoutNewsReviewPicBinding.bind(layoutNewsPicView);

      id = R.id.cl_audio_details;
      ConstraintLayout clAudioDetails = rootView.findViewById(id);
      if (clAudioDetails == null) {
        break missingId;
      }

      id = R.id.audio_info;
      TextView audioInfo = rootView.findViewById(id);
      if (audioInfo == null) {
        break missingId;
      }

      id = R.id.ll_audio_expand;
      LinearLayout llAudioExpand = rootView.findViewById(id);
      if (llAudioExpand == null) {
        break missingId;
      }

      id = R.id.tv_audio_expand;
      TextView tvAudioExpand = rootView.findViewById(id);
      if (tvAudioExpand == null) {
        break missingId;
      }

      id = R.id.iv_audio_expand;
      ImageView ivAudioExpand = rootView.findViewById(id);
      if (ivAudioExpand == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbours share
      // a type (TextView, LinearLayout, ImageView), so a swap would still compile and put views
      // into the wrong fields.
      return new ActivityCommonNewsReviewBinding((LinearLayout) rootView, titleBar, layoutNewsTitle, layoutName, reviewText, wvContent, clTopicDetails, tvInfo, llExpand, tvExpand, ivExpand, layoutNewsPic, clAudioDetails, audioInfo, llAudioExpand, tvAudioExpand, ivAudioExpand);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
