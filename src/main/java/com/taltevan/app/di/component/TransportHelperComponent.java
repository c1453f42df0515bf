/*
 * Activity-scoped Dagger component that injects TransportHelperActivity from TransportHelperModule
 * together with the shared AppComponent's exposed bindings.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.taltevan.app.di.module.TransportHelperModule;
import com.taltevan.app.mvp.contract.TransportHelperContract;
import com.taltevan.app.mvp.ui.activity.TransportHelperActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TransportHelperModule.class)
public interface TransportHelperComponent {
    void inject(TransportHelperActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view for TransportHelperModule providers, and build() fails unless both view
         * and appComponent were supplied.
         */
        @BindsInstance
        Builder view(TransportHelperContract.View view);

        Builder appComponent(AppComponent appComponent);

        TransportHelperComponent build();
    }
}
