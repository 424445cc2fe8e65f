/*
 * Tests the settings tab of MainActivity and provides helpers that other settings tests use.
 * freshUser seeds a new user in the stub store and logs in as it. openSettings selects tab 0 and
 * finds the settings_fragment nested inside settings_view's child fragment manager. click taps a
 * view and lets the looper settle, and latestDialog returns the last shown dialog. Each test calls
 * freshUser, or boot and login, before building MainActivity and then calls openSettings, because
 * openSettings also empties the started-activity queue so that later checks see only what the
 * tapped control started.
 */
package co.ixdevia.itop.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;


import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.ui.auth.LoginActivity;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.settings.EditeProfile.EditProfileFragment;
import co.ixdevia.itop.utilities.LocalizationHelper;
import stub.backend.Store;

/** The settings tab (tab 0) of MainActivity with a cached user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void restoreLocale() {
        // Resets the JVM default locale to US after every test, so a language switch made by one
        // test cannot carry into the next.
        Locale.setDefault(Locale.US);
    }


    /**
     * Gives each test its own user whose flags it can change without touching the shared seed
     * users. Fields are filled and the user is put into users while the store's monitor is held,
     * so the id from nextId and the insert happen together. The password comes from the mobile
     * number, for example 1000000161 gives pw1000000161, and login then uses that value.
     */
    public static Store.User freshUser(String name, String mobile) throws Exception {
        Screens.boot();
        Store store = Backend.store;
        Store.User u = new Store.User();
        synchronized (store) {
            u.id = store.nextId("user");
            u.userName = name;
            u.userType = "finder";
            u.dialCode = "+20";
            u.code = "EG";
            u.mobile = mobile;
            u.password = "pw" + mobile;
            u.token = store.newToken();
            u.dateAdded = store.now();
            store.users.put(u.id, u);
        }
        Backend.login(RuntimeEnvironment.getApplication(), "+20", mobile, u.password);
        return u;
    }

    /** MainActivity as SplashActivity opens it, then a tap on the settings tab. */
    public static settings_fragment openSettings(MainActivity main) throws Exception {
        // The first settle lets MainActivity finish its startup work before the tab is selected.
        Screens.settle(500);
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(0).select();
        Screens.settle(1000);
        // Draining after the tab switch also catches anything started while the tab was loading.
        drainStarted();
        // settings_fragment sits in the child manager of settings_view, not in the activity's own
        // manager, so both levels are searched and the first match is returned.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof settings_view) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof settings_fragment) return (settings_fragment) f;
                }
            }
        }
        throw new AssertionError("settings_fragment is not shown");
    }

    /** What Main started on its own (the location permission request) is not ours to follow. */
    public static void drainStarted() {
        // The loop body is empty on purpose: getNextStartedActivity removes the intent it returns,
        // so calling it until it gives null empties the queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    public static void click(Fragment fragment, int id) throws Exception {
        fragment.requireView().findViewById(id).performClick();
        Screens.settle(300);
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void togglesShareLanguageAndLogout() throws Exception {
        Store.User me = freshUser("Toggler", "1000000161");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = openSettings(main);

        // Each tap turns one switch off. The stub then holds the string "false" for all three
        // flags, and the cached user reflects the phone-number flag.
        click(settings, R.id.show_my_phone_number_switchbtn);
        click(settings, R.id.receive_messages_switchbtn);
        click(settings, R.id.show_my_location_switchbtn);
        Screens.settle(1000);
        assertEquals("false", me.openMobile);
        assertEquals("false", me.openChat);
        assertEquals("false", me.openLocation);
        assertEquals("false", UserData.RetrieveUserData(main).getOpenMobile());

        click(settings, R.id.sendtosocial);
        // Sharing goes through a chooser, so the real share intent is read from its EXTRA_INTENT.
        Intent chooser = Screens.awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.example/android"));

        click(settings, R.id.logout_lyt);
        // Confirming logout opens LoginActivity, clears the cached user and finishes MainActivity.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Screens.awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(UserData.RetrieveUserData(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void languageDialogSwitchesToArabic() throws Exception {
        freshUser("Linguist", "1000000162");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = openSettings(main);
        click(settings, R.id.showChangeLanguageDialog);
        // Item 1 of the language list is the one that sets the language to "ar".
        latestDialog().getListView().performItemClick(null, 1, 1);
        Screens.settle(500);
        assertEquals("ar", LocalizationHelper.getLanguage(main));

        // Main starts afresh in Arabic: the app's own labels are Arabic and each tab's page is there once.
        MainActivity arabic = (MainActivity) Screens.open(Screens.awaitStarted());
        settings = openSettings(arabic);
        // These Arabic strings are compared exactly, so changing the Arabic resources breaks these
        // assertions.
        assertEquals("الإعدادات", ((ViewPager) arabic.findViewById(R.id.view_pager)).getAdapter().getPageTitle(0).toString());
        assertEquals("استقبال الرسائل", ((TextView) settings.requireView().findViewById(R.id.receive_messages_switchbtn)).getText().toString());
        // For every tab, each child fragment's class must appear exactly once, so restarting in
        // Arabic does not stack a second copy of any page. The failure message names the
        // duplicated fragment.
        for (Fragment tab : arabic.getSupportFragmentManager().getFragments()) {
            List<Fragment> pages = tab.getChildFragmentManager().getFragments();
            for (Fragment page : pages) {
                assertEquals(page.toString(), 1, pages.stream().filter(other -> other.getClass() == page.getClass()).count());
            }
        }
    }

    @Test
    public void recreatedTabShowsOneSettingsThatOpensEditProfile() throws Exception {
        freshUser("Rotator", "1000000170");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openSettings(controller.get());
        // recreate destroys and rebuilds the activity with its saved fragments. The test then
        // requires exactly one restored settings_fragment whose buttons still work.
        controller.recreate();
        settings_fragment settings = openSettings(controller.get());
        Fragment tab = settings.getParentFragment();
        assertEquals(1, tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof settings_fragment).count());
        click(settings, R.id.editprofile_lyt);
        Screens.shown(tab, EditProfileFragment.class);
    }

    @Test
    public void deleteAccountRemovesTheUser() throws Exception {
        Store.User me = freshUser("Leaver", "1000000163");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = openSettings(main);
        click(settings, R.id.delete_account_lyt);
        // Confirming deletion removes the user from the stub's users map, clears the cache and
        // returns to LoginActivity.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Screens.awaitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Backend.store.users.containsKey(me.id));
        assertNull(UserData.RetrieveUserData(main));
    }
}
