/*
 * Collects the views of the activity_one_news_one_shop_business_meal layout. These are a top back
 * bar include, three labels yrk, dzt and ywc, a time row with start and end layouts and labels, an
 * image and an EditText, then a SmartRefreshLayout, a RecyclerView and an add image. bind resolves
 * all fourteen in declaration order and builds the binding only when each is present, otherwise
 * throwing with the first absent id's name. Neither inflate nor bind touches text, listeners or
 * adapters.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Final class whose instances come only from bind, through the private constructor.
 */
public final class ActivityOneNewsOneShopBusinessMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included back bar, built by ProvinTopBackBinding.bind from the view
   * with id title_bar.
   */
  @NonNull
  public final ProvinTopBackBinding titleBar;

  /**
   * yrk, dzt and ywc are all TextViews, so swapping their order in the constructor call would
   * still compile; bind passes them in that order.
   */
  @NonNull
  public final TextView yrk;

  @NonNull
  public final TextView dzt;

  @NonNull
  public final TextView ywc;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout layoutEndTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView imageView11;

  /**
   * Typed as EditText, so bind's assignment fails with ClassCastException if the edit_text id sits
   * on a widget that is not one.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView addImg;

  /**
   * Fifteen parameters, each set once. The ones sharing a type (TextView, LinearLayout, ImageView)
   * rely on bind passing them in matching positions.
   */
  private ActivityOneNewsOneShopBusinessMealBinding(@NonNull LinearLayout rootView, @NonNull ProvinTopBackBinding titleBar, @NonNull TextView yrk, @NonNull TextView dzt, @NonNull TextView ywc, @NonNull LinearLayout timeLayout, @NonNull LinearLayout layoutStartTime, @NonNull TextView startTime, @NonNull LinearLayout layoutEndTime, @NonNull TextView endTime, @NonNull ImageView imageView11, @NonNull EditText editText, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvList, @NonNull ImageView addImg) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.yrk = yrk;
    this.dzt = dzt;
    this.ywc = ywc;
    this.timeLayout = timeLayout;
    this.layoutStartTime = layoutStartTime;
    this.startTime = startTime;
    this.layoutEndTime = layoutEndTime;
    this.endTime = endTime;
    this.imageView11 = imageView11;
    this.editText = editText;
    this.srl = srl;
    this.rvList = rvList;
    this.addImg = addImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneShopBusinessMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneShopBusinessMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_news_one_shop_business_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneShopBusinessMealBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks up the view and breaks out on null, so after a break id names the
    // absent view. Example: with title_bar through end_time found but imageView11 absent, the
    // break leaves id at R.id.imageView11. The later checks on edit_text, srl, rv_list and add_img
    // then never run.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Called only after title_bar was found non-null, so the nested bind always receives a real
      // view.
      ProvinTopBackBinding binding_titleBar = ProvinTopBackBinding.bind(titleBar);

      id = R.id.yrk;
      TextView yrk = rootView.findViewById(id);
      if (yrk == null) {
        break missingId;
      }

      id = R.id.dzt;
      TextView dzt = rootView.findViewById(id);
      if (dzt == null) {
        break missingId;
      }

      id = R.id.ywc;
      TextView ywc = rootView.findViewById(id);
      if (ywc == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      LinearLayout layoutStartTime = rootView.findViewById(id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      LinearLayout layoutEndTime = rootView.findViewById(id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.add_img;
      ImageView addImg = rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast requires the layout's top
      // view to be a LinearLayout.
      return new ActivityOneNewsOneShopBusinessMealBinding((LinearLayout) rootView, binding_titleBar, yrk, dzt, ywc, timeLayout, layoutStartTime, startTime, layoutEndTime, endTime, imageView11, editText, srl, rvList, addImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
