/*
 * Binds SystemMessageContract.Model to SystemMessageModel; @Binds needs an abstract method, which
 * is why the module itself is abstract.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.SystemMessageContract;
import com.taltevan.app.mvp.model.SystemMessageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemMessageModule {
    @Binds
    abstract SystemMessageContract.Model bindSystemMessageModel(SystemMessageModel model);
}
