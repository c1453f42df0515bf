/*
 * Maps MainContract.Model to MainModel for Dagger, so injecting the interface yields that concrete
 * model.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.MainContract;
import com.taltevan.app.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
