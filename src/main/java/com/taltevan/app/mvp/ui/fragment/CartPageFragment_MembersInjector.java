/*
 * Dagger members injector for CartPageFragment: injectMembers takes a presenter from the provider
 * and sets it on the fragment through the base fragment's injector.
 */
package com.taltevan.app.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.taltevan.app.mvp.presenter.CartPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CartPageFragment_MembersInjector implements MembersInjector<CartPageFragment> {
  private final Provider<CartPagePresenter> mPresenterProvider;

  public CartPageFragment_MembersInjector(Provider<CartPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartPageFragment> create(
      Provider<CartPagePresenter> mPresenterProvider) {
    return new CartPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartPageFragment instance) {
    // Calls get() on every injection, so whether instances are shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
