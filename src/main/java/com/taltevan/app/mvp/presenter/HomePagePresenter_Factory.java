/*
 * Builds HomePagePresenter for Dagger. get() constructs the presenter from the model and view
 * providers, then fills its four @Inject fields through HomePagePresenter_MembersInjector's static
 * setters. Each get() reads every provider again, so how long an instance is reused is decided by
 * the component, not by this class.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltevan.app.mvp.contract.HomePageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final Provider<HomePageContract.Model> modelProvider;

  private final Provider<HomePageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HomePagePresenter_Factory(
      Provider<HomePageContract.Model> modelProvider,
      Provider<HomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public HomePagePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The constructor runs first and the fields are set afterwards: error handler, application,
   * image loader, app manager. Those fields are therefore null while the constructor runs.
   */
  public static HomePagePresenter provideInstance(
      Provider<HomePageContract.Model> modelProvider,
      Provider<HomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    HomePagePresenter instance =
        new HomePagePresenter(modelProvider.get(), rootViewProvider.get());
    HomePagePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HomePagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomePagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomePagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is built until get() is called.
   */
  public static HomePagePresenter_Factory create(
      Provider<HomePageContract.Model> modelProvider,
      Provider<HomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HomePagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so the four injected fields stay null until an injector fills them.
   */
  public static HomePagePresenter newHomePagePresenter(
      HomePageContract.Model model, HomePageContract.View rootView) {
    return new HomePagePresenter(model, rootView);
  }
}
