/*
 * Sets the Gson and Application fields of an existing TransportHelperModel. injectMembers gets a
 * value from each provider on every call and passes it to the matching static setter.
 * TransportHelperModel_Factory calls the same setters right after construction, so both routes
 * assign the fields identically.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportHelperModel_MembersInjector implements MembersInjector<TransportHelperModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TransportHelperModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TransportHelperModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TransportHelperModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TransportHelperModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores whatever value it is given, including null, since nothing here checks it.
   */
  public static void injectMGson(TransportHelperModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TransportHelperModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
