/*
 * Gives typed access to eleven views in the item_oa_list layout under a LinearLayout root,
 * including the three LinearLayout containers top, project_tt and user. Both inflate overloads end
 * in bind, which looks up each id in a fixed order and constructs the holder only when all eleven
 * are found; otherwise it throws NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ItemOaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ImageView importanceImg;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView process;

  @NonNull
  public final LinearLayout projectTt;

  @NonNull
  public final TextView projectLabel;

  @NonNull
  public final TextView ownerProject;

  @NonNull
  public final LinearLayout user;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView startTime;

  /**
   * Only bind calls this constructor, and only after every argument passed its null check, so no
   * public field here is ever null.
   */
  private ItemOaListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout top, @NonNull ImageView importanceImg, @NonNull TextView modelName, @NonNull TextView process, @NonNull LinearLayout projectTt, @NonNull TextView projectLabel, @NonNull TextView ownerProject, @NonNull LinearLayout user, @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.top = top;
    this.importanceImg = importanceImg;
    this.modelName = modelName;
    this.process = process;
    this.projectTt = projectTt;
    this.projectLabel = projectLabel;
    this.ownerProject = ownerProject;
    this.user = user;
    this.avatar = avatar;
    this.name = name;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent while attachToRoot stays false lets the inflater produce parent-specific
    // layout params; attaching happens through addView afterwards, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_oa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOaListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and the first null wins: if top, importance_img and model_name
    // resolve but process does not, id equals R.id.process at the break, and the exception names
    // only process even when later ids such as avatar are also absent.
    missingId: {
      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.importance_img;
      ImageView importanceImg = rootView.findViewById(id);
      if (importanceImg == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = rootView.findViewById(id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.process;
      TextView process = rootView.findViewById(id);
      if (process == null) {
        break missingId;
      }

      id = R.id.project_tt;
      LinearLayout projectTt = rootView.findViewById(id);
      if (projectTt == null) {
        break missingId;
      }

      id = R.id.project_label;
      TextView projectLabel = rootView.findViewById(id);
      if (projectLabel == null) {
        break missingId;
      }

      id = R.id.owner_project;
      TextView ownerProject = rootView.findViewById(id);
      if (ownerProject == null) {
        break missingId;
      }

      id = R.id.user;
      LinearLayout user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new ItemOaListBinding((LinearLayout) rootView, top, importanceImg, modelName, process, projectTt, projectLabel, ownerProject, user, avatar, name, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
