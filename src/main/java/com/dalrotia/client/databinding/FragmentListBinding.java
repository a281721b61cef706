/*
 * Binds fragment_list under a LinearLayout root. It holds two RecyclerViews, a LinearLayout with
 * three texts looked up alongside it, two further texts, and a SmartRefreshLayout. inflate creates
 * the view and delegates to bind. bind resolves all nine children by id in field order and throws
 * a NullPointerException naming the first missing one, so the fields are non-null on every
 * returned instance.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two RecyclerViews in this binding; the other is recyclerView, found by
   * R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * selectText, selectCancel and selectAll are looked up from the root by their own ids. bind does
   * not check that they sit inside this layout.
   */
  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView selectCancel;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView topCustomButton1;

  @NonNull
  public final TextView topCustomButton2;

  /**
   * recyclerView is resolved independently of this refresh layout, so bind does not check that the
   * list sits inside it.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView typeRecyclerView, @NonNull LinearLayout selectLayout, @NonNull TextView selectText, @NonNull TextView selectCancel, @NonNull TextView selectAll, @NonNull TextView topCustomButton1, @NonNull TextView topCustomButton2, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.typeRecyclerView = typeRecyclerView;
    this.selectLayout = selectLayout;
    this.selectText = selectText;
    this.selectCancel = selectCancel;
    this.selectAll = selectAll;
    this.topCustomButton1 = topCustomButton1;
    this.topCustomButton2 = topCustomButton2;
    this.srl = srl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplying layout params only. addView attaches the view
    // afterward when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups in order. If the first seven resolve but srl is absent, id equals R.id.srl when
    // the block exits, the message ends in id/srl, and recycler_view is never searched.
    missingId: {
      id = R.id.type_recycler_view;
      RecyclerView typeRecyclerView = rootView.findViewById(id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.select_cancel;
      TextView selectCancel = rootView.findViewById(id);
      if (selectCancel == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.top_custom_button1;
      TextView topCustomButton1 = rootView.findViewById(id);
      if (topCustomButton1 == null) {
        break missingId;
      }

      id = R.id.top_custom_button2;
      TextView topCustomButton2 = rootView.findViewById(id);
      if (topCustomButton2 == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of fragment_list is not a LinearLayout, even though
      // every child was found.
      return new FragmentListBinding((LinearLayout) rootView, typeRecyclerView, selectLayout, selectText, selectCancel, selectAll, topCustomButton1, topCustomButton2, srl, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
