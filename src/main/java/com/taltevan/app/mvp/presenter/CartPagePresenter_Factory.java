/*
 * Builds CartPagePresenter instances from six providers. The model and view go to the constructor,
 * and the error handler, application, image loader and app manager are then written into the
 * presenter's fields through the static methods of CartPagePresenter_MembersInjector. get
 * delegates to provideInstance, create wraps the providers in a new factory, and
 * newCartPagePresenter builds a presenter with its fields left unset.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltevan.app.mvp.contract.CartPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CartPagePresenter_Factory implements Factory<CartPagePresenter> {
  private final Provider<CartPageContract.Model> modelProvider;

  private final Provider<CartPageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CartPagePresenter_Factory(Provider<CartPageContract.Model> modelProvider,
      Provider<CartPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public CartPagePresenter get() {
    // Every call draws fresh values from all six providers and returns a new presenter; whether
    // those values are shared depends only on the providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CartPagePresenter provideInstance(
      Provider<CartPageContract.Model> modelProvider,
      Provider<CartPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first and the fields are filled afterwards, so none of the four
    // injected fields can be used inside the constructor.
    CartPagePresenter instance = new CartPagePresenter(modelProvider.get(), rootViewProvider.get());
    CartPagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CartPagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CartPagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CartPagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CartPagePresenter_Factory create(
      Provider<CartPageContract.Model> modelProvider,
      Provider<CartPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CartPagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CartPagePresenter newCartPagePresenter(CartPageContract.Model model,
      CartPageContract.View rootView) {
    // The four injected fields stay null here, so the caller must inject them before the presenter
    // makes a request.
    return new CartPagePresenter(model, rootView);
  }
}
