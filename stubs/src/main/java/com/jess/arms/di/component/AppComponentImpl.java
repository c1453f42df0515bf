// Stand-in for MVPArms (com.jess.arms), not served: hand-written AppComponent (in place of the
// Dagger-generated one), built by BaseApplication from the GlobalConfigModule.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AppComponentImpl implements AppComponent {
    private final Application application;
    private final Gson gson;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final AppManager appManager;
    /**
     * Threads here are daemon threads, so they never keep the process alive; the library's pool
     * uses non-daemon threads and can be replaced through GlobalConfigModule.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Arms Executor");
        thread.setDaemon(true);
        return thread;
    });

    public AppComponentImpl(Application application, GlobalConfigModule module, AppManager appManager) {
        this.application = application;
        this.gson = module.provideGson(application);
        this.repositoryManager = new RepositoryManager(() -> module.provideRetrofit(application, gson));
        this.rxErrorHandler = module.provideRxErrorHandler(application);
        this.imageLoader = module.provideImageLoader();
        this.appManager = appManager;
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public ExecutorService executorService() {
        return executorService;
    }
}
