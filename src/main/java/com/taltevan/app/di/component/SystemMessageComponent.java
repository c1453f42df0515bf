/*
 * Activity-scoped Dagger component that injects SystemMessageActivity from SystemMessageModule
 * together with the shared AppComponent's exposed bindings.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.taltevan.app.di.module.SystemMessageModule;
import com.taltevan.app.mvp.contract.SystemMessageContract;
import com.taltevan.app.mvp.ui.activity.SystemMessageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SystemMessageModule.class)
public interface SystemMessageComponent {
    void inject(SystemMessageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view so SystemMessageModule providers can receive it, and build() requires
         * both view and appComponent.
         */
        @BindsInstance
        Builder view(SystemMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        SystemMessageComponent build();
    }
}
