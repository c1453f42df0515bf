/*
 * Injects the presenter into a SystemTipActivity for Dagger. Each injectMembers call takes a value
 * from the provider and hands it to the base activity's injector, which sets the inherited
 * presenter field. Whether each call yields a new presenter depends on the provider's scope.
 */
package com.taltevan.app.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.taltevan.app.mvp.presenter.SystemTipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SystemTipActivity_MembersInjector implements MembersInjector<SystemTipActivity> {
  private final Provider<SystemTipPresenter> mPresenterProvider;

  public SystemTipActivity_MembersInjector(Provider<SystemTipPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemTipActivity> create(
      Provider<SystemTipPresenter> mPresenterProvider) {
    return new SystemTipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemTipActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
