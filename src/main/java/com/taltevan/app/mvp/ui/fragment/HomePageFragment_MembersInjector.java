/*
 * Dagger members injector for HomePageFragment: it holds a presenter provider and sets the
 * fragment's mPresenter through the base fragment injector.
 */
package com.taltevan.app.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.taltevan.app.mvp.presenter.HomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePagePresenter> mPresenterProvider;

  public HomePageFragment_MembersInjector(Provider<HomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<HomePagePresenter> mPresenterProvider) {
    return new HomePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // Asks the provider for a presenter on each call and lets the base injector assign it to
    // mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
