/*
 * Binds one item of the process layout: three plain Views named topLine, circleView and bottomLine
 * sit beside text fields for title, approval status and auditor, an icon and a nested user
 * RecyclerView. inflate parses the layout, and bind fetches all eight children in declaration
 * order, returning a binding around the LinearLayout root only if every one is found.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class OaProcessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * topLine, circleView and bottomLine are typed as plain View, so bind accepts any view class at
   * those ids.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final View circleView;

  @NonNull
  public final View bottomLine;

  /**
   * The three TextViews share a type, so their order in the constructor call is what keeps each on
   * the right field.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView approvalStatus;

  @NonNull
  public final TextView auditorText;

  @NonNull
  public final ImageView iconImg;

  /**
   * A RecyclerView nested in the item; this binding only holds it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView userRecyclerViewMeet;

  private OaProcessItemBinding(@NonNull LinearLayout rootView, @NonNull View topLine, @NonNull View circleView, @NonNull View bottomLine, @NonNull TextView titleText, @NonNull TextView approvalStatus, @NonNull TextView auditorText, @NonNull ImageView iconImg, @NonNull RecyclerView userRecyclerViewMeet) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.circleView = circleView;
    this.bottomLine = bottomLine;
    this.titleText = titleText;
    this.approvalStatus = approvalStatus;
    this.auditorText = auditorText;
    this.iconImg = iconImg;
    this.userRecyclerViewMeet = userRecyclerViewMeet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OaProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OaProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; with attachToParent true, a
    // non-null parent is required for addView.
    View root = inflater.inflate(R.layout.oa_process_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OaProcessItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here are camelCase, such as R.id.topLine, and must match the layout names exactly.
      id = R.id.topLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.circleView;
      View circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.approvalStatus;
      TextView approvalStatus = rootView.findViewById(id);
      if (approvalStatus == null) {
        break missingId;
      }

      id = R.id.auditorText;
      TextView auditorText = rootView.findViewById(id);
      if (auditorText == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.userRecyclerViewMeet;
      RecyclerView userRecyclerViewMeet = rootView.findViewById(id);
      if (userRecyclerViewMeet == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root class fails with ClassCastException
      // even after all lookups succeed.
      return new OaProcessItemBinding((LinearLayout) rootView, topLine, circleView, bottomLine, titleText, approvalStatus, auditorText, iconImg, userRecyclerViewMeet);
    }
    // With approvalStatus absent, for example, id is R.id.approvalStatus and the later
    // auditorText, iconImg and userRecyclerViewMeet lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
