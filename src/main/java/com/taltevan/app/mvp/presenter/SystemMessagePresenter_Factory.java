/*
 * Creates SystemMessagePresenter objects on request. The factory keeps six providers; get() builds
 * the presenter from a model and a view, then assigns the error handler, application, image loader
 * and app manager through SystemMessagePresenter_MembersInjector's static setters. The static
 * helpers let callers obtain a factory from providers, or call the constructor directly without
 * any field assignment.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltevan.app.mvp.contract.SystemMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemMessagePresenter_Factory implements Factory<SystemMessagePresenter> {
  /**
   * Only these two providers reach the constructor; the next four are read after the presenter
   * exists.
   */
  private final Provider<SystemMessageContract.Model> modelProvider;

  private final Provider<SystemMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SystemMessagePresenter_Factory(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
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
   * Forwards to the static method so there is a single construction routine. One presenter is
   * built per call, and each of the six providers is consulted once.
   */
  @Override
  public SystemMessagePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SystemMessagePresenter provideInstance(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The setters need a constructed object, so the constructor runs first. Their order (error
    // handler, application, image loader, app manager) matches injectMembers in the injector.
    SystemMessagePresenter instance =
        new SystemMessagePresenter(modelProvider.get(), rootViewProvider.get());
    SystemMessagePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SystemMessagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SystemMessagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SystemMessagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Returns a factory that defers every provider call until get(); a null provider passed here
   * fails only at that later call.
   */
  public static SystemMessagePresenter_Factory create(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SystemMessagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Bypasses field injection entirely; the four injected fields of the returned presenter stay
   * null until set by the injector.
   */
  public static SystemMessagePresenter newSystemMessagePresenter(
      SystemMessageContract.Model model, SystemMessageContract.View rootView) {
    return new SystemMessagePresenter(model, rootView);
  }
}
