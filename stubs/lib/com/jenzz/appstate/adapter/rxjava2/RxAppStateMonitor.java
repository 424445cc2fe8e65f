/*
 * Stand-in for the app-state library's RxJava2 adapter (com.jenzz.appstate), which no registry
 * here serves. Written from its caller (MainActivity.observeApp): monitor(app) is an Observable that,
 * while subscribed, counts the started activities through Application.ActivityLifecycleCallbacks
 * and emits FOREGROUND when the first one starts and BACKGROUND when the last one stops. Activities
 * that started before the subscription are not counted, and their stops are ignored; a stop for a
 * configuration change does not count as leaving, because the new instance starts at once.
 */
package com.jenzz.appstate.adapter.rxjava2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;

public final class RxAppStateMonitor {

    private RxAppStateMonitor() {
    }

    public static Observable<AppState> monitor(Application app) {
        return Observable.create(emitter -> {
            Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                private final Set<Activity> started = new HashSet<>();
                private boolean changingConfigurations = false;

                @Override
                public void onActivityStarted(Activity activity) {
                    boolean wasEmpty = started.isEmpty();
                    started.add(activity);
                    if (wasEmpty && !changingConfigurations) {
                        emitter.onNext(AppState.FOREGROUND);
                    }
                    changingConfigurations = false;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (!started.remove(activity)) {
                        return;
                    }
                    changingConfigurations = activity.isChangingConfigurations();
                    if (started.isEmpty() && !changingConfigurations) {
                        emitter.onNext(AppState.BACKGROUND);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            app.registerActivityLifecycleCallbacks(callbacks);
            emitter.setCancellable(() -> app.unregisterActivityLifecycleCallbacks(callbacks));
        });
    }
}
