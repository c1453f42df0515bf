/*
 * Builds SystemMessageModel objects for the dependency graph. get hands off to provideInstance,
 * which builds the model from the repository manager provider and then fills its Gson and
 * Application fields through SystemMessageModel_MembersInjector's static setters. No instance is
 * kept, so each call to get creates a new model.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemMessageModel_Factory implements Factory<SystemMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SystemMessageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SystemMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager goes in through the constructor, and the two fields are set
    // afterwards on that same object. The providers are read in order: repository manager, Gson,
    // Application.
    SystemMessageModel instance = new SystemMessageModel(repositoryManagerProvider.get());
    SystemMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SystemMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SystemMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemMessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until they are
   * injected separately.
   */
  public static SystemMessageModel newSystemMessageModel(IRepositoryManager repositoryManager) {
    return new SystemMessageModel(repositoryManager);
  }
}
