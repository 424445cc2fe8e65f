/*
 * A click handler that closes the share screen by finishing the held activity.
 */
package share;

import android.view.View;

import co.ixdevia.itop.ui.share.ShareActivity;

public final class ShareFinishClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareFinishClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
