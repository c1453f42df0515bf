/*
 * Activity-scoped Dagger component that injects MainActivity from MainModule and the shared
 * AppComponent.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.taltevan.app.di.module.MainModule;
import com.taltevan.app.mvp.contract.MainContract;
import com.taltevan.app.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the view to MainModule, and build() fails when view or appComponent is missing.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
