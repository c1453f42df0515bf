/*
 * Creates CartPageModel objects from three providers: the repository manager is fed to the
 * constructor, then Gson and Application are placed in the fields through
 * CartPageModel_MembersInjector's static setters. Every get call builds a new object, and the
 * static create and newCartPageModel methods give other code a way to obtain the factory or a bare
 * instance.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPageModel_Factory implements Factory<CartPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CartPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CartPageModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CartPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first since field injection needs an object; the constructor therefore
    // cannot rely on mGson or mApplication.
    CartPageModel instance = new CartPageModel(repositoryManagerProvider.get());
    CartPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CartPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CartPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CartPageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the repository manager set; its Gson and Application fields stay
   * null.
   */
  public static CartPageModel newCartPageModel(IRepositoryManager repositoryManager) {
    return new CartPageModel(repositoryManager);
  }
}
