/*
 * Sets the Gson and Application fields on a SystemTipModel that already exists. injectMembers
 * takes one value from each provider per call and passes it to the static setters.
 * SystemTipModel_Factory uses the same setters right after construction, so the fields are
 * assigned the same way on both paths.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemTipModel_MembersInjector implements MembersInjector<SystemTipModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemTipModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SystemTipModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemTipModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SystemTipModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns directly with no null check, so a null provider value leaves the field null.
   */
  public static void injectMGson(SystemTipModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SystemTipModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
