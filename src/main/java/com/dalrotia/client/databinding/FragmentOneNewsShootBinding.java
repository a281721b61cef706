/*
 * Exposes the sort radio group, its two radio buttons, the refresh layout and the content list of
 * fragment_one_news_shoot as typed fields. Both inflate overloads end in bind. bind resolves the
 * five children by id in order and throws a NullPointerException naming the first one absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the short-video grid: the newest/hottest sort buttons and the two-column list in a refresh layout.
 */
public final class FragmentOneNewsShootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup sortLayout;

  /**
   * Looked up from the root independently of sortLayout, as is hotSort; bind does not check that
   * either button sits inside the group.
   */
  @NonNull
  public final RadioButton newSort;

  @NonNull
  public final RadioButton hotSort;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentOneNewsShootBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup sortLayout, @NonNull RadioButton newSort, @NonNull RadioButton hotSort, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.sortLayout = sortLayout;
    this.newSort = newSort;
    this.hotSort = hotSort;
    this.srl = srl;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneNewsShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneNewsShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. When attachToParent is true the view is added to parent
    // afterward, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_one_news_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneNewsShootBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. With sort_layout and new_sort present but hot_sort missing, id
    // is R.id.hot_sort at the break, and the exception names it.
    missingId: {
      id = R.id.sort_layout;
      RadioGroup sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.new_sort;
      RadioButton newSort = rootView.findViewById(id);
      if (newSort == null) {
        break missingId;
      }

      id = R.id.hot_sort;
      RadioButton hotSort = rootView.findViewById(id);
      if (hotSort == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentOneNewsShootBinding((LinearLayout) rootView, sortLayout, newSort, hotSort, srl, rvContent);
    }
    // Only reached by a break, so id always refers to a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
