/*
 * Builds MinePagePresenter instances from six providers. Each get() call pulls a model and a view
 * to run the constructor, then pulls the four remaining dependencies and writes them into the new
 * presenter through MinePagePresenter_MembersInjector's static setters. create() only wraps a set
 * of providers in a factory. newMinePagePresenter() runs the constructor alone and leaves those
 * four fields unset.
 */
package com.taltevan.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.taltevan.app.mvp.contract.MinePageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePagePresenter_Factory implements Factory<MinePagePresenter> {
  /**
   * The model and view providers feed the constructor; the other four providers feed field
   * assignment after the object exists.
   */
  private final Provider<MinePageContract.Model> modelProvider;

  private final Provider<MinePageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MinePagePresenter_Factory(
      Provider<MinePageContract.Model> modelProvider,
      Provider<MinePageContract.View> rootViewProvider,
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
   * Delegates to the static provideInstance so the factory object and callers holding raw
   * providers share one construction path. Every call asks each provider again, so whether
   * presenters share dependencies depends on how those providers are bound.
   */
  @Override
  public MinePagePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MinePagePresenter provideInstance(
      Provider<MinePageContract.Model> modelProvider,
      Provider<MinePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction has to come first because the setters write into fields of an existing object.
    // The setters then run in the same order as injectMembers: error handler, application, image
    // loader, app manager.
    MinePagePresenter instance =
        new MinePagePresenter(modelProvider.get(), rootViewProvider.get());
    MinePagePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MinePagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MinePagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MinePagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until get() is called on the returned
   * factory.
   */
  public static MinePagePresenter_Factory create(
      Provider<MinePageContract.Model> modelProvider,
      Provider<MinePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MinePagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Runs just the constructor with ready-made arguments. The caller must set the error handler,
   * application, image loader and app manager itself, for example through
   * MinePagePresenter_MembersInjector.injectMembers, or those fields stay null.
   */
  public static MinePagePresenter newMinePagePresenter(
      MinePageContract.Model model, MinePageContract.View rootView) {
    return new MinePagePresenter(model, rootView);
  }
}
