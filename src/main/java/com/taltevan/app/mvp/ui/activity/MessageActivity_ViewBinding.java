/*
 * Binds a MessageActivity's six image and text views by resource id into its fields and routes
 * clicks on three row containers to its single onClick method, then undoes both on unbind. The
 * clickable views are kept in this object's own fields because unbind needs them to detach the
 * listeners. Every lookup is required, so a layout missing any of these ids fails while this
 * object is being built.
 */
package com.taltevan.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltevan.app.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view2131296451;

  private View view2131296453;

  private View view2131296452;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.ivSystemMessage = Utils.findRequiredViewAsType(source, R.id.iv_system_message_tip, "field 'ivSystemMessage'", ImageView.class);
    target.ivTransportHelper = Utils.findRequiredViewAsType(source, R.id.iv_transport_helper_tip, "field 'ivTransportHelper'", ImageView.class);
    target.ivSystemTip = Utils.findRequiredViewAsType(source, R.id.iv_system_tip_tip, "field 'ivSystemTip'", ImageView.class);
    target.tvSystemMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_system_message_time, "field 'tvSystemMessageTime'", TextView.class);
    target.tvTransportHelper = Utils.findRequiredViewAsType(source, R.id.tv_transport_helper_time, "field 'tvTransportHelper'", TextView.class);
    target.tvSystemTip = Utils.findRequiredViewAsType(source, R.id.tv_system_tip_time, "field 'tvSystemTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_message_tip, "method 'onClick'");
    view2131296451 = view;
    // All three listeners call the same target.onClick, which has to tell the rows apart by the
    // view's id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport_helper_tip, "method 'onClick'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_tip_tip, "method 'onClick'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind call throws instead of running again.
    this.target = null;

    target.ivSystemMessage = null;
    target.ivTransportHelper = null;
    target.ivSystemTip = null;
    target.tvSystemMessageTime = null;
    target.tvTransportHelper = null;
    target.tvSystemTip = null;

    // Removing the listeners drops the anonymous objects that hold target, so these views no
    // longer keep the activity reachable.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
