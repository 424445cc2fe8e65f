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
 * The callback of post_details.addComment, under the binary name that
 * app.posts.listeners2.PostScrollRunnable takes: once the new comment is in the list, that
 * runnable scrolls this$0.nestedScroll to the bottom.
 */
public final class post_details$9 implements Callback<AddNewCommentModel> {
    public final post_details this$0;
    private final String toUserId;
    private final String postId;
    private final String parentCommentId;

    public post_details$9(post_details fragment, String toUserId, String postId, String parentCommentId) {
        this.this$0 = fragment;
        this.toUserId = toUserId;
        this.postId = postId;
        this.parentCommentId = parentCommentId;
    }

    @Override
    public void onResponse(Call<AddNewCommentModel> call, retrofit2.Response<AddNewCommentModel> response) {
        // Non-200 responses do nothing here, so the progress and reply state stay as
        // they are until another action resets them.
        if (response.code() == 200) {

            if (response.body().getData() != null) {
                Toast.makeText(post_details.getContext(this$0), R.string.comment_added, Toast.LENGTH_LONG).show();
                // The date is stamped locally in "yyyy-MM-dd kk:mm:ss", where kk is
                // hour 1-24, so midnight shows as 24 rather than 00.
                Comment comment = new Comment(response.body().getData().getId(), response.body().getData().getUser_id(), response.body().getData().getDescription(), response.body().getData().getParent(), response.body().getData().getType(), this$0.signedInUser.getTrusted(), new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(new Date()), this$0.signedInUser.getUserName(), this$0.signedInUser.getAvatar(), response.body().getData().getImage());
                this$0.commentAdapter.addCommentToList(comment);
                this$0.commentAdapter.notifyDataSetChanged();

                this$0.nestedScroll.post(new PostScrollRunnable(this));

                this$0.send_btn.setVisibility(View.VISIBLE);
                this$0.progress_bar.setVisibility(View.GONE);
                this$0.send_progress.setVisibility(View.GONE);
                this$0.comment_edt.setText("");
                post_details.setImageName(this$0, "");
                // No notification is sent when toUserId equals postId, which callers
                // use to mark a comment that needs no notification.
                if (!toUserId.equals(postId)) {
                    JsonObject notificationJson = this$0.getAddCommentNotification(toUserId, parentCommentId, postId, response.body().getData().getId());
                    post_details.sendNotificationFor(this$0, notificationJson);
                }

            } else {
                Toast.makeText(post_details.getContext(this$0), post_details.getContext(this$0).getResources().getString(R.string.someerrorhappen), Toast.LENGTH_SHORT).show();
            }
            // Reply state is cleared on every 200 response, with or without data, so
            // the next send starts as a plain comment.
            this$0.reply_to_user_lyt.setVisibility(View.GONE);
            this$0.replyToUser = null;
            this$0.username_replay_txt.setText("");
            this$0.progress_bar_parent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NotNull Call<AddNewCommentModel> call, @NotNull Throwable t) {
        // On failure only a toast is shown; send and progress views are left as they
        // were, unlike addReply.
        Toast.makeText(post_details.getContext(this$0), post_details.getContext(this$0).getString(R.string.someerrorhappen), Toast.LENGTH_LONG).show();
    }
}
