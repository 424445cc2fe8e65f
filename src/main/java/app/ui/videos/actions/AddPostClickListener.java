/*
 * Click handler that opens AddPostActivity from the fragment it was built with, using the
 * fragment's host activity as the Intent's context.
 */
package app.ui.videos.actions;

import android.content.Intent;
import android.view.View;

import co.ixdevia.itop.ui.addPost.AddPostActivity;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragment;

public final class AddPostClickListener implements View.OnClickListener {

    public final CustomVideoFragment fragment;

    public AddPostClickListener(CustomVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        CustomVideoFragment fragment = this.fragment;
        // getActivity() returns null while the fragment is detached, so this click is expected
        // only while it is attached.
        fragment.startActivity
                (new Intent(fragment.getActivity(), AddPostActivity.class));
    }
}
