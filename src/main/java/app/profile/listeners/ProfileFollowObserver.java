package app.profile.listeners;

import androidx.lifecycle.Observer;

import co.ixdevia.itop.data.Remote.Models.FollowUser.FollowUser;

/**
 * Shared stateless observer; a value that is not a FollowUser throws ClassCastException on the
 * cast.
 */
public final class ProfileFollowObserver implements Observer {
    public static final ProfileFollowObserver instance = new ProfileFollowObserver();

    // The followed user is received but not used.
    public final void onChanged(Object it) {
        FollowUser user = (FollowUser) it;
    }
}
