/*
 * Binds a LinearLayout tree holding a ViewPager and three text views, resolving all four by ID
 * once so callers reach them as final fields. Every inflation path ends in bind. bind stops at the
 * first absent view and throws with that view's resource name, so any binding it returns is
 * complete.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

/**
 * Binding for layout_news_review_pic.xml: a picture set pager with its counter and caption.
 */
public final class LayoutNewsReviewPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is exposed; adapter and page-change handling are left to whoever holds this
   * binding.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvNewsContent;

  private LayoutNewsReviewPicBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull TextView count, @NonNull TextView tvImageCount, @NonNull TextView tvNewsContent) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.count = count;
    this.tvImageCount = tvImageCount;
    this.tvNewsContent = tvNewsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsReviewPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsReviewPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_review_pic, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsReviewPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is view_pager, count, tv_image_count, tv_news_content; if both count and
      // tv_news_content are missing, the error names count.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_news_content;
      TextView tvNewsContent = rootView.findViewById(id);
      if (tvNewsContent == null) {
        break missingId;
      }

      // Assumes the inflated or supplied root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new LayoutNewsReviewPicBinding((LinearLayout) rootView, viewPager, count, tvImageCount, tvNewsContent);
    }
    // The id variable still holds the failed lookup's ID, which getResourceName turns into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
