/*
 * Builds MinePageModel objects for the dependency graph. get hands off to provideInstance, which
 * first builds the model with the repository manager and then sets its fields through the static
 * setters of MinePageModel_MembersInjector. Every call to get makes a new instance, because this
 * class caches nothing.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePageModel_Factory implements Factory<MinePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MinePageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MinePageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MinePageModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // The constructor has to run first because fields can only be set on an object that exists.
    // After it, the providers are read in a fixed order: Gson, then Application.
    MinePageModel instance = new MinePageModel(repositoryManagerProvider.get());
    MinePageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MinePageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MinePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MinePageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the repository manager, so mGson and mApplication stay null until
   * something injects them.
   */
  public static MinePageModel newMinePageModel(IRepositoryManager repositoryManager) {
    return new MinePageModel(repositoryManager);
  }
}
