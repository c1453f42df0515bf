/*
 * Activity-scoped Dagger component that injects MessageActivity using MessageModule and the
 * bindings exposed by AppComponent.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.taltevan.app.di.module.MessageModule;
import com.taltevan.app.mvp.contract.MessageContract;
import com.taltevan.app.mvp.ui.activity.MessageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the contract view for MessageModule providers, and Dagger's build() rejects a
         * missing view or appComponent.
         */
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
