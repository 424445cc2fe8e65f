/*
 * Waits three seconds on whatever thread runs it, then calls the splash activity's authentication
 * handler.
 */
package splash;

import co.ixdevia.itop.ui.splash.SplashActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.handleAuthentication();
    }
}
