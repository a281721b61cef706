/*
 * Binds the detail layout's twenty-two views below the root. These are a title bar wrapped in its
 * own binding, several text views, nine numbered image views interleaved with three pic_layout
 * containers, a FrameLayout with two more image views, a reply label and a RecyclerView. bind
 * resolves them in one pass, in field order, and throws on the first absent id; nothing is
 * constructed until all have been found. Both inflate overloads finish in bind, so an incomplete
 * layout fails at inflation time.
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

import com.dalrotia.client.R;

/** Binding for layout/activity_one_news_huai_nan_detail.xml. */
public final class ActivityOneNewsHuaiNanDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout, matching the cast bind applies.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar. Its inner views are reached through it.
   */
  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  /**
   * Required like every field: bind throws when the layout lacks fujian.
   */
  @NonNull
  public final LinearLayout fujian;

  @NonNull
  public final LinearLayout picLayoutAll;

  /**
   * Lookup and field order interleave the containers with the images: pic_layout1, images 1 to 3,
   * pic_layout2, images 4 to 6, pic_layout3, images 7 to 9. Nothing here checks that an image sits
   * inside a given container, because findViewById searches the whole tree from rootView.
   */
  @NonNull
  public final LinearLayout picLayout1;

  @NonNull
  public final ImageView ivNewsImg1;

  @NonNull
  public final ImageView ivNewsImg2;

  @NonNull
  public final ImageView ivNewsImg3;

  @NonNull
  public final LinearLayout picLayout2;

  @NonNull
  public final ImageView ivNewsImg4;

  @NonNull
  public final ImageView ivNewsImg5;

  @NonNull
  public final ImageView ivNewsImg6;

  @NonNull
  public final LinearLayout picLayout3;

  @NonNull
  public final ImageView ivNewsImg7;

  @NonNull
  public final ImageView ivNewsImg8;

  @NonNull
  public final ImageView ivNewsImg9;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * ivNewsImg has no number and is distinct from ivNewsImg1 to ivNewsImg9; it is looked up right
   * after videoLayout.
   */
  @NonNull
  public final ImageView ivNewsImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView replyLabel;

  /**
   * Only looked up here. No adapter or layout manager is set, and RecyclerView shows no items
   * until a caller attaches both.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Twenty-three parameters, eleven of them ImageView. Only the argument order in bind keeps, for
   * example, ivNewsImg4 from landing in ivNewsImg5.
   */
  private ActivityOneNewsHuaiNanDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarRedBinding titleBar, @NonNull TextView title, @NonNull TextView content, @NonNull LinearLayout fujian, @NonNull LinearLayout picLayoutAll, @NonNull LinearLayout picLayout1, @NonNull ImageView ivNewsImg1, @NonNull ImageView ivNewsImg2, @NonNull ImageView ivNewsImg3, @NonNull LinearLayout picLayout2, @NonNull ImageView ivNewsImg4, @NonNull ImageView ivNewsImg5, @NonNull ImageView ivNewsImg6, @NonNull LinearLayout picLayout3, @NonNull ImageView ivNewsImg7, @NonNull ImageView ivNewsImg8, @NonNull ImageView ivNewsImg9, @NonNull FrameLayout videoLayout, @NonNull ImageView ivNewsImg, @NonNull ImageView ivPlay, @NonNull TextView replyLabel, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.title = title;
    this.content = content;
    this.fujian = fujian;
    this.picLayoutAll = picLayoutAll;
    this.picLayout1 = picLayout1;
    this.ivNewsImg1 = ivNewsImg1;
    this.ivNewsImg2 = ivNewsImg2;
    this.ivNewsImg3 = ivNewsImg3;
    this.picLayout2 = picLayout2;
    this.ivNewsImg4 = ivNewsImg4;
    this.ivNewsImg5 = ivNewsImg5;
    this.ivNewsImg6 = ivNewsImg6;
    this.picLayout3 = picLayout3;
    this.ivNewsImg7 = ivNewsImg7;
    this.ivNewsImg8 = ivNewsImg8;
    this.ivNewsImg9 = ivNewsImg9;
    this.videoLayout = videoLayout;
    this.ivNewsImg = ivNewsImg;
    this.ivPlay = ivPlay;
    this.replyLabel = replyLabel;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsHuaiNanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsHuaiNanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_one_news_huai_nan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsHuaiNanDetailBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the constructor and lands on the error path. id was set just before
    // the failed search, so if images 1 to 4 exist but iv_news_img5 does not, R.id.iv_news_img5 is
    // reported.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the included title bar before any other lookup, so a failure inside that binding
      // stops bind before the text views are searched.
      CommonTitleBarRedBinding binding_titleBar = CommonTitleBarRedBinding.bind(titleBar);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fujian;
      LinearLayout fujian = rootView.findViewById(id);
      if (fujian == null) {
        break missingId;
      }

      id = R.id.pic_layout_all;
      LinearLayout picLayoutAll = rootView.findViewById(id);
      if (picLayoutAll == null) {
        break missingId;
      }

      id = R.id.pic_layout1;
      LinearLayout picLayout1 = rootView.findViewById(id);
      if (picLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_news_img1;
      ImageView ivNewsImg1 = rootView.findViewById(id);
      if (ivNewsImg1 == null) {
        break missingId;
      }

      id = R.id.iv_news_img2;
      ImageView ivNewsImg2 = rootView.findViewById(id);
      if (ivNewsImg2 == null) {
        break missingId;
      }

      id = R.id.iv_news_img3;
      ImageView ivNewsImg3 = rootView.findViewById(id);
      if (ivNewsImg3 == null) {
        break missingId;
      }

      id = R.id.pic_layout2;
      LinearLayout picLayout2 = rootView.findViewById(id);
      if (picLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_news_img4;
      ImageView ivNewsImg4 = rootView.findViewById(id);
      if (ivNewsImg4 == null) {
        break missingId;
      }

      id = R.id.iv_news_img5;
      ImageView ivNewsImg5 = rootView.findViewById(id);
      if (ivNewsImg5 == null) {
        break missingId;
      }

      id = R.id.iv_news_img6;
      ImageView ivNewsImg6 = rootView.findViewById(id);
      if (ivNewsImg6 == null) {
        break missingId;
      }

      id = R.id.pic_layout3;
      LinearLayout picLayout3 = rootView.findViewById(id);
      if (picLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_news_img7;
      ImageView ivNewsImg7 = rootView.findViewById(id);
      if (ivNewsImg7 == null) {
        break missingId;
      }

      id = R.id.iv_news_img8;
      ImageView ivNewsImg8 = rootView.findViewById(id);
      if (ivNewsImg8 == null) {
        break missingId;
      }

      id = R.id.iv_news_img9;
      ImageView ivNewsImg9 = rootView.findViewById(id);
      if (ivNewsImg9 == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.iv_news_img;
      ImageView ivNewsImg = rootView.findViewById(id);
      if (ivNewsImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.reply_label;
      TextView replyLabel = rootView.findViewById(id);
      if (replyLabel == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The generic findViewById assigns the result as a RecyclerView, so a different view class
      // under rv_content fails with ClassCastException.
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast still requires a LinearLayout
      // root.
      return new ActivityOneNewsHuaiNanDetailBinding((LinearLayout) rootView, binding_titleBar, title, content, fujian, picLayoutAll, picLayout1, ivNewsImg1, ivNewsImg2, ivNewsImg3, picLayout2, ivNewsImg4, ivNewsImg5, ivNewsImg6, picLayout3, ivNewsImg7, ivNewsImg8, ivNewsImg9, videoLayout, ivNewsImg, ivPlay, replyLabel, rvContent);
    }
    // Shared by every failed lookup above; the message carries the resource name of the one id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
