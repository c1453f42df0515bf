/*
 * Dagger factory that builds a TransportHelperPresenter. get passes its six providers to
 * provideInstance, which calls the constructor with the model and view and then sets the four
 * fields through the members injector's static setters. create wraps the providers in a factory.
 * newTransportHelperPresenter builds a presenter without any field injection.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltevan.app.mvp.contract.TransportHelperContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransportHelperPresenter_Factory implements Factory<TransportHelperPresenter> {
  /**
   * The model and view providers feed the constructor; the other four providers feed field
   * injection.
   */
  private final Provider<TransportHelperContract.Model> modelProvider;

  private final Provider<TransportHelperContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TransportHelperPresenter_Factory(
      Provider<TransportHelperContract.Model> modelProvider,
      Provider<TransportHelperContract.View> rootViewProvider,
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
  public TransportHelperPresenter get() {
    // Each call asks every provider again and returns a new presenter; this class keeps no
    // instance.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static TransportHelperPresenter provideInstance(
      Provider<TransportHelperContract.Model> modelProvider,
      Provider<TransportHelperContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is set, and each provider's get is called once per
    // presenter.
    TransportHelperPresenter instance =
        new TransportHelperPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager, which is
    // the same order injectMembers uses.
    TransportHelperPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TransportHelperPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TransportHelperPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TransportHelperPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static TransportHelperPresenter_Factory create(
      Provider<TransportHelperContract.Model> modelProvider,
      Provider<TransportHelperContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new TransportHelperPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The four fields stay null on a presenter built here; field injection is left to the caller.
   */
  public static TransportHelperPresenter newTransportHelperPresenter(
      TransportHelperContract.Model model, TransportHelperContract.View rootView) {
    return new TransportHelperPresenter(model, rootView);
  }
}
