/*
 * ButterKnife binding for CartPageFragment. The constructor looks up each required view in the
 * inflated layout, writes it into the matching fragment field and wires the pay button to
 * onTopCLickListener. unbind reverses both, so the fragment no longer holds these views.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartPageFragment_ViewBinding implements Unbinder {
  private CartPageFragment target;

  /**
   * The pay button is kept here so unbind can detach its listener.
   */
  private View view7f080179;

  @UiThread
  public CartPageFragment_ViewBinding(final CartPageFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all of these.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'recyclerLike'", RecyclerView.class);
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'layoutCart'", LinearLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'recyclerGoods'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_goods, "field 'tvDelete'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'layoutBottom'", LinearLayout.class);
    target.cbTotal = Utils.findRequiredViewAsType(source, R.id.cb_cart_total, "field 'cbTotal'", CheckBox.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalPrice'", TextView.class);
    view7f080179 = Utils.findRequiredView(source, R.id.tv_pay, "method 'onTopCLickListener'");
    // The debouncing listener drops a click that follows another too closely, so a rapid double
    // tap does not run the handler twice.
    view7f080179.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CartPageFragment target = this.target;
    // Unbinding twice throws; clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerLike = null;
    target.layoutCart = null;
    target.layoutEmpty = null;
    target.recyclerGoods = null;
    target.tvDelete = null;
    target.layoutBottom = null;
    target.cbTotal = null;
    target.tvTotalPrice = null;

    // The listener is removed so the view no longer references the fragment.
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
  }
}
