/*
 * Tells Dagger to supply a CartPageModel wherever a CartPageContract.Model is requested, without
 * writing a provider method.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.CartPageContract;
import com.taltevan.app.mvp.model.CartPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CartPageModule {
    @Binds
    abstract CartPageContract.Model bindCartPageModel(CartPageModel model);
}
