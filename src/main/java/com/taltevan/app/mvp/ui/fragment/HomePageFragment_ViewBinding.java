/*
 * Binds HomePageFragment's annotated fields to views in the inflated layout and sends six
 * clickable views to onTopCLickListener through debouncing listeners. The constructor finds each
 * id, failing with the field or method description when a required view is missing or of the wrong
 * type, and keeps every clicked view so unbind can detach its listener. unbind clears every bound
 * field and listener and may succeed only once per binding.
 */
package com.taltevan.app.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.layoutscroll.layoutscrollcontrols.view.EasyLayoutScroll;
import com.taltevan.app.R;
import com.taltevan.app.widget.banner.BannerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  private HomePageFragment target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners; three of them (tip
   * more, hot more, group-buy all) have no field in the fragment.
   */
  private View viewSearchBar;
  private View viewSign;
  private View viewMessage;
  private View viewTipMore;
  private View viewHotMore;
  private View viewPtAll;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a field and a listener, or only a listener.
    View view;
    target.allAssemble = Utils.findRequiredViewAsType(source, R.id.all_assemble, "field 'allAssemble'", AutoLinearLayout.class);
    target.allBgj = Utils.findRequiredViewAsType(source, R.id.all_bgj, "field 'allBgj'", AutoLinearLayout.class);
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // the view's type before assigning the field.
    view = Utils.findRequiredView(source, R.id.ll_search_bar, "field 'mSearchBar' and method 'onTopCLickListener'");
    target.mSearchBar = Utils.castView(view, R.id.ll_search_bar, "field 'mSearchBar'", LinearLayout.class);
    viewSearchBar = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the same
    // page twice; each listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'mSign' and method 'onTopCLickListener'");
    target.mSign = Utils.castView(view, R.id.ll_sign, "field 'mSign'", LinearLayout.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'mMessage' and method 'onTopCLickListener'");
    target.mMessage = Utils.castView(view, R.id.ll_message, "field 'mMessage'", LinearLayout.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_system_message_tip, "field 'ivTip'", ImageView.class);
    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerBanner'", BannerLayout.class);
    target.easyLayoutScroll = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'easyLayoutScroll'", EasyLayoutScroll.class);
    target.recyclerSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'recyclerSort'", RecyclerView.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.recyclerAssemble = Utils.findRequiredViewAsType(source, R.id.rv_assemble, "field 'recyclerAssemble'", RecyclerView.class);
    target.recyclerBGJ = Utils.findRequiredViewAsType(source, R.id.rv_bgj, "field 'recyclerBGJ'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'mScrollView'", NestedScrollView.class);
    target.imageViewFloatTop = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'imageViewFloatTop'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvFruitArea = Utils.findRequiredViewAsType(source, R.id.rv_fruit_area, "field 'rvFruitArea'", RecyclerView.class);
    // This id has only a click method and no field, so only the listener is set and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tip_more, "method 'onTopCLickListener'");
    viewTipMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_more, "method 'onTopCLickListener'");
    viewHotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pt_all, "method 'onTopCLickListener'");
    viewPtAll = view;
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
    HomePageFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so the guard holds even if a
    // later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is gone.
    target.allAssemble = null;
    target.allBgj = null;
    target.mSearchBar = null;
    target.mSign = null;
    target.mMessage = null;
    target.ivTip = null;
    target.recyclerBanner = null;
    target.easyLayoutScroll = null;
    target.recyclerSort = null;
    target.recyclerViewHot = null;
    target.recyclerAssemble = null;
    target.recyclerBGJ = null;
    target.mScrollView = null;
    target.imageViewFloatTop = null;
    target.smartRefreshLayout = null;
    target.rvFruitArea = null;

    // Removing the listeners breaks the reference from each view to the fragment that the
    // anonymous listeners hold through target.
    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewTipMore.setOnClickListener(null);
    viewTipMore = null;
    viewHotMore.setOnClickListener(null);
    viewHotMore = null;
    viewPtAll.setOnClickListener(null);
    viewPtAll = null;
  }
}
