/*
 * Connects TransportHelperActivity's rvTransportHelper field to the RecyclerView in its layout and
 * clears it again on unbind. The one-argument constructor searches the window's decor view, and
 * unbind succeeds only once.
 */
package com.taltevan.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltevan.app.R;

public class TransportHelperActivity_ViewBinding implements Unbinder {
  private TransportHelperActivity target;

  @UiThread
  public TransportHelperActivity_ViewBinding(TransportHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportHelperActivity_ViewBinding(TransportHelperActivity target, View source) {
    this.target = target;

    // Throws if no view has id rv_transport_helper or that view is not a RecyclerView; the quoted
    // string names the field in that error.
    target.rvTransportHelper = Utils.findRequiredViewAsType(source, R.id.rv_transport_helper, "field 'rvTransportHelper'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportHelperActivity target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransportHelper = null;
  }
}
