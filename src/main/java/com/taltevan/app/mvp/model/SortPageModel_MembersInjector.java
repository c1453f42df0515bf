/*
 * Sets the Gson and Application fields on a SortPageModel after it is built. injectMembers pulls
 * one value from each stored provider on every call and passes it to the static setters.
 * SortPageModel_Factory calls those same setters directly, so both routes fill the fields the same
 * way.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortPageModel_MembersInjector implements MembersInjector<SortPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SortPageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SortPageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SortPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SortPageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field as given, with no null check or check for an earlier value.
   */
  public static void injectMGson(SortPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SortPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
