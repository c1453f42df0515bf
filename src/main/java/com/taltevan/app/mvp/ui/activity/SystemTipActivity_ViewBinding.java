/*
 * Binds the notice RecyclerView and the SmartRefreshLayout from the activity's layout into its
 * fields by id and nulls both on unbind. A layout missing either id fails while this binding is
 * being constructed, not later when the fields are used.
 */
package com.taltevan.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemTipActivity_ViewBinding implements Unbinder {
  private SystemTipActivity target;

  @UiThread
  public SystemTipActivity_ViewBinding(SystemTipActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemTipActivity_ViewBinding(SystemTipActivity target, View source) {
    this.target = target;

    target.rvSystemTip = Utils.findRequiredViewAsType(source, R.id.rv_system_tip, "field 'rvSystemTip'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind throws rather than quietly running again.
    this.target = null;

    target.rvSystemTip = null;
    target.smartRefreshLayout = null;
  }
}
