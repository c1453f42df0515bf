// Stand-in for MVPArms (com.jess.arms), not served: a screen that reports its lifecycle events, so
// RxLifecycleUtils can end streams with it.
package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
