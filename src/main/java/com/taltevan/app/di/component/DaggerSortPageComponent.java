/*
 * Wires a SortPageFragment to one SortPagePresenter through a set of javax.inject providers fed by
 * an AppComponent and a SortPageContract.View. Callers take a Builder from builder(), set both
 * inputs, and call build(), which runs initialize once to assemble the providers. The nested
 * adapter classes each relay get() to one AppComponent accessor and reject null results. Both the
 * model and presenter providers are memoized by DoubleCheck, so a component creates each at most
 * once.
 */
package com.taltevan.app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.taltevan.app.mvp.contract.SortPageContract;
import com.taltevan.app.mvp.model.SortPageModel;
import com.taltevan.app.mvp.model.SortPageModel_Factory;
import com.taltevan.app.mvp.presenter.SortPagePresenter;
import com.taltevan.app.mvp.presenter.SortPagePresenter_Factory;
import com.taltevan.app.mvp.ui.fragment.SortPageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSortPageComponent implements SortPageComponent {
  /**
   * Adapter field; the AppComponent is only queried when this provider's get() runs.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized, so SortPageModel_Factory builds the model no more than once per component, on the
   * first get().
   */
  private Provider<SortPageModel> sortPageModelProvider;

  /**
   * Same provider object as sortPageModelProvider, typed as the contract interface the presenter
   * factory needs.
   */
  private Provider<SortPageContract.Model> bindSortPageModelProvider;

  /**
   * Hands back the exact view instance supplied to the Builder.
   */
  private Provider<SortPageContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized, so every inject through this component sees the same presenter.
   */
  private Provider<SortPagePresenter> sortPagePresenterProvider;

  /**
   * Only Builder.build() constructs this, after confirming that both inputs are present.
   */
  private DaggerSortPageComponent(Builder builder) {
    initialize(builder);
  }

  public static SortPageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning stems from the raw Provider cast below. Each factory captures its
   * provider arguments when created, so every field must be assigned before the line that passes
   * it on; reversing that would give a factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.sortPageModelProvider =
        DoubleCheck.provider(
            SortPageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast reuses the memoized provider, so the model reached through the contract type is
    // the one instance the factory built. Erasure means the cast is not verified at runtime.
    this.bindSortPageModelProvider = (Provider) sortPageModelProvider;
    // Wraps the view that build() has already checked is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The Application provider is shared with the model factory, and the arguments follow
    // SortPagePresenter_Factory.create's parameter order.
    this.sortPagePresenterProvider =
        DoubleCheck.provider(
            SortPagePresenter_Factory.create(
                bindSortPageModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SortPageFragment fragment) {
    injectSortPageFragment(fragment);
  }

  /**
   * The presenter is injected through BaseFragment_MembersInjector. The first get() creates the
   * presenter and its model, drawing the repository manager, Gson and Application from the
   * AppComponent. Later calls reuse the cached presenter.
   */
  private SortPageFragment injectSortPageFragment(SortPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, sortPagePresenterProvider.get());
    return instance;
  }

  /**
   * Stores the two required inputs until build(). A null argument to either setter throws
   * NullPointerException immediately, and repeating a setter replaces the previous value.
   */
  private static final class Builder implements SortPageComponent.Builder {
    private SortPageContract.View view;

    private AppComponent appComponent;

    @Override
    public SortPageComponent build() {
      // The view check runs first, so if neither input was set the error names the View type.
      if (view == null) {
        throw new IllegalStateException(SortPageContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSortPageComponent(this);
    }

    @Override
    public Builder view(SortPageContract.View view) {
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
   * Calls appComponent.repositoryManager() each time get() runs, with no caching here. A null
   * return raises NullPointerException with the message below, which is seen at the first
   * presenter lookup, not during build().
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
   * Same relay for Gson, which is used only by the model factory.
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
   * Same relay for ImageLoader, which is used only by the presenter factory.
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
