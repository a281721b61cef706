/*
 * Binds a SubscriptionSearchDataview to views under a source view. It fills its text field and
 * clear view, and sends debounced clicks on the clear and search views to onClear and onSearch.
 * The constructor does all binding, and unbind releases it once.
 */
package net.duohuo.magappx.subscription.dataview;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class SubscriptionSearchDataview_ViewBinding implements Unbinder {
  private SubscriptionSearchDataview target;

  private View view7f090b5c;

  private View view7f090b55;

  public SubscriptionSearchDataview_ViewBinding(final SubscriptionSearchDataview target,
      View source) {
    this.target = target;

    // Throws if the content view is missing or is not an EditText, so binding fails at once.
    target.editText = Utils.findRequiredViewAsType(source, R.id.content, "field 'editText'", EditText.class);

    View clearVView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.search_clear,
        "field 'clearV' and method 'onClear'");
    target.clearV = clearVView;
    view7f090b5c = clearVView;
    clearVView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });

    // The search view is kept only here so its listener can be removed; the target gets no field
    // for it.
    View v = Utils.findRequiredView(source, net.duohuo.magapp.R.id.search, "method 'onSearch'");
    view7f090b55 = v;
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionSearchDataview target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.clearV = null;

    // Removing the listeners drops their hold on the target.
    view7f090b5c.setOnClickListener(null);
    view7f090b5c = null;
    view7f090b55.setOnClickListener(null);
    view7f090b55 = null;
  }
}
