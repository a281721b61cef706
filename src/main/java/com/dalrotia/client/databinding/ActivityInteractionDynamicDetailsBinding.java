/*
 * Resolves the dynamic-details layout into fields. Two of them are nested bindings for included
 * layouts: the title bar and circle_empty. bind checks the seven ids one after another and builds
 * the object only when all are present; inflate is a thin wrapper that creates the hierarchy
 * first. Every field is final, so pointing the binding at a different hierarchy means inflating or
 * binding again.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.CommonCommentLayout;

/** Binding for layout/activity_interaction_dynamic_details.xml. */
public final class ActivityInteractionDynamicDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarRedBinding titleBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CommonCommentLayout commentLayout;

  /**
   * Exposed as the included layout's binding rather than as a View, because bind wraps the found
   * view before storing it.
   */
  @NonNull
  public final LayoutCircleEmptyBinding circleEmpty;

  /**
   * Typed as LinearLayout. findViewById's generic result is assigned to this type, so a different
   * view class under cl_comment makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout clComment;

  @NonNull
  public final EditText etComment;

  private ActivityInteractionDynamicDetailsBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarRedBinding titleBar, @NonNull NestedScrollView scrollView, @NonNull LinearLayout llContent, @NonNull CommonCommentLayout commentLayout, @NonNull LayoutCircleEmptyBinding circleEmpty, @NonNull LinearLayout clComment, @NonNull EditText etComment) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
    this.llContent = llContent;
    this.commentLayout = commentLayout;
    this.circleEmpty = circleEmpty;
    this.clComment = clComment;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractionDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractionDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens through addView only when asked, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_interaction_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractionDynamicDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is wrapped by its own binding as soon as it is found. The remaining
      // lookups still search from rootView.
      CommonTitleBarRedBinding binding_titleBar = CommonTitleBarRedBinding.bind(titleBar);

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      // CommonCommentLayout is a project widget. The lookup only requires that the view under
      // comment_layout is of that class.
      CommonCommentLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.circle_empty;
      View circleEmpty = rootView.findViewById(id);
      if (circleEmpty == null) {
        break missingId;
      }
      LayoutCircleEmptyBinding binding_circleEmpty = LayoutCircleEmptyBinding.bind(circleEmpty);

      id = R.id.cl_comment;
      LinearLayout clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      return new ActivityInteractionDynamicDetailsBinding((LinearLayout) rootView, binding_titleBar, scrollView, llContent, commentLayout, binding_circleEmpty, clComment, etComment);
    }
    // If every view but et_comment exists, id is R.id.et_comment here, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
