/*
 * Builds SystemTipModel objects for the dependency graph. get hands off to the static
 * provideInstance, which builds the model with the repository manager and then sets its Gson and
 * Application fields using SystemTipModel_MembersInjector's static setters. Each call returns a
 * new instance, because the factory holds no cached model.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemTipModel_Factory implements Factory<SystemTipModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemTipModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SystemTipModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SystemTipModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection can only happen after the constructor has produced the object. The Gson
    // provider is read before the Application provider.
    SystemTipModel instance = new SystemTipModel(repositoryManagerProvider.get());
    SystemTipModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SystemTipModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SystemTipModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemTipModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model built with only the repository manager; its injected fields stay null.
   */
  public static SystemTipModel newSystemTipModel(IRepositoryManager repositoryManager) {
    return new SystemTipModel(repositoryManager);
  }
}
