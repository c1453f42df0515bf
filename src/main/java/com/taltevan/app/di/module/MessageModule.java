/*
 * Binds MessageContract.Model to MessageModel, so Dagger injects the concrete model wherever the
 * interface is asked for.
 */
package com.taltevan.app.di.module;

import com.taltevan.app.mvp.contract.MessageContract;
import com.taltevan.app.mvp.model.MessageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageModule {
    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
