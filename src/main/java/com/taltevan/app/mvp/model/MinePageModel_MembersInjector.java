/*
 * Sets the Gson and Application fields of an existing MinePageModel. injectMembers reads each
 * provider once per call and passes the values to the static setters. MinePageModel_Factory also
 * calls those setters right after it builds a model, so both paths set the fields the same way.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePageModel_MembersInjector implements MembersInjector<MinePageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MinePageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MinePageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MinePageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MinePageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * There is no null check, so a null from the provider leaves the field null.
   */
  public static void injectMGson(MinePageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MinePageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
