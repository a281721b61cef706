/*
 * Binds the cb_fragment layout under a LinearLayout root: a nested province title bar binding, a
 * tab layout, a ViewPager2 and an add-article text view. All four children are required. bind
 * checks them in order and throws a NullPointerException naming the first absent id. The inflate
 * overloads only create the view and hand it to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotia.client.R;
import com.google.android.material.tabs.TabLayout;

public final class CbFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonProvincetitleBarBinding title;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView addArticle;

  private CbFragmentBinding(@NonNull LinearLayout rootView, @NonNull CommonProvincetitleBarBinding title, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView addArticle) {
    this.rootView = rootView;
    this.title = title;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.addArticle = addArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done separately, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.cb_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after this labeled block can report whichever
    // lookup failed.
    missingId: {
      id = R.id.title;
      View title_ = rootView.findViewById(id);
      if (title_ == null) {
        break missingId;
      }
      // The title view is kept only through its nested binding; title_ holds the raw view just
      // long enough to build it.
      CommonProvincetitleBarBinding title = CommonProvincetitleBarBinding.bind(title_);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.add_article;
      TextView addArticle = rootView.findViewById(id);
      if (addArticle == null) {
        break missingId;
      }

      // The cast assumes the root of cb_fragment is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new CbFragmentBinding((LinearLayout) rootView, title, tabLayout, viewPager, addArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
