/*
 * Binds layout_live_title_one_pic: a LinearLayout root with the fljps RoundFrameLayout, the ivPic
 * ImageView, the startTimeLayout LinearLayout and the liveState, watchNum, tvNewsTitle and
 * liveStartTime TextViews. inflate builds the tree and defers to bind. bind looks up all seven
 * children in order and constructs the binding only after each one is present, so no field is ever
 * null.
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
import com.dalrotia.client.widget.RoundFrameLayout;

/**
 * Binding for layout_live_title_one_pic.xml: a live broadcast: cover with state and viewers, title, start time.
 */
public final class LayoutLiveTitleOnePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout fljps;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView liveState;

  @NonNull
  public final TextView watchNum;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView liveStartTime;

  private LayoutLiveTitleOnePicBinding(@NonNull LinearLayout rootView, @NonNull RoundFrameLayout fljps, @NonNull ImageView ivPic, @NonNull TextView liveState, @NonNull TextView watchNum, @NonNull TextView tvNewsTitle, @NonNull LinearLayout startTimeLayout, @NonNull TextView liveStartTime) {
    this.rootView = rootView;
    this.fljps = fljps;
    this.ivPic = ivPic;
    this.liveState = liveState;
    this.watchNum = watchNum;
    this.tvNewsTitle = tvNewsTitle;
    this.startTimeLayout = startTimeLayout;
    this.liveStartTime = liveStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTitleOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTitleOnePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only. The explicit addView below attaches the root when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_title_one_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTitleOnePicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and the first null leaves the block with that id,
    // skipping the remaining lookups. For example, R.id.watch_num is reported when fljps, ivPic
    // and liveState were found but watchNum was not.
    missingId: {
      id = R.id.fljps;
      RoundFrameLayout fljps = rootView.findViewById(id);
      if (fljps == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.live_state;
      TextView liveState = rootView.findViewById(id);
      if (liveState == null) {
        break missingId;
      }

      id = R.id.watch_num;
      TextView watchNum = rootView.findViewById(id);
      if (watchNum == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      LinearLayout startTimeLayout = rootView.findViewById(id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.live_start_time;
      TextView liveStartTime = rootView.findViewById(id);
      if (liveStartTime == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; the unchecked cast throws ClassCastException for
      // any other type.
      return new LayoutLiveTitleOnePicBinding((LinearLayout) rootView, fljps, ivPic, liveState, watchNum, tvNewsTitle, startTimeLayout, liveStartTime);
    }
    // getResourceName maps the int id to its package:type/name string. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
