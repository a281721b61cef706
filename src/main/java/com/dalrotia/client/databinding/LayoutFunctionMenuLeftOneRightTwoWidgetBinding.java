/*
 * Binds layout_function_menu_left_one_right_two_widget: a LinearLayout root with the ctlHeader
 * ConstraintLayout, the tvTitle and tvMore TextViews, the ivPic1 to ivPic3 ImageViews and the
 * llRight LinearLayout. inflate builds the tree and passes it to bind. bind resolves all seven
 * children in a fixed order and constructs the binding only once each is found, so the public
 * fields are never null. The returned object gives repeated access without searching the tree
 * again.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalrotia.client.R;

/**
 * Binding for layout_function_menu_left_one_right_two_widget.xml: a section header and one picture left, two right.
 */
public final class LayoutFunctionMenuLeftOneRightTwoWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final LinearLayout llRight;

  private LayoutFunctionMenuLeftOneRightTwoWidgetBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctlHeader, @NonNull TextView tvTitle, @NonNull TextView tvMore, @NonNull ImageView ivPic1, @NonNull ImageView ivPic2, @NonNull ImageView ivPic3, @NonNull LinearLayout llRight) {
    this.rootView = rootView;
    this.ctlHeader = ctlHeader;
    this.tvTitle = tvTitle;
    this.tvMore = tvMore;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.llRight = llRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionMenuLeftOneRightTwoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionMenuLeftOneRightTwoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attachment is left to the addView below, which runs
    // for attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_function_menu_left_one_right_two_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionMenuLeftOneRightTwoWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on breaking out, it names the first child not found.
    // For example, with ivPic2 absent, ctlHeader through ivPic1 succeed, the later lookups are
    // skipped, and R.id.iv_pic2 is reported.
    missingId: {
      id = R.id.ctl_header;
      ConstraintLayout ctlHeader = rootView.findViewById(id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      ImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView ivPic3 = rootView.findViewById(id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutFunctionMenuLeftOneRightTwoWidgetBinding((LinearLayout) rootView, ctlHeader, tvTitle, tvMore, ivPic1, ivPic2, ivPic3, llRight);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
