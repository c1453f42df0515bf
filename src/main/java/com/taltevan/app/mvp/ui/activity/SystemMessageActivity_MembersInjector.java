/*
 * Injects the presenter into a SystemMessageActivity for Dagger. Each injectMembers call takes a
 * value from the provider and passes it to the base activity's injector, which sets the inherited
 * presenter field. Whether that value is a new instance depends on the provider's scope.
 */
package com.taltevan.app.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.taltevan.app.mvp.presenter.SystemMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SystemMessageActivity_MembersInjector implements MembersInjector<SystemMessageActivity> {
  private final Provider<SystemMessagePresenter> mPresenterProvider;

  public SystemMessageActivity_MembersInjector(Provider<SystemMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemMessageActivity> create(
      Provider<SystemMessagePresenter> mPresenterProvider) {
    return new SystemMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
