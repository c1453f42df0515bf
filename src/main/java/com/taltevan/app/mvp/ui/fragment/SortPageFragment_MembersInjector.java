/*
 * Supplies SortPageFragment's dependencies: each injectMembers call asks the stored provider for a
 * presenter and hands it to the base fragment's injector, which sets it as the fragment's
 * mPresenter.
 */
package com.taltevan.app.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.taltevan.app.mvp.presenter.SortPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortPageFragment_MembersInjector
    implements MembersInjector<SortPageFragment> {
  private final Provider<SortPagePresenter> mPresenterProvider;

  public SortPageFragment_MembersInjector(Provider<SortPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SortPageFragment> create(
      Provider<SortPagePresenter> mPresenterProvider) {
    return new SortPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SortPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
