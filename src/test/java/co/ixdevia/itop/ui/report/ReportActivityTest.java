/*
 * Tests for reporting a post. The first test opens the report screen from a video row's menu,
 * picks the second reason, types a comment, ticks the checkbox and sends. The last report in the
 * store must then carry the post, type "post", the chosen reason and the comment, and the screen
 * must finish. The second test empties the store's reasons and checks that sending adds no report
 * and leaves the screen open. comment walks the view tree for the comment box, because its id is
 * shared.
 */
package co.ixdevia.itop.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragment;
import co.ixdevia.itop.ui.main.videos.CustomVideoFragmentTest;
import co.ixdevia.itop.ui.main.videos.VideoPlayerRecyclerView;
import co.ixdevia.itop.ui.main.videos.VideoPlayerViewHolder;
import stub.backend.Store;

/** Report a post with a reason from the list. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /** The comment box (the reason rows' radio buttons share its id). */
    private static EditText comment(View view) {
        // Matches only an EditText with that id; the type check skips the radio buttons that share
        // the id, which findViewById alone would not.
        if (view instanceof EditText && view.getId() == R.id.reason) return (EditText) view;
        // Depth-first through child groups; the first EditText found is returned.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = comment(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // null when no box exists, so the caller's setText would then fail.
        return null;
    }

    @Test
    public void reportPostFromVideoMenuWithChosenReason() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        Store.Post clip = CustomVideoFragmentTest.videoPost("2", "A clip to report", CustomVideoFragmentTest.topViews());
        CustomVideoFragment videos = CustomVideoFragmentTest.openVideosTab();
        VideoPlayerRecyclerView list = videos.requireView().findViewById(R.id.custom_recycler_view);
        VideoPlayerViewHolder row = CustomVideoFragmentTest.row(list, 0);

        row.ownedMoreButton.performClick();
        // Choosing report in the popup starts ReportActivity with the post id as post_id.
        CustomVideoFragmentTest.tapPopupItem(R.id.report);
        Intent intent = Screens.awaitStarted();
        assertEquals(clip.id, intent.getStringExtra("post_id"));
        ReportActivity report = (ReportActivity) Screens.open(intent);
        Screens.settle(1500);

        RecyclerView reasons = report.findViewById(R.id.reasons_recycler);
        // One row per reason held in the store.
        assertEquals(Backend.store.reasons.size(), reasons.getAdapter().getItemCount());
        // It is scrolled and laid out at a fixed 1080x1920 so that position 1 has a bound holder
        // to click; without layout, findViewHolderForAdapterPosition returns null.
        reasons.scrollToPosition(1);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1080, 1920);
        // Position 1 is expected to be the reason named Offensive content, which is checked below
        // through reasonId.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        comment(report.findViewById(android.R.id.content)).setText("Not his clip");
        ((CheckBox) report.findViewById(R.id.checkbox)).setChecked(true);
        report.findViewById(R.id.report).performClick();
        Screens.settle(1500);

        // The newest report is the last element of the reports list.
        Store.Report sent = Backend.store.reports.get(Backend.store.reports.size() - 1);
        assertEquals(clip.id, sent.contentId);
        assertEquals("post", sent.type);
        // reasonId is the key into reasons, giving the chosen reason's English name.
        assertEquals("Offensive content", Backend.store.reasons.get(sent.reasonId).nameEn);
        assertEquals("Not his clip", sent.comment);
        assertTrue(report.isFinishing());
    }

    /** With no reasons to choose from, a report is refused and the screen stays. */
    @Test
    public void reportWithNoReasonsSendsNothing() throws Exception {
        Screens.boot();
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // Clears the shared store's reasons after boot, so the screen loads an empty list.
        Backend.store.reasons.clear();
        ReportActivity report = (ReportActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("post_id", "1"));
        Screens.settle(1500);
        ((CheckBox) report.findViewById(R.id.checkbox)).setChecked(true);
        report.findViewById(R.id.report).performClick();
        Screens.settle(500);
        assertTrue(Backend.store.reports.isEmpty());
        // The refused report leaves the screen open.
        assertFalse(report.isFinishing());
    }
}
