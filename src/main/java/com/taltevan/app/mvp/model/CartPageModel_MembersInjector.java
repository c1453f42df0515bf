/*
 * Fills the two @Inject fields of a CartPageModel that already exists: injectMembers reads both
 * providers and passes the values to static setters, which CartPageModel_Factory also calls.
 */
package com.taltevan.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartPageModel_MembersInjector implements MembersInjector<CartPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CartPageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CartPageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CartPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call takes fresh values from the providers and overwrites the fields, even ones onDestroy
   * has set to null.
   */
  @Override
  public void injectMembers(CartPageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CartPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the package-private field straight from the same package, without a null check.
   */
  public static void injectMApplication(CartPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
