/*
 * Binds the home layout, whose root is a FrameLayout, to an ExoPlayer StyledPlayerView, a
 * LinearLayout and a FrameLayout container. inflate delegates to bind. bind checks each view in
 * turn and throws straight away, with no shared error path.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView floatVideoPlayer;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView floatVideoPlayer, @NonNull LinearLayout llTab, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.floatVideoPlayer = floatVideoPlayer;
    this.llTab = llTab;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each check builds its own message from the id just searched, and no id variable is carried
    // between lookups. When adding a view here, put the same id into both the lookup and the
    // message, or the error will name the wrong view.
    StyledPlayerView floatVideoPlayer = rootView.findViewById(R.id.float_video_player);
    if (floatVideoPlayer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.float_video_player));
    }
    LinearLayout llTab = rootView.findViewById(R.id.ll_tab);
    if (llTab == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_tab));
    }
    FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
    if (flContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_container));
    }
    // The cast requires a FrameLayout root, unlike the LinearLayout roots used elsewhere. A layout
    // edit that changes the root type breaks here with ClassCastException.
    return new ActivityHomeBinding((FrameLayout) rootView, floatVideoPlayer, llTab, flContainer);
  }
}
