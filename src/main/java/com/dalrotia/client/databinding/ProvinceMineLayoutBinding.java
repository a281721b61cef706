/*
 * Holds typed references to the views of the province_mine_layout layout, whose root is a
 * LinearLayout. The title entry is not a plain view but a nested ProvinceMineTitleBinding built
 * from the view found under that id. inflate inflates the layout and passes its root to bind. bind
 * looks up thirty-eight ids in a fixed order, stops at the first absent one and throws
 * NullPointerException naming it. The final fields cover a header, four counters with their
 * labels, four wen rows and three RecyclerViews; each list stays empty until the caller gives it
 * an adapter and a layout manager.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ProvinceMineLayoutBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so its child views are reached through this object's own
   * fields and getRoot.
   */
  @NonNull
  public final ProvinceMineTitleBinding title;

  /**
   * A NestedScrollView, which can host nested scrolling children such as the RecyclerViews below.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ImageView iconImag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView postName;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView deptCode;

  @NonNull
  public final TextView joinDate;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final LinearLayout counts;

  @NonNull
  public final TextView todoCount;

  @NonNull
  public final TextView applyCount;

  @NonNull
  public final TextView rejectCount;

  @NonNull
  public final TextView mineCount;

  @NonNull
  public final LinearLayout countNames;

  @NonNull
  public final TextView tabTodo;

  @NonNull
  public final TextView tabDone;

  @NonNull
  public final TextView tabRejected;

  @NonNull
  public final TextView tabMine;

  @NonNull
  public final LinearLayout wens;

  @NonNull
  public final LinearLayout wen1;

  @NonNull
  public final TextView wen1Text;

  @NonNull
  public final LinearLayout wen2;

  @NonNull
  public final TextView wen2Text;

  @NonNull
  public final LinearLayout wen3;

  @NonNull
  public final TextView wen3Text;

  @NonNull
  public final LinearLayout wen4;

  @NonNull
  public final TextView wen4Text;

  /**
   * The first of three RecyclerViews; menuList, cbList and wgList each show nothing until the
   * caller sets an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final LinearLayout cbLayout;

  @NonNull
  public final TextView cbTitle;

  @NonNull
  public final RecyclerView cbList;

  @NonNull
  public final LinearLayout wgLayout;

  @NonNull
  public final TextView wgTitle;

  @NonNull
  public final RecyclerView wgList;

  /**
   * Private; only bind builds an instance, after the nested title binding is created and every
   * other lookup has succeeded.
   */
  private ProvinceMineLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProvinceMineTitleBinding title, @NonNull NestedScrollView scroll, @NonNull LinearLayout scrollContent, @NonNull ImageView iconImag, @NonNull TextView tvUserName, @NonNull TextView postName, @NonNull TextView deptName, @NonNull TextView deptCode, @NonNull TextView joinDate, @NonNull LinearLayout tabs, @NonNull TextView number1, @NonNull TextView number2, @NonNull LinearLayout counts, @NonNull TextView todoCount, @NonNull TextView applyCount, @NonNull TextView rejectCount, @NonNull TextView mineCount, @NonNull LinearLayout countNames, @NonNull TextView tabTodo, @NonNull TextView tabDone, @NonNull TextView tabRejected, @NonNull TextView tabMine, @NonNull LinearLayout wens, @NonNull LinearLayout wen1, @NonNull TextView wen1Text, @NonNull LinearLayout wen2, @NonNull TextView wen2Text, @NonNull LinearLayout wen3, @NonNull TextView wen3Text, @NonNull LinearLayout wen4, @NonNull TextView wen4Text, @NonNull RecyclerView menuList, @NonNull LinearLayout cbLayout, @NonNull TextView cbTitle, @NonNull RecyclerView cbList, @NonNull LinearLayout wgLayout, @NonNull TextView wgTitle, @NonNull RecyclerView wgList) {
    this.rootView = rootView;
    this.title = title;
    this.scroll = scroll;
    this.scrollContent = scrollContent;
    this.iconImag = iconImag;
    this.tvUserName = tvUserName;
    this.postName = postName;
    this.deptName = deptName;
    this.deptCode = deptCode;
    this.joinDate = joinDate;
    this.tabs = tabs;
    this.number1 = number1;
    this.number2 = number2;
    this.counts = counts;
    this.todoCount = todoCount;
    this.applyCount = applyCount;
    this.rejectCount = rejectCount;
    this.mineCount = mineCount;
    this.countNames = countNames;
    this.tabTodo = tabTodo;
    this.tabDone = tabDone;
    this.tabRejected = tabRejected;
    this.tabMine = tabMine;
    this.wens = wens;
    this.wen1 = wen1;
    this.wen1Text = wen1Text;
    this.wen2 = wen2;
    this.wen2Text = wen2Text;
    this.wen3 = wen3;
    this.wen3Text = wen3Text;
    this.wen4 = wen4;
    this.wen4Text = wen4Text;
    this.menuList = menuList;
    this.cbLayout = cbLayout;
    this.cbTitle = cbTitle;
    this.cbList = cbList;
    this.wgLayout = wgLayout;
    this.wgTitle = wgTitle;
    this.wgList = wgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root; attaching happens below only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.province_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the root after any attaching keeps the lookups on this layout's own tree.
    return bind(root);
  }

  @NonNull
  public static ProvinceMineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title lookup uses the same null check as the other views before anything is built from
      // it.
      id = R.id.title;
      // Kept as a raw View, since it only serves as the root passed to the nested binding.
      View title_ = rootView.findViewById(id);
      if (title_ == null) {
        break missingId;
      }
      // ProvinceMineTitleBinding.bind runs outside any catch, so an exception it raises passes
      // straight out of this bind before the remaining views are looked up.
      ProvinceMineTitleBinding title = ProvinceMineTitleBinding.bind(title_);

      // From here on each lookup follows the same pattern: store the id, search the tree, break on
      // null so the error reports that id.
      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.icon_imag;
      ImageView iconImag = rootView.findViewById(id);
      if (iconImag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.post_name;
      TextView postName = rootView.findViewById(id);
      if (postName == null) {
        break missingId;
      }

      id = R.id.dept_name;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.dept_code;
      TextView deptCode = rootView.findViewById(id);
      if (deptCode == null) {
        break missingId;
      }

      id = R.id.join_date;
      TextView joinDate = rootView.findViewById(id);
      if (joinDate == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.counts;
      LinearLayout counts = rootView.findViewById(id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.todo_count;
      TextView todoCount = rootView.findViewById(id);
      if (todoCount == null) {
        break missingId;
      }

      id = R.id.apply_count;
      TextView applyCount = rootView.findViewById(id);
      if (applyCount == null) {
        break missingId;
      }

      id = R.id.reject_count;
      TextView rejectCount = rootView.findViewById(id);
      if (rejectCount == null) {
        break missingId;
      }

      id = R.id.mine_count;
      TextView mineCount = rootView.findViewById(id);
      if (mineCount == null) {
        break missingId;
      }

      id = R.id.count_names;
      LinearLayout countNames = rootView.findViewById(id);
      if (countNames == null) {
        break missingId;
      }

      id = R.id.tab_todo;
      TextView tabTodo = rootView.findViewById(id);
      if (tabTodo == null) {
        break missingId;
      }

      id = R.id.tab_done;
      TextView tabDone = rootView.findViewById(id);
      if (tabDone == null) {
        break missingId;
      }

      id = R.id.tab_rejected;
      TextView tabRejected = rootView.findViewById(id);
      if (tabRejected == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      TextView tabMine = rootView.findViewById(id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.wens;
      LinearLayout wens = rootView.findViewById(id);
      if (wens == null) {
        break missingId;
      }

      // Each wen row is a LinearLayout followed by its TextView, so the rows are checked in the
      // order wen1, wen1_text, wen2, and so on up to wen4_text.
      id = R.id.wen1;
      LinearLayout wen1 = rootView.findViewById(id);
      if (wen1 == null) {
        break missingId;
      }

      id = R.id.wen1_text;
      TextView wen1Text = rootView.findViewById(id);
      if (wen1Text == null) {
        break missingId;
      }

      id = R.id.wen2;
      LinearLayout wen2 = rootView.findViewById(id);
      if (wen2 == null) {
        break missingId;
      }

      id = R.id.wen2_text;
      TextView wen2Text = rootView.findViewById(id);
      if (wen2Text == null) {
        break missingId;
      }

      id = R.id.wen3;
      LinearLayout wen3 = rootView.findViewById(id);
      if (wen3 == null) {
        break missingId;
      }

      id = R.id.wen3_text;
      TextView wen3Text = rootView.findViewById(id);
      if (wen3Text == null) {
        break missingId;
      }

      id = R.id.wen4;
      LinearLayout wen4 = rootView.findViewById(id);
      if (wen4 == null) {
        break missingId;
      }

      id = R.id.wen4_text;
      TextView wen4Text = rootView.findViewById(id);
      if (wen4Text == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      // The cb and wg groups each have a container, a title and a list, checked in that order.
      id = R.id.cb_layout;
      LinearLayout cbLayout = rootView.findViewById(id);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.cb_title;
      TextView cbTitle = rootView.findViewById(id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.cb_list;
      RecyclerView cbList = rootView.findViewById(id);
      if (cbList == null) {
        break missingId;
      }

      id = R.id.wg_layout;
      LinearLayout wgLayout = rootView.findViewById(id);
      if (wgLayout == null) {
        break missingId;
      }

      id = R.id.wg_title;
      TextView wgTitle = rootView.findViewById(id);
      if (wgTitle == null) {
        break missingId;
      }

      id = R.id.wg_list;
      RecyclerView wgList = rootView.findViewById(id);
      if (wgList == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirty-eight lookups succeed; a different
      // root type throws ClassCastException here.
      return new ProvinceMineLayoutBinding((LinearLayout) rootView, title, scroll, scrollContent, iconImag, tvUserName, postName, deptName, deptCode, joinDate, tabs, number1, number2, counts, todoCount, applyCount, rejectCount, mineCount, countNames, tabTodo, tabDone, tabRejected, tabMine, wens, wen1, wen1Text, wen2, wen2Text, wen3, wen3Text, wen4, wen4Text, menuList, cbLayout, cbTitle, cbList, wgLayout, wgTitle, wgList);
    }
    // Reached only through a break, so id holds the first missing id in lookup order, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
