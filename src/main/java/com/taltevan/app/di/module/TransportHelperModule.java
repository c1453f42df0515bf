/*
 * Binds TransportHelperContract.Model to TransportHelperModel; the parameter is the implementation
 * Dagger builds, the return type is what injectors receive.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.TransportHelperContract;
import com.taltevan.app.mvp.model.TransportHelperModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TransportHelperModule {
    @Binds
    abstract TransportHelperContract.Model bindTransportHelperModel(TransportHelperModel model);
}
