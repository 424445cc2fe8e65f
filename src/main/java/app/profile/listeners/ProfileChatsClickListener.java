/*
 * Opens the chats screen from the profile: a new ChatsFragment goes into the profile container in
 * a transaction that is also recorded on the back stack, so back removes it again.
 */
package app.profile.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;

public final class ProfileChatsClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public final void onClick(View view) {
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fr = (Fragment)(new ChatsFragment());
        // add, not replace, leaves any fragment already in the container in place under the new
        // one.
        transaction.add(R.id.containerFrameProfile, fr);
        // The fragment was added without a tag, so getTag is null and the back-stack entry has no
        // name.
        transaction.addToBackStack(fr.getTag());
        // commit runs later on the main thread and throws if the host has already saved its state.
        transaction.commit();
    }

    public ProfileChatsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
