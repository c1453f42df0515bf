/*
 * Sets the Gson and Application fields on an existing SystemMessageModel. injectMembers reads each
 * provider once per call and passes each value to its static setter. SystemMessageModel_Factory
 * calls those setters directly after building a model, so the fields get the same assignment
 * whichever route is used.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageModel_MembersInjector implements MembersInjector<SystemMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemMessageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SystemMessageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SystemMessageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A null value is stored as is, because nothing here checks for it.
   */
  public static void injectMGson(SystemMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SystemMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
