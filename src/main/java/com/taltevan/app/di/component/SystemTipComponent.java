/*
 * Activity-scoped Dagger component that injects SystemTipActivity using SystemTipModule and the
 * bindings exposed by AppComponent.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.taltevan.app.di.module.SystemTipModule;
import com.taltevan.app.mvp.contract.SystemTipContract;
import com.taltevan.app.mvp.ui.activity.SystemTipActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SystemTipModule.class)
public interface SystemTipComponent {
    /**
     * Scoped objects are shared only inside one built instance of this component.
     */
    void inject(SystemTipActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the contract view injectable in SystemTipModule, and Dagger's build() throws if
         * view or appComponent is missing.
         */
        @BindsInstance
        Builder view(SystemTipContract.View view);

        Builder appComponent(AppComponent appComponent);

        SystemTipComponent build();
    }
}
