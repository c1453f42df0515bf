/*
 * Fragment-scoped Dagger component that injects SortPageFragment using SortPageModule and the
 * bindings AppComponent exposes.
 */
package com.taltevan.app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.taltevan.app.di.module.SortPageModule;
import com.taltevan.app.mvp.contract.SortPageContract;
import com.taltevan.app.mvp.ui.fragment.SortPageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SortPageModule.class)
public interface SortPageComponent {
    /**
     * Scoped objects are shared only within the single component instance built for this fragment.
     */
    void inject(SortPageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the contract view for SortPageModule providers, and a missing view or appComponent
         * makes build() throw.
         */
        @BindsInstance
        Builder view(SortPageContract.View view);

        Builder appComponent(AppComponent appComponent);

        SortPageComponent build();
    }
}
