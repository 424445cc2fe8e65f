/*
 * Robolectric tests of the suggestions screen opened from the world page's suggestions button, and
 * of its phone-contacts tab. `open()` boots and logs in as user "1", and removes any follow of
 * Sara so her Follow button is live. It also registers `PhoneContacts` as the contacts provider,
 * grants READ_CONTACTS, builds MainActivity and clicks through to the suggestions tabs fragment,
 * which it keeps in `tabs`. `row()` scrolls a list one position at a time to find a row by name.
 * The tests cover following, inviting a contact who is not a user, paging by 10, Back after a
 * recreate, and what a new user with an empty feed sees.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.ui.main.MainActivity;
import stub.backend.Store;

/** Suggested users from the home feed's suggestions button, and the phone's contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class SuggestedUsersTest {

    /** The phone's address book: Sara's number (a user) and a neighbour who isn't one. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * The provider needs no setup, so it reports that it was created.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A query on the contacts URI returns two contacts, each marked as having a phone
            // number.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                c.addRow(new Object[]{"1", "Sara Electric", 1});
                c.addRow(new Object[]{"2", "Neighbour", 1});
                return c;
            }
            // Any other query is treated as the phone-number lookup for one contact. `args[0]` is
            // the contact id, and "1" gets Sara's number while every other id gets the
            // neighbour's.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{args[0].equals("1") ? "+20 100 000-0004" : "(012) 3456-789"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by `open()`: the logged-in user.
     */
    private Data me;
    /**
     * Set by `open()`: the store's user named Sara.
     */
    private Store.User sara;
    /**
     * Set by `open()`: the suggestions tabs fragment that is shown.
     */
    private TabsFragmentSuggestions tabs;
    /**
     * Set by `open()`: the activity's controller, which the recreate test uses.
     */
    private ActivityController<MainActivity> controller;

    /** Main with a cached user, then the world tab's suggestions button. */
    private void open() throws Exception {
        Screens.boot();
        me = Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        for (Store.User u : Backend.store.users.values()) if (u.userName.equals("Sara")) sara = u;
        // The follow key has the form "<follower id>><followed id>". Removing it makes the Follow
        // buttons below start from not following.
        Backend.store.follows.remove(me.getId() + ">" + sara.id);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Screens.settle(1500);
        // The world page is position 3 of the main pager.
        Fragment world = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        world.getView().findViewById(R.id.suggestions).performClick();
        Screens.settle(1500);
        List<Fragment> added = world.getChildFragmentManager().getFragments();
        tabs = (TabsFragmentSuggestions) added.get(added.size() - 1);
    }

    /**
     * Rows are only bound once scrolled into view, so each position is scrolled to and laid out
     * before its name is read. The method throws AssertionError if no row has the name.
     */
    private RecyclerView.ViewHolder row(RecyclerView list, String name) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (((TextView) holder.itemView.findViewById(R.id.suggested_user_item_name)).getText().toString().equals(name)) {
                return holder;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void suggestedUsersListedAndFollowed() throws Exception {
        open();
        RecyclerView list = tabs.getView().findViewById(R.id.viewPager).findViewById(R.id.home_recyclerView);
        // Every user except the logged-in one is suggested.
        assertEquals(Backend.store.users.size() - 1, list.getAdapter().getItemCount());
        row(list, "Sara").itemView.findViewById(R.id.suggested_user_item_follow_btn).performClick();
        Screens.settle(1000);
        assertTrue(Backend.store.follows.contains(me.getId() + ">" + sara.id));
    }

    @Test
    public void contactsCheckedFollowedAndInvited() throws Exception {
        open();
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        Screens.settle(1500);
        RecyclerView list = tabs.getView().findViewById(R.id.contact_recycler);

        // Both phone contacts show: Sara, who is a user, and the neighbour, who is not.
        assertEquals(2, list.getAdapter().getItemCount());

        TextView follow = row(list, "Sara").itemView.findViewById(R.id.suggested_user_item_follow_btn);
        assertEquals(tabs.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        Screens.settle(1000);
        assertTrue(Backend.store.follows.contains(me.getId() + ">" + sara.id));

        row(list, "Neighbour").itemView.findViewById(R.id.suggested_user_item_follow_btn).performClick();
        Intent invite = Screens.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, invite.getAction());
        // A contact who is not a user gets an invite to chat instead of a follow. The number
        // "(012) 3456-789" appears under the +20 code, and only the prefix is checked.
        assertTrue(invite.getDataString().startsWith("https://api.whatsapp.com/send?phone=+2012345678"));
    }

    /** Back on the contacts tab of a screen the system recreated (a rotation) closes the suggestions. */
    @Test
    public void recreatedContactsTabGoesBack() throws Exception {
        open();
        ((ViewPager) tabs.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.settle(1500);
        controller.recreate();
        Screens.settle(1500);
        Fragment world = controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        TabsFragmentSuggestions restored = Screens.shown(world, TabsFragmentSuggestions.class);
        // the recreated tab lays a new feed over them, which Back takes away first
        world.getChildFragmentManager().popBackStackImmediate();
        for (Fragment page : restored.getChildFragmentManager().getFragments()) {
            if (page instanceof ContactsUsers) Screens.pressBack(page.getView());
        }
        assertFalse(world.getChildFragmentManager().getFragments().contains(restored));
    }

    /** Suggested users page by 10 as the list scrolls to its end. */
    @Test
    public void suggestedUsersPageOnScroll() throws Exception {
        Screens.boot();
        // Ten extra users take the suggestions beyond one page of 10.
        for (int i = 0; i < 10; i++) Backend.store.addUser("Guest " + i, "finder", "19000000" + i, "", "", "30.1", "31.3");
        open();
        RecyclerView list = tabs.getView().findViewById(R.id.viewPager).findViewById(R.id.home_recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        Screens.layout(list);
        list.scrollBy(0, 100000);
        Screens.settle(1500);
        // After the scroll every user except the logged-in one is listed.
        assertEquals(Backend.store.users.size() - 1, list.getAdapter().getItemCount());
    }

    /** A new user's home feed is empty, so Main shows the providers suggested by service. */
    @Test
    public void newUserSeesSuggestionsByService() throws Exception {
        Screens.boot();
        // A new user follows nobody, so the home feed is empty, and Main shows the suggestions by
        // service in its place.
        Backend.store.addUser("Nour", "finder", "1000000009", "secret9", "", "", "");
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000009", "secret9");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        suggestedusers_fragment byService = Screens.shown(Screens.shown(MainActivity.getHome(main), TabsFragmentSuggestions.class), suggestedusers_fragment.class);
        assertEquals(3, byService.recyclerView.getAdapter().getItemCount()); // Home maintenance: Karim and Sara
    }
}
