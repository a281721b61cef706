/*
 * Resolves five child views under a LinearLayout root and keeps them as final fields; one is typed
 * only as View. The inflate overloads build the tree from the layout resource and pass it to bind.
 * bind also accepts a tree built elsewhere, provided it carries every required ID.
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
import com.dalrotia.client.R;

/**
 * Binding for layout_news_review_title.xml: the title block of a review screen (title, source, date, read count, theme line).
 */
public final class LayoutNewsReviewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so callers get visibility, background and sizing but nothing
   * text-specific.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNewsSource;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPlaysCount;

  /**
   * Argument order must match the call in bind; four TextView parameters in a row mean a swapped
   * pair still compiles.
   */
  private LayoutNewsReviewTitleBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull TextView tvNewsTitle, @NonNull TextView tvNewsSource, @NonNull TextView tvDate, @NonNull TextView tvPlaysCount) {
    this.rootView = rootView;
    this.line = line;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNewsSource = tvNewsSource;
    this.tvDate = tvDate;
    this.tvPlaysCount = tvPlaysCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsReviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsReviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent.
    View root = inflater.inflate(R.layout.layout_news_review_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsReviewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The separator is looked up first, so a layout missing both it and any text view reports
      // line.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_news_source;
      TextView tvNewsSource = rootView.findViewById(id);
      if (tvNewsSource == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_plays_count;
      TextView tvPlaysCount = rootView.findViewById(id);
      if (tvPlaysCount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new LayoutNewsReviewTitleBinding((LinearLayout) rootView, line, tvNewsTitle, tvNewsSource, tvDate, tvPlaysCount);
    }
    // The message carries the resource name, not the raw integer, so the failing ID is readable in
    // a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
