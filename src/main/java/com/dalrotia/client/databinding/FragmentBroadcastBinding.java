/*
 * Binds the fragment_broadcast layout, whose root is a NestedScrollView holding a TextView, two
 * RecyclerViews and a VideoPlayer. inflate creates the tree, attaches it only when asked, and then
 * calls bind. bind looks up each child id in order and throws on the first missing one. The root
 * itself fills the nsvContents field without any lookup, so that field and getRoot() refer to the
 * same object.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.iplayer.widget.VideoPlayer;
import com.dalrotia.client.R;

public final class FragmentBroadcastBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView line;

  /**
   * This is the root view itself, not a child, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nsvContents;

  @NonNull
  public final RecyclerView rvChannelPrograms;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final VideoPlayer videoPlayer;

  private FragmentBroadcastBinding(@NonNull NestedScrollView rootView, @NonNull TextView line,
      @NonNull NestedScrollView nsvContents, @NonNull RecyclerView rvChannelPrograms,
      @NonNull RecyclerView rvList, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.line = line;
    this.nsvContents = nsvContents;
    this.rvChannelPrograms = rvChannelPrograms;
    this.rvList = rvList;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the NestedScrollView root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // A break from this labeled block skips the return and leaves id holding the id whose lookup
    // failed.
    missingId: {
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // No id lookup is needed because the layout's root is this view. The cast throws
      // ClassCastException if the root is another type, and no break can happen at this step.
      NestedScrollView nsvContents = (NestedScrollView) rootView;

      id = R.id.rv_channel_programs;
      RecyclerView rvChannelPrograms = rootView.findViewById(id);
      if (rvChannelPrograms == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView is passed as both the root and nsvContents, so changing one changes the other.
      return new FragmentBroadcastBinding((NestedScrollView) rootView, line, nsvContents,
          rvChannelPrograms, rvList, videoPlayer);
    }
    // If only rv_list is absent, the message ends with "com.dalrotia.client:id/rv_list", since
    // line and rv_channel_programs were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
