/*
 * Keeps direct references to the six child views of one inflated LinearLayout tree, so callers
 * reach them as fields instead of searching by ID again. Both inflate overloads funnel into bind.
 * bind resolves every child in a fixed order and either builds the instance or throws, naming the
 * first absent ID. The private constructor is reached only from bind, so every public field is
 * non-null for the object's whole life.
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
 * Binding for layout_news_normal_title_video.xml: a news title over its video cover, with source and time.
 */
public final class LayoutNewsNormalTitleVideoBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to LinearLayout there; getRoot hands back exactly this
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final RoundFrameLayout fljps;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvTime;

  private LayoutNewsNormalTitleVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewsTitle, @NonNull RoundFrameLayout fljps, @NonNull ImageView videoBg, @NonNull ImageView videoImg, @NonNull TextView tvAuthorName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
    this.fljps = fljps;
    this.videoBg = videoBg;
    this.videoImg = videoImg;
    this.tvAuthorName = tvAuthorName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsNormalTitleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsNormalTitleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach is false still lets the parent produce layout parameters for the
    // root; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_news_normal_title_video, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsNormalTitleVideoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it still
    // identifies the view that failed.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent view is reported; findViewById
      // matches the root itself or any descendant.
      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.fljps;
      RoundFrameLayout fljps = rootView.findViewById(id);
      if (fljps == null) {
        break missingId;
      }

      id = R.id.video_bg;
      ImageView videoBg = rootView.findViewById(id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new LayoutNewsNormalTitleVideoBinding((LinearLayout) rootView, tvNewsTitle, fljps, videoBg, videoImg, tvAuthorName, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its qualified name,
    // so a missing tv_time gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
