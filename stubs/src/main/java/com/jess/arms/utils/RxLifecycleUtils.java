// Stand-in for MVPArms (com.jess.arms), not served: MVPArms uses RxLifecycle; here a stream simply
// completes when its screen reports ON_DESTROY (activity destroyed, fragment view destroyed).
package com.jess.arms.utils;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import com.jess.arms.integration.lifecycle.Lifecycleable;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.Subject;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {
        Subject<?> events = Preconditions.checkNotNull(lifecycleable).provideLifecycleSubject();
        Observable<?> destroyed = events.filter(event -> event == Lifecycle.Event.ON_DESTROY);
        return upstream -> upstream.takeUntil(destroyed);
    }
}
