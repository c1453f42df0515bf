/*
 * Binds SortPageFragment's two lists and its three top-bar click targets. The constructor looks up
 * each view by id, throwing if one is missing or of the wrong type. Clicks on the search bar, sign
 * and message views go through a debouncing listener to onTopCLickListener. unbind clears the
 * lists, detaches the three listeners and drops its references, and it throws if called a second
 * time.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltevan.app.R;

public class SortPageFragment_ViewBinding implements Unbinder {
  private SortPageFragment target;

  /**
   * Kept only so unbind can detach their listeners, since the fragment has no fields for these
   * views.
   */
  private View llSearchBarView;

  private View llSignView;

  private View llMessageView;

  @UiThread
  public SortPageFragment_ViewBinding(SortPageFragment target, View source) {
    this.target = target;

    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'recyclerRight'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search_bar, "method 'onTopCLickListener'");
    llSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onTopCLickListener'");
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onTopCLickListener'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail fast at the check above.
    this.target = null;

    target.recyclerLeft = null;
    target.recyclerRight = null;

    llSearchBarView.setOnClickListener(null);
    llSearchBarView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
  }
}
