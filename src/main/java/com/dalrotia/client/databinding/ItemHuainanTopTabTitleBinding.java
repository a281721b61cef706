/*
 * Gives typed access to the single CheckedTextView inside the item_huainan_top_tab_title layout,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind,
 * which resolves the title view and throws NullPointerException naming the resource if it is
 * absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

public final class ItemHuainanTopTabTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView tvTitle;

  private ItemHuainanTopTabTitleBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuainanTopTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuainanTopTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // suited to that parent without adding the view; the explicit addView below then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_huainan_top_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuainanTopTabTitleBinding bind(@NonNull View rootView) {
    CheckedTextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    return new ItemHuainanTopTabTitleBinding((LinearLayout) rootView, tvTitle);
  }
}
