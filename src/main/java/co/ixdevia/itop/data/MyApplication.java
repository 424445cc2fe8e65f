/*
 * Application-wide flag that turns true once 120000 ms (2 × 60 × 1000) pass after
 * startActivityTransitionTimer without a matching stopActivityTransitionTimer; stop cancels the
 * pending task and resets the flag.
 */
package co.ixdevia.itop.data;

import android.app.Application;

import java.util.Timer;
import java.util.TimerTask;

public class MyApplication extends Application {

    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;
    public boolean transitionTimeReached;
    private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2* 60 * 1000l;

    public void startActivityTransitionTimer() {
        this.mActivityTransitionTimer = new Timer();
        this.mActivityTransitionTimerTask = new TimerTask() {
            public void run() {
                // Runs on the Timer's own background thread, not the main thread.
                MyApplication.this.transitionTimeReached = true;
            }
        };

        this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    public void stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            // Cancelling the Timer also ends its thread; a fresh Timer is made on the next start.
            this.mActivityTransitionTimer.cancel();
        }

        this.transitionTimeReached = false;
    }
}
