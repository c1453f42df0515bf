/*
 * Binds MinePageFragment's views and click handling to a layout, and later releases them. The
 * constructor looks up each view by id in the given root and assigns nineteen fields on the
 * target. It also attaches a debouncing click listener to twelve views, each of which forwards to
 * the target's onTopCLickListener. It keeps its own reference to each clicked view, so unbind can
 * detach those listeners even for views the fragment has no field for. The constructor must run
 * before the fragment reads any bound field, and unbind may run only once, since a second call
 * throws.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltevan.app.R;
import com.taltevan.app.widget.OvalImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MinePageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private MinePageFragment target;

  /**
   * Each of these saved views exists only so unbind can clear its click listener; they are
   * assigned in the constructor and nulled in unbind.
   */
  private View ivAd1View;

  private View ivAd2View;

  private View llGameView;

  private View llPersonDataView;

  private View ivSetView;

  private View llMyBalanceView;

  private View tvViewAllOrderView;

  private View llOrderDetail0View;

  private View llOrderDetail1View;

  private View llOrderDetail2View;

  private View llOrderDetail3View;

  private View llFl2View;

  @UiThread
  public MinePageFragment_ViewBinding(MinePageFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view while its field, listener and saved reference are set.
    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source. The AsType form also throws if the view is not the given class, so a layout change
    // fails here at bind time rather than later as a null or a bad cast.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_avatarhead, "field 'imageView'", OvalImageView.class);
    // viewFans is declared as a plain View, so no type check is made for it.
    target.viewFans = Utils.findRequiredView(source, R.id.v_fans, "field 'viewFans'");
    target.layoutFans = Utils.findRequiredViewAsType(source, R.id.ll_jl, "field 'layoutFans'", LinearLayout.class);
    target.recyclerMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'recyclerMine'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPayOrds = Utils.findRequiredViewAsType(source, R.id.tv_pay_ords, "field 'tvPayOrds'", TextView.class);
    target.tvFaOrds = Utils.findRequiredViewAsType(source, R.id.tv_fa_ords, "field 'tvFaOrds'", TextView.class);
    target.tvShouOrds = Utils.findRequiredViewAsType(source, R.id.tv_shou_ords, "field 'tvShouOrds'", TextView.class);
    target.tvVirtualWaitEvalute = Utils.findRequiredViewAsType(source, R.id.tv_virtual_wait_evaluate, "field 'tvVirtualWaitEvalute'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvTotMoney = Utils.findRequiredViewAsType(source, R.id.tv_tot_money, "field 'tvTotMoney'", TextView.class);
    target.tvJL = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJL'", TextView.class);
    target.tvNLZ = Utils.findRequiredViewAsType(source, R.id.tv_nlj, "field 'tvNLZ'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, cast into the
    // field, remembered for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_advertising1, "field 'ivAd1' and method 'onTopCLickListener'");
    target.ivAd1 = Utils.castView(view, R.id.iv_advertising1, "field 'ivAd1'", ImageView.class);
    ivAd1View = view;
    // Butter Knife's debouncing listener drops a repeated click that comes in quick succession. It
    // then passes the clicked view p0 along, which is the only thing that tells the twelve targets
    // apart, because all of them call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advertising2, "field 'ivAd2' and method 'onTopCLickListener'");
    target.ivAd2 = Utils.castView(view, R.id.iv_advertising2, "field 'ivAd2'", ImageView.class);
    ivAd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fl1, "field 'llGame' and method 'onTopCLickListener'");
    target.llGame = Utils.castView(view, R.id.ll_fl1, "field 'llGame'", LinearLayout.class);
    llGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    // From here on the views are click targets only: no fragment field is set, so the saved
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.ll_person_data, "method 'onTopCLickListener'");
    llPersonDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onTopCLickListener'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_balance, "method 'onTopCLickListener'");
    llMyBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_all_order, "method 'onTopCLickListener'");
    tvViewAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_detail_0, "method 'onTopCLickListener'");
    llOrderDetail0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_detail_1, "method 'onTopCLickListener'");
    llOrderDetail1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_detail_2, "method 'onTopCLickListener'");
    llOrderDetail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_detail_3, "method 'onTopCLickListener'");
    llOrderDetail3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fl2, "method 'onTopCLickListener'");
    llFl2View = view;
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
    // Copying and then clearing this.target first means a second unbind hits the null check and
    // throws, instead of running against released views.
    MinePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy, so any read of
    // them after unbind yields null.
    target.appbar = null;
    target.toolbar = null;
    target.imageView = null;
    target.viewFans = null;
    target.layoutFans = null;
    target.recyclerMine = null;
    target.smartRefreshLayout = null;
    target.tvPayOrds = null;
    target.tvFaOrds = null;
    target.tvShouOrds = null;
    target.tvVirtualWaitEvalute = null;
    target.tvUserName = null;
    target.tvJibie = null;
    target.tvTotMoney = null;
    target.tvJL = null;
    target.tvNLZ = null;
    target.ivAd1 = null;
    target.ivAd2 = null;
    target.llGame = null;

    // Listeners are removed before the saved references are dropped. Each anonymous listener
    // captures the fragment and would keep it reachable through any view that outlives this
    // binding.
    ivAd1View.setOnClickListener(null);
    ivAd1View = null;
    ivAd2View.setOnClickListener(null);
    ivAd2View = null;
    llGameView.setOnClickListener(null);
    llGameView = null;
    llPersonDataView.setOnClickListener(null);
    llPersonDataView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llMyBalanceView.setOnClickListener(null);
    llMyBalanceView = null;
    tvViewAllOrderView.setOnClickListener(null);
    tvViewAllOrderView = null;
    llOrderDetail0View.setOnClickListener(null);
    llOrderDetail0View = null;
    llOrderDetail1View.setOnClickListener(null);
    llOrderDetail1View = null;
    llOrderDetail2View.setOnClickListener(null);
    llOrderDetail2View = null;
    llOrderDetail3View.setOnClickListener(null);
    llOrderDetail3View = null;
    llFl2View.setOnClickListener(null);
    llFl2View = null;
  }
}
