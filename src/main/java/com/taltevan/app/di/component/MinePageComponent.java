/*
 * Fragment-scoped Dagger component that fills MinePageFragment's injected fields from
 * MinePageModule plus the shared AppComponent's bindings.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.taltevan.app.di.module.MinePageModule;
import com.taltevan.app.mvp.contract.MinePageContract;
import com.taltevan.app.mvp.ui.fragment.MinePageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MinePageModule.class)
public interface MinePageComponent {
    void inject(MinePageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the view injectable within MinePageModule, and build() throws unless both view and
         * appComponent were provided.
         */
        @BindsInstance
        Builder view(MinePageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MinePageComponent build();
    }
}
