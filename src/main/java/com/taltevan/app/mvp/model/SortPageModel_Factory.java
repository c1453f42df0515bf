/*
 * Builds SortPageModel objects for the dependency graph. get hands off to the static
 * provideInstance, which builds the model with the repository manager and then sets Gson and
 * Application through SortPageModel_MembersInjector's static setters. Nothing is cached, so every
 * call to get returns a new model.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortPageModel_Factory implements Factory<SortPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SortPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SortPageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SortPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes before field injection because the fields belong to the new
    // object. The Gson provider is read before the Application provider.
    SortPageModel instance = new SortPageModel(repositoryManagerProvider.get());
    SortPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SortPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SortPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SortPageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the repository manager set; its two injected fields remain null.
   */
  public static SortPageModel newSortPageModel(IRepositoryManager repositoryManager) {
    return new SortPageModel(repositoryManager);
  }
}
