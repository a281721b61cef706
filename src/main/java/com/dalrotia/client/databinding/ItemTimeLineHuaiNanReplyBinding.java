/*
 * Gives typed handles to the item_time_line_huai_nan_reply layout. These are two line views, user
 * name, time and content texts, the fujian layout, picLayoutAll, three picLayout layouts and nine
 * ivNewsImg image views, all under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind looks up all nineteen ids in a fixed order and stops at the first one missing,
 * reporting it in a NullPointerException. The constructor is reached only when every lookup
 * succeeded.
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

/** Binding for layout/item_time_line_huai_nan_reply.xml. */
public final class ItemTimeLineHuaiNanReplyBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * lineTop1 and lineBottom1 are typed as plain View, so callers get only View methods, such as
   * visibility, without a cast.
   */
  @NonNull
  public final View lineTop1;

  @NonNull
  public final View lineBottom1;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout fujian;

  @NonNull
  public final LinearLayout picLayoutAll;

  @NonNull
  public final LinearLayout picLayout1;

  /**
   * The nine images are separate fields with no array or list of them, so any loop over them has
   * to gather them itself.
   */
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

  /**
   * Arguments are positional and many share a type, so two ImageView arguments swapped here would
   * still compile but bind the wrong fields; the order must match both the field list and the call
   * in bind.
   */
  private ItemTimeLineHuaiNanReplyBinding(@NonNull LinearLayout rootView, @NonNull View lineTop1, @NonNull View lineBottom1, @NonNull TextView userName, @NonNull TextView time, @NonNull TextView content, @NonNull LinearLayout fujian, @NonNull LinearLayout picLayoutAll, @NonNull LinearLayout picLayout1, @NonNull ImageView ivNewsImg1, @NonNull ImageView ivNewsImg2, @NonNull ImageView ivNewsImg3, @NonNull LinearLayout picLayout2, @NonNull ImageView ivNewsImg4, @NonNull ImageView ivNewsImg5, @NonNull ImageView ivNewsImg6, @NonNull LinearLayout picLayout3, @NonNull ImageView ivNewsImg7, @NonNull ImageView ivNewsImg8, @NonNull ImageView ivNewsImg9) {
    this.rootView = rootView;
    this.lineTop1 = lineTop1;
    this.lineBottom1 = lineBottom1;
    this.userName = userName;
    this.time = time;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineHuaiNanReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineHuaiNanReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is not attached here, so bind receives
    // the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_line_huai_nan_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineHuaiNanReplyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so it names the missing view once the block is left by a
    // break.
    missingId: {
      // Lookups follow field order: lines, texts, fujian, picLayoutAll, then each picLayout
      // followed by its three images. For example, if iv_news_img5 is absent, ids through
      // iv_news_img4 were found, the break leaves id at R.id.iv_news_img5, and pic_layout3 and the
      // later views are never looked up.
      id = R.id.line_top1;
      View lineTop1 = rootView.findViewById(id);
      if (lineTop1 == null) {
        break missingId;
      }

      id = R.id.line_bottom1;
      View lineBottom1 = rootView.findViewById(id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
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

      // Only reached with all nineteen views found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemTimeLineHuaiNanReplyBinding((LinearLayout) rootView, lineTop1, lineBottom1, userName, time, content, fujian, picLayoutAll, picLayout1, ivNewsImg1, ivNewsImg2, ivNewsImg3, picLayout2, ivNewsImg4, ivNewsImg5, ivNewsImg6, picLayout3, ivNewsImg7, ivNewsImg8, ivNewsImg9);
    }
    // Converts the int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
