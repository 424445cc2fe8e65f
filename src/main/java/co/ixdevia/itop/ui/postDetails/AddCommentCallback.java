/*
 * Handles the server reply to adding a comment on the post details screen. On a 200 reply with
 * data it builds a Comment from the reply and the signed-in user and appends it to the fragment's
 * adapter. It then scrolls, resets the input views and may send a notification. It reads and
 * writes the fragment's fields directly, so it must run on the main thread while the fragment's
 * views exist.
 */
package co.ixdevia.itop.ui.postDetails;

import android.view.View;
import android.widget.Toast;

import app.posts.listeners2.PostScrollRunnable;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.AddComment.AddNewCommentModel;
import co.ixdevia.itop.data.Remote.Models.Posts.Comment;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The callback of post_details.addComment: once the new comment is in the list,
 * app.posts.listeners2.PostScrollRunnable scrolls fragment.nestedScroll to the bottom.
 */
public final class AddCommentCallback implements Callback<AddNewCommentModel> {
    public final post_details fragment;
    /**
     * toUserId, postId and parentCommentId are only passed on, unchanged, to the notification
     * built after success.
     */
    private final String toUserId;
    private final String postId;
    private final String parentCommentId;

    public AddCommentCallback(post_details fragment, String toUserId, String postId, String parentCommentId) {
        this.fragment = fragment;
        this.toUserId = toUserId;
        this.postId = postId;
        this.parentCommentId = parentCommentId;
    }

    @Override
    public void onResponse(Call<AddNewCommentModel> call, retrofit2.Response<AddNewCommentModel> response) {
        // Non-200 responses do nothing here, so the progress and reply state stay as
        // they are until another action resets them.
        if (response.code() == 200) {

            // A 200 reply can still carry no data; that case gets the error toast in the else
            // branch.
            if (response.body().getData() != null) {
                Toast.makeText(post_details.getContext(fragment), R.string.comment_added, Toast.LENGTH_LONG).show();
                // The date is stamped locally in "yyyy-MM-dd kk:mm:ss", where kk is
                // hour 1-24, so midnight shows as 24 rather than 00.
                Comment comment = new Comment(response.body().getData().getId(), response.body().getData().getUser_id(), response.body().getData().getDescription(), response.body().getData().getParent(), response.body().getData().getType(), fragment.signedInUser.getTrusted(), new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(new Date()), fragment.signedInUser.getUserName(), fragment.signedInUser.getAvatar(), response.body().getData().getImage());
                fragment.commentAdapter.addCommentToList(comment);
                // notifyDataSetChanged redraws every row, not just the appended one.
                fragment.commentAdapter.notifyDataSetChanged();

                // post queues the scroll on the UI thread, so it runs after this callback returns
                // rather than in the middle of the adapter update.
                fragment.nestedScroll.post(new PostScrollRunnable(this));

                // The send button comes back and both spinners hide, so the user can send again.
                fragment.send_btn.setVisibility(View.VISIBLE);
                fragment.progress_bar.setVisibility(View.GONE);
                fragment.send_progress.setVisibility(View.GONE);
                // Clearing the text and the stored image name keeps the next comment from carrying
                // this one's content.
                fragment.comment_edt.setText("");
                post_details.setImageName(fragment, "");
                // No notification is sent when toUserId equals postId, which callers
                // use to mark a comment that needs no notification.
                if (!toUserId.equals(postId)) {
                    // The id of the new comment goes into the notification together with the
                    // target user, the parent comment and the post.
                    JsonObject notificationJson = fragment.getAddCommentNotification(toUserId, parentCommentId, postId, response.body().getData().getId());
                    post_details.sendNotificationFor(fragment, notificationJson);
                }

            } else {
                Toast.makeText(post_details.getContext(fragment), post_details.getContext(fragment).getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
            }
            // Reply state is cleared on every 200 response, with or without data, so
            // the next send starts as a plain comment.
            fragment.reply_to_user_lyt.setVisibility(View.GONE);
            fragment.replyToUser = null;
            fragment.username_replay_txt.setText("");
            fragment.progress_bar_parent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NotNull Call<AddNewCommentModel> call, @NotNull Throwable t) {
        // On failure only a toast is shown; send and progress views are left as they
        // were, unlike addReply.
        Toast.makeText(post_details.getContext(fragment), post_details.getContext(fragment).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();
    }
}
