/*
 * Fragment-scoped Dagger component that injects HomePageFragment using HomePageModule plus the
 * shared AppComponent's exposed bindings.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.taltevan.app.di.module.HomePageModule;
import com.taltevan.app.mvp.contract.HomePageContract;
import com.taltevan.app.mvp.ui.fragment.HomePageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomePageModule.class)
public interface HomePageComponent {
    void inject(HomePageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes injectable inside HomePageModule, and build() requires both
         * it and appComponent.
         */
        @BindsInstance
        Builder view(HomePageContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomePageComponent build();
    }
}
