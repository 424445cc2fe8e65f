/*
 * Stand-in for the app-state library's AppState (com.jenzz.appstate), which no registry here
 * serves: the two states RxAppStateMonitor reports. MainActivity.observeApp switches on FOREGROUND
 * and BACKGROUND without importing the type, so it lives beside the monitor.
 */
package com.jenzz.appstate.adapter.rxjava2;

public enum AppState {
    FOREGROUND,
    BACKGROUND
}
