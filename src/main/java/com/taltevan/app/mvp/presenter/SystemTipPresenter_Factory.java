/*
 * Yields SystemTipPresenter objects. Six providers are stored at creation; get() uses the model
 * and view providers for the constructor, then fetches the error handler, application, image
 * loader and app manager and assigns them through SystemTipPresenter_MembersInjector's static
 * setters. create() and newSystemTipPresenter() offer static routes to a factory or to a bare
 * constructor call.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltevan.app.mvp.contract.SystemTipContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemTipPresenter_Factory implements Factory<SystemTipPresenter> {
  /**
   * Model and view are constructor inputs; the following four providers serve post-construction
   * assignment.
   */
  private final Provider<SystemTipContract.Model> modelProvider;

  private final Provider<SystemTipContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SystemTipPresenter_Factory(
      Provider<SystemTipContract.Model> modelProvider,
      Provider<SystemTipContract.View> rootViewProvider,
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

  /**
   * Delegates to provideInstance, so each call yields a new presenter with values freshly pulled
   * from every provider.
   */
  @Override
  public SystemTipPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SystemTipPresenter provideInstance(
      Provider<SystemTipContract.Model> modelProvider,
      Provider<SystemTipContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Fields can only be assigned on an existing object, hence construction first. The four setter
    // calls follow the same order as the injector's injectMembers.
    SystemTipPresenter instance =
        new SystemTipPresenter(modelProvider.get(), rootViewProvider.get());
    SystemTipPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SystemTipPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SystemTipPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SystemTipPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Lazily wraps the providers; their values are first requested when get() runs.
   */
  public static SystemTipPresenter_Factory create(
      Provider<SystemTipContract.Model> modelProvider,
      Provider<SystemTipContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SystemTipPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only runs the constructor; mErrorHandler, mApplication, mImageLoader and mAppManager stay null
   * unless injected afterwards.
   */
  public static SystemTipPresenter newSystemTipPresenter(
      SystemTipContract.Model model, SystemTipContract.View rootView) {
    return new SystemTipPresenter(model, rootView);
  }
}
