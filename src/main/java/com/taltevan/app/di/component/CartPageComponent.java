/*
 * Fragment-scoped Dagger component that fills CartPageFragment's injected fields from
 * CartPageModule and the bindings exposed by the shared AppComponent.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.taltevan.app.di.module.CartPageModule;
import com.taltevan.app.mvp.contract.CartPageContract;
import com.taltevan.app.mvp.ui.fragment.CartPageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CartPageModule.class)
public interface CartPageComponent {
    void inject(CartPageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view as an instance lets CartPageModule providers receive it. Dagger's
         * build() throws if view or appComponent was not set.
         */
        @BindsInstance
        Builder view(CartPageContract.View view);

        Builder appComponent(AppComponent appComponent);

        CartPageComponent build();
    }
}
