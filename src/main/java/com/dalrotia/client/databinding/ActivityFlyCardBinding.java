/*
 * Gives typed access to three text views of the fly-card layout: comment, thumbs-up and title.
 * inflate creates the hierarchy and bind resolves the ids against it. A missing id fails with a
 * NullPointerException that names the first id bind could not find.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ActivityFlyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvThumbsUp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already confirmed exist.
   */
  private ActivityFlyCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComment,
      @NonNull TextView tvThumbsUp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvThumbsUp = tvThumbsUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred. Inflating with false and then calling addView leaves root pointing at
    // the card itself, which is what bind searches from and casts. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_fly_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, starting with tv_comment. If both tv_comment and tv_title are
      // absent, only tv_comment is reported.
      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_up;
      TextView tvThumbsUp = rootView.findViewById(id);
      if (tvThumbsUp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFlyCardBinding((LinearLayout) rootView, tvComment, tvThumbsUp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
