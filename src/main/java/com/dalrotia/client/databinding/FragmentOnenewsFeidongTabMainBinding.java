/*
 * Binds fragment_onenews_feidong_tab_main under a FrameLayout root. It holds a HomeTopLayout, a
 * SlidingTabLayout with a ViewPager, a column RecyclerView, several image views, and a few views
 * typed only as View or ViewGroup. There is no shared failure path: bind checks each of the
 * fourteen children right after its lookup, throws at once, and builds the message from that
 * child's own id. The inflate overloads create the layout and delegate to bind, so both paths
 * share the same checks and the same all-non-null result.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.HomeTopLayout;
import com.dalrotia.client.widget.SlidingTabLayout;

public final class FragmentOnenewsFeidongTabMainBinding implements ViewBinding {
  /**
   * A FrameLayout, and getRoot returns this type, so callers get FrameLayout methods without a
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeTopLayout topView;

  @NonNull
  public final SlidingTabLayout channelsTabLayout;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * Held as plain View, like layoutColumn, layoutBg, columnMore and channelMore, so callers must
   * cast to reach any subclass API.
   */
  @NonNull
  public final View clNewsCategory;

  @NonNull
  public final View layoutColumn;

  @NonNull
  public final View layoutBg;

  @NonNull
  public final RecyclerView rvColumn;

  @NonNull
  public final View columnMore;

  @NonNull
  public final View channelMore;

  @NonNull
  public final ImageView flyCardIcon;

  @NonNull
  public final ImageView bannerImg;

  /**
   * Typed as ViewGroup: children can be added or removed without a cast, but no specific layout
   * class is assumed.
   */
  @NonNull
  public final ViewGroup floatLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private; only bind creates instances, after checking all fourteen views.
   */
  private FragmentOnenewsFeidongTabMainBinding(@NonNull FrameLayout rootView, @NonNull HomeTopLayout topView, @NonNull SlidingTabLayout channelsTabLayout, @NonNull ViewPager vpContent, @NonNull View clNewsCategory, @NonNull View layoutColumn, @NonNull View layoutBg, @NonNull RecyclerView rvColumn, @NonNull View columnMore, @NonNull View channelMore, @NonNull ImageView flyCardIcon, @NonNull ImageView bannerImg, @NonNull ViewGroup floatLayout, @NonNull ImageView ivImage, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.topView = topView;
    this.channelsTabLayout = channelsTabLayout;
    this.vpContent = vpContent;
    this.clNewsCategory = clNewsCategory;
    this.layoutColumn = layoutColumn;
    this.layoutBg = layoutBg;
    this.rvColumn = rvColumn;
    this.columnMore = columnMore;
    this.channelMore = channelMore;
    this.flyCardIcon = flyCardIcon;
    this.bannerImg = bannerImg;
    this.floatLayout = floatLayout;
    this.ivImage = ivImage;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnenewsFeidongTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnenewsFeidongTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached afterward by addView when
    // attachToParent is true, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onenews_feidong_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnenewsFeidongTabMainBinding bind(@NonNull View rootView) {
    // Each lookup is followed by its own null check and throw, so the first absent child aborts
    // bind and later ids are never searched. For example, if only vp_content is missing, top_view
    // and channels_tab_layout are found and the message names vp_content.
    HomeTopLayout topView = rootView.findViewById(R.id.top_view);
    if (topView == null) {
      // Uses the same missing-view wording as the labeled-block bindings, built by concatenation
      // with the resolved resource name.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.top_view));
    }
    SlidingTabLayout channelsTabLayout = rootView.findViewById(R.id.channels_tab_layout);
    if (channelsTabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.channels_tab_layout));
    }
    ViewPager vpContent = rootView.findViewById(R.id.vp_content);
    if (vpContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vp_content));
    }
    View clNewsCategory = rootView.findViewById(R.id.cl_news_category);
    if (clNewsCategory == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_news_category));
    }
    View layoutColumn = rootView.findViewById(R.id.layout_column);
    if (layoutColumn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_column));
    }
    View layoutBg = rootView.findViewById(R.id.layout_bg);
    if (layoutBg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_bg));
    }
    RecyclerView rvColumn = rootView.findViewById(R.id.rv_column);
    if (rvColumn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_column));
    }
    View columnMore = rootView.findViewById(R.id.column_more);
    if (columnMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.column_more));
    }
    View channelMore = rootView.findViewById(R.id.channel_more);
    if (channelMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.channel_more));
    }
    ImageView flyCardIcon = rootView.findViewById(R.id.fly_card_icon);
    if (flyCardIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fly_card_icon));
    }
    ImageView bannerImg = rootView.findViewById(R.id.banner_img);
    if (bannerImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner_img));
    }
    // Assigned to ViewGroup, so a plain non-group View at float_layout causes ClassCastException
    // rather than the missing-view exception.
    ViewGroup floatLayout = rootView.findViewById(R.id.float_layout);
    if (floatLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.float_layout));
    }
    ImageView ivImage = rootView.findViewById(R.id.iv_image);
    if (ivImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image));
    }
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
    }
    // The root is cast to FrameLayout; a layout whose top-level view has another type fails here
    // with ClassCastException after all lookups pass.
    return new FragmentOnenewsFeidongTabMainBinding((FrameLayout) rootView, topView, channelsTabLayout, vpContent, clNewsCategory, layoutColumn, layoutBg, rvColumn, columnMore, channelMore, flyCardIcon, bannerImg, floatLayout, ivImage, ivClose);
  }
}
