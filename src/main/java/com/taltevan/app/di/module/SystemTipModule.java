/*
 * Maps SystemTipContract.Model to SystemTipModel for Dagger so callers depend on the contract
 * interface, not the class.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.SystemTipContract;
import com.taltevan.app.mvp.model.SystemTipModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemTipModule {
    @Binds
    abstract SystemTipContract.Model bindSystemTipModel(SystemTipModel model);
}
