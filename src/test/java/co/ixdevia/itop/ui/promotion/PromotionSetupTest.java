/*
 * Robolectric tests for promoting one's own post. The first test goes from the home feed's
 * promotion button through a confirm dialog, the setup activity's package and payment choices, and
 * a second confirm. It ends at a reference dialog whose text must contain the reference stored for
 * the new promotion. row finds the feed item that shows a given text. The second test opens the
 * setup activity directly and checks that pressing promote with nothing chosen shows a toast and
 * stores nothing. Results are read back through Backend.store.lastPromotionFor.
 */
package co.ixdevia.itop.ui.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.settings.SettingsTest;
import stub.backend.Store;

/** Promote one's own post from the home feed: package, payment way, Fawry reference; it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PromotionSetupTest {

    /** The feed row that shows a post's text. */
    static View row(RecyclerView feed, String text) {
        // Only positions that currently have a bound holder can match; unbound positions give null
        // and are skipped, so the wanted row must be laid out.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(i);
            // Rows without a promotion button are skipped; contentEquals compares the shown
            // CharSequence without turning it into a String.
            if (holder != null && holder.itemView.findViewById(R.id.promotion) != null
                    && text.contentEquals(((TextView) holder.itemView.findViewById(R.id.content_text)).getText())) {
                return holder.itemView;
            }
        }
        // Failing here names the missing text, rather than a NullPointerException later in the
        // test.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void promoteFromTheFeed() throws Exception {
        Store.User me = SettingsTest.freshUser("Baker", "1000000166");
        Store.Post post = PromotedPostsTest.post(me, "Hot bread at 7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The tab at index 2 is selected before the home fragment's view is read.
        tabs.getTabAt(2).select();
        Screens.settle(2000);
        SettingsTest.drainStarted();
        RecyclerView feed = MainActivity.getHome(main).requireView().findViewById(R.id.home_recyclerView);
        View row = row(feed, "Hot bread at 7");
        row.findViewById(R.id.promotion).performClick();
        Screens.settle(300);
        // The first dialog confirms the wish to promote; its positive button starts the setup
        // activity.
        SettingsTest.latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent setup = Screens.awaitStarted();
        assertEquals(PromotionSetupActivity.class.getName(), setup.getComponent().getClassName());
        // The post id travels as the post_id string extra, the same key the second test sets by
        // hand.
        assertEquals(post.id, setup.getStringExtra("post_id"));

        PromotionSetupActivity screen = (PromotionSetupActivity) Screens.open(setup);
        Screens.settle(1500);
        RadioGroup packages = screen.findViewById(R.id.packagesGroup);
        assertEquals(2, packages.getChildCount());   // the two packages for text posts
        // Chooses the second package; the stored price is then expected to be "100".
        packages.getChildAt(1).performClick();
        RecyclerView ways = screen.findViewById(R.id.paymentNamesRecycler);
        assertEquals(1, ways.getAdapter().getItemCount());
        // Clicking the only payment way's row selects it; as the second test shows, promote does
        // nothing without choices.
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.promoteBtn).performClick();
        Screens.settle(300);
        // The second dialog confirms the promotion, and the store is read only after it.
        SettingsTest.latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(2000);

        Store.Promotion promotion = Backend.store.lastPromotionFor(post.id);
        assertNotNull(promotion);
        assertEquals("100", promotion.price);
        assertNotNull(promotion.referenceNumFawry);
        AlertDialog reference = SettingsTest.latestDialog();
        TextView message = reference.findViewById(android.R.id.message);
        // The reference dialog's message must include the reference number stored for the
        // promotion.
        assertTrue(message.getText().toString().contains(promotion.referenceNumFawry));
        reference.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(300);
        // Accepting the reference dialog finishes the setup screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nothingChosenNothingSent() throws Exception {
        Store.User me = SettingsTest.freshUser("Hesitant", "1000000168");
        Store.Post post = PromotedPostsTest.post(me, "Maybe later");
        // Opened straight from an Intent that carries only post_id, skipping the feed and the
        // first dialog.
        PromotionSetupActivity screen = (PromotionSetupActivity) Screens.open(
                new Intent(RuntimeEnvironment.getApplication(), PromotionSetupActivity.class).putExtra("post_id", post.id));
        Screens.settle(1500);
        screen.findViewById(R.id.promoteBtn).performClick();
        Screens.settle(300);
        // Pressing promote with no package and no way chosen gives the fill-all toast.
        assertEquals(screen.getString(R.string.make_sure_fill_all), ShadowToast.getTextOfLatestToast());
        // No promotion reaches the store for this post.
        assertNull(Backend.store.lastPromotionFor(post.id));
    }
}
