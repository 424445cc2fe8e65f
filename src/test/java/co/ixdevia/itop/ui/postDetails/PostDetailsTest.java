package co.ixdevia.itop.ui.postDetails;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.PostsAdapter;
import co.ixdevia.itop.ui.main.home.HomeFragment;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;
import stub.backend.Store;

/** J12: a post's details opened from the home feed: comment, reply, react to a comment. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    private static Store.Comment lastComment(Store store) {
        Store.Comment last = null;
        for (Store.Comment c : store.comments.values()) last = c;
        return last;
    }

    private static View commentRow(RecyclerView comments, String text) throws Exception {
        for (int i = 0; i < comments.getAdapter().getItemCount(); i++) {
            comments.scrollToPosition(i);
            Screens.settle(100);
            View row = comments.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.comment_content)).getText().toString().equals(text)) return row;
        }
        throw new AssertionError("no comment " + text);
    }

    @Test
    public void commentReplyAndReactInDetails() throws Exception {
        Screens.boot();
        Store store = Backend.store;
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        Screens.settle(1500);
        HomeFragment home = MainActivity.getHome(main);
        HomePostsFragment feed = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof HomePostsFragment) feed = (HomePostsFragment) f;
        PostsAdapter posts = (PostsAdapter) feed.recyclerView.getAdapter();
        int at = 0;
        while (!((Datum) PostsAdapter.getList(posts).get(at)).getId().equals("1")) at++;
        feed.recyclerView.scrollToPosition(at);
        Screens.settle(200);
        feed.recyclerView.findViewHolderForAdapterPosition(at).itemView.performClick();
        Screens.settle(1500);
        post_details details = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof post_details) details = (post_details) f;
        View page = details.getView();

        // a comment
        ((EditText) page.findViewById(R.id.comment_edt)).setText("Nice to see you here");
        page.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        Store.Comment comment = lastComment(store);
        assertEquals("Nice to see you here", comment.description);
        assertEquals("1", comment.postId);
        assertEquals("0", comment.parentId);

        // a reply to Ahmed's first comment
        RecyclerView comments = page.findViewById(R.id.comment_recyclerview);
        View welcome = commentRow(comments, "Welcome Mona!");
        welcome.findViewById(R.id.reply).performClick();
        Screens.settle(100);
        ((EditText) page.findViewById(R.id.comment_edt)).setText("And thanks for the post");
        page.findViewById(R.id.send_btn).performClick();
        Screens.settle(1000);
        Store.Comment reply = lastComment(store);
        assertEquals("And thanks for the post", reply.description);
        assertEquals("1", reply.parentId);

        // a like on the comment
        commentRow(comments, "Welcome Mona!").findViewById(R.id.like_comment_txt).performClick();
        Screens.settle(1000);
        assertEquals("like", store.reactionOf("comment", "1", "1"));
    }
}
