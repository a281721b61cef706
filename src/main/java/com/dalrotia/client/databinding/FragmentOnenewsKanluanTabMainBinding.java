/*
 * Binds R.layout.fragment_onenews_kanluan_tab_main: a LinearLayout root with five children (logo
 * image, weather text, iv_search view, channel RecyclerView and FrameLayout container). The
 * inflate overloads create the tree and hand it to bind. bind finds each child by ID, throwing
 * NullPointerException with the resource name of the first one missing, and only then builds the
 * binding.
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

public final class FragmentOnenewsKanluanTabMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoIcon;

  @NonNull
  public final TextView weather;

  /**
   * Declared as plain View, so a caller must cast it before using any more specific widget API.
   */
  @NonNull
  public final View ivSearch;

  @NonNull
  public final RecyclerView channelsTabLayout;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Private; bind is the only caller, and it calls this only after all five lookups have returned
   * non-null.
   */
  private FragmentOnenewsKanluanTabMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogoIcon, @NonNull TextView weather, @NonNull View ivSearch, @NonNull RecyclerView channelsTabLayout, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.ivLogoIcon = ivLogoIcon;
    this.weather = weather;
    this.ivSearch = ivSearch;
    this.channelsTabLayout = channelsTabLayout;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnenewsKanluanTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnenewsKanluanTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the root parent-based
    // layout params while attaching it at most once; attachToParent true with a null parent fails
    // inside addView.
    View root = inflater.inflate(R.layout.fragment_onenews_kanluan_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnenewsKanluanTabMainBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and all its descendants, so each child may sit at any depth
    // of the layout. The first null result ends bind.
    ImageView ivLogoIcon = rootView.findViewById(R.id.iv_logo_icon);
    if (ivLogoIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_logo_icon));
    }
    TextView weather = rootView.findViewById(R.id.weather);
    if (weather == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weather));
    }
    View ivSearch = rootView.findViewById(R.id.iv_search);
    if (ivSearch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_search));
    }
    RecyclerView channelsTabLayout = rootView.findViewById(R.id.channels_tab_layout);
    if (channelsTabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.channels_tab_layout));
    }
    FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
    if (flContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_container));
    }
    // The cast requires the root to be a LinearLayout and throws ClassCastException for any other
    // view type.
    return new FragmentOnenewsKanluanTabMainBinding((LinearLayout) rootView, ivLogoIcon, weather, ivSearch, channelsTabLayout, flContainer);
  }
}
