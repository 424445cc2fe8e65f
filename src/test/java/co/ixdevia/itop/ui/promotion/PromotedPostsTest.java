/*
 * Robolectric tests for the settings list of the user's promoted posts, the details page of one
 * promotion, and cancelling it. The static helpers write records straight into the shared
 * Backend.store under its lock, before any activity is built, so each screen finds them on its
 * first load; post is also reused by PromotionSetupTest. listDetailsAndCancel goes from settings
 * to the list, to the details page, to cancel, settling after each step before the next screen is
 * looked up. noPromotionsShowsNoData checks the empty state for a user with no promotions.
 */
package co.ixdevia.itop.ui.promotion;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.settings.EditProfileTest;
import co.ixdevia.itop.ui.main.settings.SettingsTest;
import co.ixdevia.itop.ui.main.settings.settings_fragment;
import stub.backend.Store;

/** My promoted posts (settings), a promotion's details, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class PromotedPostsTest {

    /** A post of the user's own with a pending, unpaid promotion, as promotionPost leaves it. */
    static Store.Promotion promoted(Store.User owner, String text) {
        Store store = Backend.store;
        // The post is created before this block is entered; post takes the same store lock on its
        // own.
        Store.Post post = post(owner, text);
        synchronized (store) {
            // Takes whichever package the map's iterator yields first, and throws
            // NoSuchElementException if the store holds no packages.
            Store.PromotionPackage pack = store.packages.values().iterator().next();
            Store.Promotion p = new Store.Promotion();
            p.id = store.nextId("promotion");
            p.userId = owner.id;
            p.postId = post.id;
            p.packageId = pack.id;
            // Likewise the first payment way key; listDetailsAndCancel asserts the name the
            // details page shows for it.
            p.paymentWayId = store.paymentWays.keySet().iterator().next();
            // Price, showing type and number are copied from the package, so the details page's
            // price is expected to equal pack.price as is.
            p.price = pack.price;
            p.showingType = pack.showingType;
            p.showingNumber = pack.showingNumber;
            p.postType = "post";
            // A code of "PR" followed by eight random digits; status is left unset, and the list
            // and details are expected to read pending for it.
            p.uniqeCode = "PR" + store.randomDigits(8);
            p.dateAdded = store.now();
            store.promotions.put(p.id, p);
            return p;
        }
    }

    /** A text post of the user's own. */
    public static Store.Post post(Store.User owner, String text) {
        Store store = Backend.store;
        synchronized (store) {
            Store.Post post = new Store.Post();
            post.id = store.nextId("post");
            post.userId = owner.id;
            post.description = text;
            post.privacy = "public";
            post.dateAdded = store.now();
            // Publish time is set to the same instant as the added time rather than left empty.
            post.datePublish = post.dateAdded;
            store.posts.put(post.id, post);
            return post;
        }
    }

    @Test
    public void listDetailsAndCancel() throws Exception {
        Store.User me = SettingsTest.freshUser("Promoter", "1000000165");
        // The promotion is stored before MainActivity is built, so the settings list sees it on
        // its first fetch.
        Store.Promotion promotion = promoted(me, "Fresh bread every morning");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = SettingsTest.openSettings(main);
        SettingsTest.click(settings, R.id.promoted_posts_lyt);
        Screens.settle(1000);

        // The list is found in the settings fragment's parent manager, while the details page
        // below is a child of the list.
        PromotionPostsFragment list = EditProfileTest.shown(settings.getParentFragmentManager(), PromotionPostsFragment.class);
        RecyclerView rows = list.requireView().findViewById(R.id.promotionsRecycler);
        // Exactly one row, since this fresh user owns only the one promotion.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fresh bread every morning", ((TextView) row.findViewById(R.id.content)).getText().toString());
        // desc shows the status label, and an unset status is expected to read as pending.
        assertEquals(main.getString(R.string.pending), ((TextView) row.findViewById(R.id.desc)).getText().toString());

        row.performClick();
        Screens.settle(1000);
        PromotionDetails details = EditProfileTest.shown(list.getChildFragmentManager(), PromotionDetails.class);
        View page = details.requireView();
        assertEquals(main.getString(R.string.pending), ((TextView) page.findViewById(R.id.statusEt)).getText().toString());
        // price is a String in the store and is compared to the text with no formatting.
        assertEquals(promotion.price, ((TextView) page.findViewById(R.id.priceEt)).getText().toString());
        assertEquals("Fawry", ((TextView) page.findViewById(R.id.paymentMethodEt)).getText().toString());

        page.findViewById(R.id.cancel_promotion).performClick();
        Screens.settle(1000);
        // Checks the store record itself, not only what the page shows.
        assertEquals("2", promotion.status);
        // The same page updates in place: the label switches to canceled and the cancel button is
        // hidden.
        assertEquals(main.getString(R.string.canceled_promotion), ((TextView) page.findViewById(R.id.statusEt)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.cancel_promotion).getVisibility());
    }

    @Test
    public void noPromotionsShowsNoData() throws Exception {
        // Only the call's side effects are needed; this user gets no promotions.
        SettingsTest.freshUser("Quiet", "1000000169");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = SettingsTest.openSettings(main);
        SettingsTest.click(settings, R.id.promoted_posts_lyt);
        Screens.settle(1000);
        PromotionPostsFragment list = EditProfileTest.shown(settings.getParentFragmentManager(), PromotionPostsFragment.class);
        // noData is the empty-state view, expected visible when the list has no rows.
        assertEquals(View.VISIBLE, list.requireView().findViewById(R.id.noData).getVisibility());
    }
}
