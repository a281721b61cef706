/*
 * Holds typed references to the root FrameLayout of R.layout.fragment_onenews_h5 and its three
 * children: the back ImageView, the ProgressBar and the CustomWebView. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks each child up by ID in a fixed order
 * and creates the binding only when all three are present. Otherwise it throws, naming the first
 * ID that was not found.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.CustomWebView;

public final class FragmentOnenewsH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomWebView webview;

  private FragmentOnenewsH5Binding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull ProgressBar progressBar, @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnenewsH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnenewsH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // params; the addView below does the attaching, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_onenews_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnenewsH5Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID most recently looked up, so after a break it names the first absent
    // view; for example, if back is found but progress_bar is not, the exception names
    // progress_bar.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      CustomWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout, so bind only accepts
      // this layout's own root.
      return new FragmentOnenewsH5Binding((FrameLayout) rootView, back, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
