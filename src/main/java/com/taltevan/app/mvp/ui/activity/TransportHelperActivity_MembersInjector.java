/*
 * Puts a presenter into a TransportHelperActivity. Each injectMembers call asks the provider for a
 * presenter and hands it to BaseActivity_MembersInjector.injectMPresenter, which sets it on the
 * activity. The static create factory and the constructor build the same injector.
 */
package com.taltevan.app.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.taltevan.app.mvp.presenter.TransportHelperPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportHelperActivity_MembersInjector
    implements MembersInjector<TransportHelperActivity> {
  private final Provider<TransportHelperPresenter> mPresenterProvider;

  public TransportHelperActivity_MembersInjector(
      Provider<TransportHelperPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransportHelperActivity> create(
      Provider<TransportHelperPresenter> mPresenterProvider) {
    return new TransportHelperActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransportHelperActivity instance) {
    // get() is called once per injection. Whether it returns a fresh presenter or a shared one
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
