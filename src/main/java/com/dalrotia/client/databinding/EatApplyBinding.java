/*
 * Binds the eat_apply layout under a LinearLayout root. It holds a nested back title bar, a column
 * of label and value texts, a reason EditText, a user RecyclerView with an add image, a submit
 * button, and a detail area with agree and back buttons. The inflate overloads create the layout
 * and pass it to bind. bind looks up twenty-three child views in a fixed order and, on the first
 * absent one, throws a NullPointerException carrying its resource name. A returned binding
 * therefore holds every one of these views non-null.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

public final class EatApplyBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot. The trailing underscore keeps it apart from
   * the public rootView field, which is a child view found by R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Wraps the view found by R.id.title_bar in its own binding; the raw view is not kept.
   */
  @NonNull
  public final ProvinTopBackBinding titleBar;

  /**
   * A child LinearLayout with the id rootView, not the root of this binding; code that needs the
   * top-level view must call getRoot instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvApplicant;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView actDepartment;

  @NonNull
  public final TextView resName;

  @NonNull
  public final TextView etProjectName;

  @NonNull
  public final TextView user;

  @NonNull
  public final ImageView addUser;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final FontTextView starTimeJia;

  @NonNull
  public final TextView reson;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView importance;

  @NonNull
  public final TextView actImportance;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spLine;

  @NonNull
  public final LinearLayout spLayout;

  /**
   * Holds a LinearLayout, not a RecyclerView; the only RecyclerView in this binding is
   * userRecyclerView.
   */
  @NonNull
  public final LinearLayout recyclerViewList;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final Button agree;

  @NonNull
  public final Button back;

  /**
   * Private: instances come only from bind, after every argument has been found non-null.
   */
  private EatApplyBinding(@NonNull LinearLayout rootView_, @NonNull ProvinTopBackBinding titleBar, @NonNull LinearLayout rootView, @NonNull TextView tvApplicant, @NonNull TextView department, @NonNull TextView actDepartment, @NonNull TextView resName, @NonNull TextView etProjectName, @NonNull TextView user, @NonNull ImageView addUser, @NonNull RecyclerView userRecyclerView, @NonNull TextView time, @NonNull FontTextView starTimeJia, @NonNull TextView reson, @NonNull EditText etReason, @NonNull TextView importance, @NonNull TextView actImportance, @NonNull View spLine, @NonNull LinearLayout spLayout, @NonNull LinearLayout recyclerViewList, @NonNull Button btnSubmit, @NonNull LinearLayout detailLayout, @NonNull Button agree, @NonNull Button back) {
    this.rootView_ = rootView_;
    this.titleBar = titleBar;
    this.rootView = rootView;
    this.tvApplicant = tvApplicant;
    this.department = department;
    this.actDepartment = actDepartment;
    this.resName = resName;
    this.etProjectName = etProjectName;
    this.user = user;
    this.addUser = addUser;
    this.userRecyclerView = userRecyclerView;
    this.time = time;
    this.starTimeJia = starTimeJia;
    this.reson = reson;
    this.etReason = etReason;
    this.importance = importance;
    this.actImportance = actImportance;
    this.spLine = spLine;
    this.spLayout = spLayout;
    this.recyclerViewList = recyclerViewList;
    this.btnSubmit = btnSubmit;
    this.detailLayout = detailLayout;
    this.agree = agree;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer root rootView_, not the rootView field.
    return rootView_;
  }

  @NonNull
  public static EatApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterward if requested. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.eat_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatApplyBinding bind(@NonNull View rootView_) {
    int id;
    // Lookups run top to bottom in field order, and each stores its id first so the failure path
    // knows which one was missing. For example, if every view up to et_reason resolves but
    // importance does not, the exception names id/importance and nothing after it is searched.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView_.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar binding is built before the remaining lookups, so any exception from the
      // nested bind surfaces before the rest of this layout is checked.
      ProvinTopBackBinding binding_titleBar = ProvinTopBackBinding.bind(titleBar);

      id = R.id.rootView;
      // The search starts from rootView_, the parameter and layout root; the local rootView is the
      // inner child carrying that id.
      LinearLayout rootView = rootView_.findViewById(id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.tv_applicant;
      TextView tvApplicant = rootView_.findViewById(id);
      if (tvApplicant == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = rootView_.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.act_department;
      TextView actDepartment = rootView_.findViewById(id);
      if (actDepartment == null) {
        break missingId;
      }

      id = R.id.res_name;
      TextView resName = rootView_.findViewById(id);
      if (resName == null) {
        break missingId;
      }

      id = R.id.et_project_name;
      TextView etProjectName = rootView_.findViewById(id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = rootView_.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.add_user;
      ImageView addUser = rootView_.findViewById(id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      RecyclerView userRecyclerView = rootView_.findViewById(id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView_.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.star_time_jia;
      // Assigned to FontTextView, so a view of another class at star_time_jia causes
      // ClassCastException instead of the missing-view message.
      FontTextView starTimeJia = rootView_.findViewById(id);
      if (starTimeJia == null) {
        break missingId;
      }

      id = R.id.reson;
      TextView reson = rootView_.findViewById(id);
      if (reson == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView_.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.importance;
      TextView importance = rootView_.findViewById(id);
      if (importance == null) {
        break missingId;
      }

      id = R.id.act_importance;
      TextView actImportance = rootView_.findViewById(id);
      if (actImportance == null) {
        break missingId;
      }

      id = R.id.sp_line;
      View spLine = rootView_.findViewById(id);
      if (spLine == null) {
        break missingId;
      }

      id = R.id.sp_layout;
      LinearLayout spLayout = rootView_.findViewById(id);
      if (spLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      LinearLayout recyclerViewList = rootView_.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView_.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = rootView_.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.agree;
      Button agree = rootView_.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = rootView_.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's
      // top-level view is of another type.
      return new EatApplyBinding((LinearLayout) rootView_, binding_titleBar, rootView, tvApplicant, department, actDepartment, resName, etProjectName, user, addUser, userRecyclerView, time, starTimeJia, reson, etReason, importance, actImportance, spLine, spLayout, recyclerViewList, btnSubmit, detailLayout, agree, back);
    }
    // Only reached through a break, so id always holds an id whose lookup returned null.
    String missingId = rootView_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
