/*
 * Wraps the activity_out_link view tree in an object holding typed references to a progress bar, a
 * web view and two nested title-bar bindings. Both inflate overloads end in bind, which looks each
 * child up by id once. A binding is built only when all four children are found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ActivityOutLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  @NonNull
  public final CommonTitleBarReviewBinding titleReview;

  @NonNull
  public final WebView webview;

  private ActivityOutLinkBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull CommonTitleBarRedBinding titleBar, @NonNull CommonTitleBarReviewBinding titleReview, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.titleReview = titleReview;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that the explicit addView below does the attaching,
    // while parent still supplies layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_out_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that just failed, so the message below names that
    // view.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind never receives null.
      CommonTitleBarRedBinding binding_titleBar = CommonTitleBarRedBinding.bind(titleBar);

      id = R.id.title_review;
      View titleReview = rootView.findViewById(id);
      if (titleReview == null) {
        break missingId;
      }
      CommonTitleBarReviewBinding binding_titleReview = CommonTitleBarReviewBinding.bind(titleReview);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new ActivityOutLinkBinding((FrameLayout) rootView, progressBar, binding_titleBar, binding_titleReview, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
