/*
 * Wires a SystemMessageActivity to one SystemMessagePresenter by assembling javax.inject providers
 * from an AppComponent and a SystemMessageContract.View. A Builder from builder() must be given
 * both inputs before build(), which calls initialize once to create the provider graph. The nested
 * adapter classes each pass get() through to one AppComponent accessor and reject a null result.
 * DoubleCheck memoizes the model and presenter providers, so one component instance produces a
 * single model and a single presenter.
 */
package com.taltevan.app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltevan.app.mvp.contract.SystemMessageContract;
import com.taltevan.app.mvp.model.SystemMessageModel;
import com.taltevan.app.mvp.model.SystemMessageModel_Factory;
import com.taltevan.app.mvp.presenter.SystemMessagePresenter;
import com.taltevan.app.mvp.presenter.SystemMessagePresenter_Factory;
import com.taltevan.app.mvp.ui.activity.SystemMessageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSystemMessageComponent implements SystemMessageComponent {
  /**
   * Adapter field; the AppComponent is consulted only when get() is called, never during
   * initialize.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized, so SystemMessageModel_Factory runs at most once per component, on the first get().
   */
  private Provider<SystemMessageModel> systemMessageModelProvider;

  /**
   * The very same provider object as systemMessageModelProvider, typed as the contract interface
   * for the presenter factory.
   */
  private Provider<SystemMessageContract.Model> bindSystemMessageModelProvider;

  /**
   * Returns the exact view instance passed to the Builder on each get().
   */
  private Provider<SystemMessageContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized, so all inject calls on this component share one presenter.
   */
  private Provider<SystemMessagePresenter> systemMessagePresenterProvider;

  /**
   * Private, so construction happens only via builder().build(), after both inputs are verified
   * non-null.
   */
  private DaggerSystemMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static SystemMessageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Suppression covers the raw Provider cast below. Each factory captures its provider arguments
   * when it is created, so a field has to be assigned before any line that passes it on. Putting a
   * consumer above its input would supply a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.systemMessageModelProvider =
        DoubleCheck.provider(
            SystemMessageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Reuses the memoized provider through a raw cast so both types share one model instance.
    // Because of generic erasure, the cast performs no runtime check.
    this.bindSystemMessageModelProvider = (Provider) systemMessageModelProvider;
    // Wraps the view that build() already checked is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Shares the Application provider with the model factory, with arguments in
    // SystemMessagePresenter_Factory.create's declared order.
    this.systemMessagePresenterProvider =
        DoubleCheck.provider(
            SystemMessagePresenter_Factory.create(
                bindSystemMessageModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SystemMessageActivity activity) {
    injectSystemMessageActivity(activity);
  }

  /**
   * The first get() builds the presenter, whose factory first obtains the model, which pulls the
   * repository manager, Gson and Application from the AppComponent. Every later injection receives
   * that cached presenter.
   */
  private SystemMessageActivity injectSystemMessageActivity(SystemMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, systemMessagePresenterProvider.get());
    return instance;
  }

  /**
   * Keeps both required inputs until build(). Setters throw NullPointerException on null at once,
   * and calling a setter twice keeps only the last value.
   */
  private static final class Builder implements SystemMessageComponent.Builder {
    private SystemMessageContract.View view;

    private AppComponent appComponent;

    @Override
    public SystemMessageComponent build() {
      // The view is checked ahead of appComponent, so when both are unset the
      // IllegalStateException names the View type.
      if (view == null) {
        throw new IllegalStateException(SystemMessageContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSystemMessageComponent(this);
    }

    @Override
    public Builder view(SystemMessageContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get() without caching. A null result throws
   * NullPointerException with the message below, which surfaces on the first presenter lookup
   * rather than at build().
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through for Gson, needed only by the model factory.
   */
  private static class com_jess_arms_di_component_AppComponent_gson
      implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through for ImageLoader, needed only by the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
