/*
 * Builds TransportHelperModel objects for the dependency graph. get hands off to provideInstance,
 * which builds the model from the repository manager provider and then fills Gson and Application
 * through TransportHelperModel_MembersInjector's static setters. The factory stores only providers
 * and no instances, so every call to get makes a new model.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransportHelperModel_Factory implements Factory<TransportHelperModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TransportHelperModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TransportHelperModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TransportHelperModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first so that the fields have an object to be written into. The
    // providers are queried in order: repository manager, then Gson, then Application.
    TransportHelperModel instance = new TransportHelperModel(repositoryManagerProvider.get());
    TransportHelperModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TransportHelperModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TransportHelperModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TransportHelperModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model that has only its repository manager. mGson and mApplication stay null until
   * they are injected.
   */
  public static TransportHelperModel newTransportHelperModel(
      IRepositoryManager repositoryManager) {
    return new TransportHelperModel(repositoryManager);
  }
}
