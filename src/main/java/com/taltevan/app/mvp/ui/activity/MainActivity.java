/*
 * Main screen with a RadioGroup of tabs over one container. Each tab's fragment is added under a
 * tag the first time the tab is chosen, and is only hidden or shown afterwards. After each switch
 * and on every resume, the shown sort, cart or mine tab is sent its load flag over LiveDataBus.
 * onResume also posts whether a login token is stored.
 */
package com.taltevan.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.taltevan.app.R;
import com.taltevan.app.base.LiveDataBus;
import com.taltevan.app.di.component.DaggerMainComponent;
import com.taltevan.app.mvp.contract.MainContract;
import com.taltevan.app.mvp.presenter.MainPresenter;
import com.taltevan.app.mvp.ui.fragment.CartPageFragment;
import com.taltevan.app.mvp.ui.fragment.HomePageFragment;
import com.taltevan.app.mvp.ui.fragment.MinePageFragment;
import com.taltevan.app.mvp.ui.fragment.SortPageFragment;
import com.taltevan.app.ui.Const;
import com.tencent.mmkv.MMKV;

/**
 * 主页: the four tabs. A tab's fragment is added the first time it is shown and hidden after.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * A tab loads when it is shown while its flag is true; its page clears the flag once loaded,
     * and a new main screen sets them again.
     */
    public static boolean IS_CART_FRAGMENT_FIRST = true;
    public static boolean IS_MINE_FRAGMENT_FIRST = true;
    public static boolean IS_SORT_FRAGMENT_FIRST = true;
    /**
     * Radio button id of the shown tab, read by notifyTab; it is 0 until the first showTab.
     */
    private int currentTab;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reset only on a fresh start; after recreation with saved state, the static flags keep
        // whatever values the pages last set.
        if (savedInstanceState == null) IS_CART_FRAGMENT_FIRST = IS_MINE_FRAGMENT_FIRST = IS_SORT_FRAGMENT_FIRST = true;
        RadioGroup tabs = findViewById(R.id.rg_main_tab);
        // The button is checked before the listener is attached, so this check does not trigger
        // showTab and the home tab is shown exactly once.
        tabs.check(R.id.rb_home);
        showTab(R.id.rb_home);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        //检查更新
        mPresenter.update();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isEmpty is true for both a missing token and an empty one, so AUTO_LOGIN is false in
        // either case.
        LiveDataBus.get().with("AUTO_LOGIN").setValue(!TextUtils.isEmpty(MMKV.defaultMMKV().decodeString(Const.LOGIN_ASSTOKEN)));
        notifyTab();
    }

    private void showTab(int tabId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every fragment, including any restored after recreation, before the chosen one is
        // shown.
        for (Fragment f : fm.getFragments()) {
            ft.hide(f);
        }
        // The tag is "tab" plus the radio button id; a fragment found under it is reused instead
        // of being added again.
        Fragment tab = fm.findFragmentByTag("tab" + tabId);
        if (tab == null) {
            ft.add(R.id.fl_main_container, newTab(tabId), "tab" + tabId);
        } else {
            ft.show(tab);
        }
        ft.commit();
        // Set before notifyTab, which reads it to pick the page to notify.
        currentTab = tabId;
        notifyTab();
    }

    private Fragment newTab(int tabId) {
        if (tabId == R.id.rb_sort) return SortPageFragment.newInstance();
        if (tabId == R.id.rb_cart) return CartPageFragment.newInstance();
        if (tabId == R.id.rb_mine) return MinePageFragment.newInstance();
        // Any id other than sort, cart or mine, rb_home included, gives the home page.
        return HomePageFragment.newInstance();
    }

    /**
     * Tells the shown tab whether it should load.
     */
    private void notifyTab() {
        // The home tab has no flag, so nothing is posted for it.
        if (currentTab == R.id.rb_sort) {
            LiveDataBus.get().with("SORT_PAGE_FRAGMENT").setValue(IS_SORT_FRAGMENT_FIRST);
        } else if (currentTab == R.id.rb_cart) {
            LiveDataBus.get().with("CART_PAGE_FRAGMENT").setValue(IS_CART_FRAGMENT_FIRST);
        } else if (currentTab == R.id.rb_mine) {
            LiveDataBus.get().with("MINE_PAGE_FRAGMENT").setValue(IS_MINE_FRAGMENT_FIRST);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
