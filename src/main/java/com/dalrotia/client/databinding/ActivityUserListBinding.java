/*
 * Binds the activity_user_list tree to a nested title-bar binding, a search input, a refresh
 * layout, a list and a confirm button. inflate builds the tree and calls bind, which checks the
 * five ids in order and throws a NullPointerException naming the first one absent. The nested
 * title bar is wrapped through its own binding class from the child view found here.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the views of R.layout.activity_user_list.
 */
public final class ActivityUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnConfirm;

  private ActivityUserListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarNormalBinding titleBar, @NonNull EditText etSearch, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView recyclerView, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etSearch = etSearch;
    this.srl = srl;
    this.recyclerView = recyclerView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done by addView, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to it, so the message after the block names the
    // missing view.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from the nested bind ends this method before et_search and later ids are
      // checked.
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Searched from rootView, so the list is found even if it is not nested inside srl.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityUserListBinding((LinearLayout) rootView, binding_titleBar, etSearch, srl, recyclerView, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
