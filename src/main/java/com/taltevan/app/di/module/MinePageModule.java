/*
 * Binds MinePageContract.Model to MinePageModel so Dagger can satisfy requests for the interface
 * with that class.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.MinePageContract;
import com.taltevan.app.mvp.model.MinePageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MinePageModule {
    @Binds
    abstract MinePageContract.Model bindMinePageModel(MinePageModel model);
}
