/*
 * Binds SortPageContract.Model to SortPageModel, letting Dagger supply the concrete model where
 * only the interface type is declared.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.SortPageContract;
import com.taltevan.app.mvp.model.SortPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SortPageModule {
    @Binds
    abstract SortPageContract.Model bindSortPageModel(SortPageModel model);
}
