/*
 * Lets Dagger hand out HomePageModel whenever HomePageContract.Model is injected; the binding adds
 * no wrapping or extra logic.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.HomePageContract;
import com.taltevan.app.mvp.model.HomePageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomePageModule {
    @Binds
    abstract HomePageContract.Model bindHomePageModel(HomePageModel model);
}
