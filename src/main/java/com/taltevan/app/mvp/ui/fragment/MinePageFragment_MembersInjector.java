/*
 * Dagger members injector for MinePageFragment. Each injectMembers call takes a MinePagePresenter
 * from the held provider and stores it in the fragment's mPresenter through the base fragment
 * injector.
 */
package com.taltevan.app.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.taltevan.app.mvp.presenter.MinePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MinePageFragment_MembersInjector implements MembersInjector<MinePageFragment> {
  private final Provider<MinePagePresenter> mPresenterProvider;

  public MinePageFragment_MembersInjector(Provider<MinePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MinePageFragment> create(Provider<MinePagePresenter> mPresenterProvider) {
    return new MinePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MinePageFragment instance) {
    // get() is called once per injection, and the provider's scope decides whether that presenter
    // is a new instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
