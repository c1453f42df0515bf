/*
 * Produces SortPagePresenter objects for dependency injection. The six providers are held until
 * get() runs; get() then constructs the presenter from a model and a view and assigns the error
 * handler, application, image loader and app manager through SortPagePresenter_MembersInjector's
 * static setters. The static create() and newSortPagePresenter() give callers a factory or a bare
 * constructor call without going through an instance.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltevan.app.mvp.contract.SortPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SortPagePresenter_Factory implements Factory<SortPagePresenter> {
  /**
   * The model and view providers are used for constructor arguments; the remaining four providers
   * are used only after construction.
   */
  private final Provider<SortPageContract.Model> modelProvider;

  private final Provider<SortPageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SortPagePresenter_Factory(
      Provider<SortPageContract.Model> modelProvider,
      Provider<SortPageContract.View> rootViewProvider,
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
   * Each call constructs a brand-new presenter. Any reuse of a single presenter comes from the
   * scope of whatever holds this factory, not from the factory itself.
   */
  @Override
  public SortPagePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SortPagePresenter provideInstance(
      Provider<SortPageContract.Model> modelProvider,
      Provider<SortPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The object must exist before its fields can be set, so construction precedes the four setter
    // calls. Each provider's get() is evaluated exactly once per presenter.
    SortPagePresenter instance =
        new SortPagePresenter(modelProvider.get(), rootViewProvider.get());
    SortPagePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SortPagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SortPagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SortPagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without touching them; a failing provider surfaces only on the first
   * get().
   */
  public static SortPagePresenter_Factory create(
      Provider<SortPageContract.Model> modelProvider,
      Provider<SortPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SortPagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructor-only path: mErrorHandler, mApplication, mImageLoader and mAppManager remain null
   * until someone calls the injector's setters or injectMembers.
   */
  public static SortPagePresenter newSortPagePresenter(
      SortPageContract.Model model, SortPageContract.View rootView) {
    return new SortPagePresenter(model, rootView);
  }
}
