/*
 * Drives the edit-profile screen opened from settings, then checks both the stub Store's user and
 * the cached UserData after saving. Each test makes its own user through SettingsTest.freshUser,
 * builds MainActivity and opens settings and then the edit fragment, which sits in the settings
 * fragment's parent manager. The service is chosen through two nested lists in the edit fragment's
 * child manager, and a row is picked with tapRow. Avatars come from JPEG files written with
 * ImageIO and handed to MainActivity as the picker's or camera's result.
 */
package co.ixdevia.itop.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.R;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.main.settings.EditeProfile.EditProfileFragment;
import co.ixdevia.itop.ui.main.settings.EditeProfile.LinearService;
import co.ixdevia.itop.ui.main.settings.EditeProfile.LinearSubServiceFragment;
import stub.backend.Store;

/** Edit profile from the settings tab: name, brief, service (two levels), a new avatar; the cached user follows. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    public static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        // Returns the first fragment of the type in that manager, and fails with AssertionError
        // when none is shown.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The edit profile screen, opened from the settings list. */
    static EditProfileFragment openEdit(settings_fragment settings) throws Exception {
        SettingsTest.click(settings, R.id.editprofile_lyt);
        Screens.settle(1000);
        // The edit screen replaces settings in the same manager, so it is looked up in the
        // settings fragment's parent manager.
        return shown(settings.getParentFragmentManager(), EditProfileFragment.class);
    }

    static void tapRow(Fragment list, int position) throws Exception {
        // The row must already be bound, or findViewHolderForAdapterPosition gives null and the
        // click throws; the settle lets the tap's work run.
        RecyclerView recycler = list.requireView().findViewById(R.id.recycler);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle(500);
    }

    @Test
    public void editNameBriefServiceAndAvatar() throws Exception {
        // The returned record is the stub's own user object, so the asserts below read what was
        // saved.
        Store.User me = SettingsTest.freshUser("Editor", "1000000164");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = SettingsTest.openSettings(main);
        EditProfileFragment edit = openEdit(settings);
        assertEquals("Editor", edit.fullname.getText().toString());

        edit.fullname.setText("Edited Name");
        edit.bio.setText("Electrician and plumber");

        SettingsTest.click(edit, R.id.changeService);
        Screens.settle(1000);
        // Row 0 of the first list opens its sub-services; row 0 of those sets the form's service
        // text.
        tapRow(shown(edit.getChildFragmentManager(), LinearService.class), 0);   // Home maintenance
        Screens.settle(1000);
        tapRow(shown(edit.getChildFragmentManager(), LinearSubServiceFragment.class), 0);   // Plumbing
        assertEquals("Plumbing", edit.service.getText().toString());

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        // A 32 by 32 JPEG in the cache directory, returned as the gallery pick.
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsTest.click(edit, R.id.chooseImg);
        SettingsTest.click(edit, R.id.capturefromgallery_txt);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The gallery choice must start an ACTION_GET_CONTENT request, answered with the file's
        // URI.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Screens.settle(300);

        SettingsTest.click(edit, R.id.save);
        // A longer settle covers the avatar upload and the profile save.
        Screens.settle(3000);
        Data cached = UserData.RetrieveUserData(main);
        assertEquals("Edited Name", cached.getUserName());
        assertEquals("Electrician and plumber", cached.getBrief());
        // Picking a service makes the cached user a "provider".
        assertEquals("provider", cached.getUserType());
        String plumbing = null;
        // The expected id is looked up by English service name, so the check does not depend on
        // how the stub numbers services.
        for (Store.Service s : Backend.store.services.values()) if (s.nameEn.equals("Plumbing")) plumbing = s.id;
        assertEquals(plumbing, cached.getServiceId());
        assertEquals("Edited Name", me.userName);
        assertEquals(plumbing, me.serviceId);
        assertNotNull(me.avatar);
        assertEquals(me.avatar, cached.getAvatar());
        // The avatar file must be stored under "avatars/" + the saved avatar name.
        assertTrue(Backend.store.uploads.containsKey("avatars/" + me.avatar));
    }

    @Test
    public void shortOrTakenNameIsRefused() throws Exception {
        Store.User me = SettingsTest.freshUser("Keeper", "1000000167");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = SettingsTest.openSettings(main);
        EditProfileFragment edit = openEdit(settings);

        // Two characters is under the three-character minimum: the error is shown and nothing is
        // sent.
        edit.fullname.setText("Al");
        SettingsTest.click(edit, R.id.save);
        assertEquals(main.getString(R.string.name_cant_be_less_three), edit.nameCodeError.getText().toString());

        // Already used by another stub user, so the server's refusal shows the nameExist toast,
        // and both the store and the cache keep the old name.
        edit.fullname.setText("Mona");
        SettingsTest.click(edit, R.id.save);
        Screens.settle(1000);
        assertEquals(main.getString(R.string.nameExist), ShadowToast.getTextOfLatestToast());
        assertEquals("Keeper", me.userName);
        assertEquals("Keeper", UserData.RetrieveUserData(main).getUserName());
    }

    /** The camera writes to the file it was given and returns no data: that photo is the new avatar. */
    @Test
    public void cameraPhotoIsTheNewAvatar() throws Exception {
        Store.User me = SettingsTest.freshUser("Snapper", "1000000171");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = SettingsTest.openSettings(main);
        EditProfileFragment edit = openEdit(settings);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingsTest.click(edit, R.id.chooseImg);
        SettingsTest.click(edit, R.id.capturefromcamera_txt);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Written after the camera intent is started and before the result, at the file in the
        // files directory that the screen reads.
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", new File(main.getFilesDir(), "iTopPp.jpg"));
        // The result carries no data intent, so the screen has to use the file it gave the camera.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Screens.settle(300);

        SettingsTest.click(edit, R.id.save);
        Screens.settle(3000);
        assertNotNull(me.avatar);
        assertEquals(me.avatar, UserData.RetrieveUserData(main).getAvatar());
        assertTrue(Backend.store.uploads.containsKey("avatars/" + me.avatar));
    }

    /** Saved with the profile not loaded (opened offline, country picked), then left before the answer. */
    @Test
    public void saveWithNoLoadedProfileAndLeaveBeforeTheAnswer() throws Exception {
        Store.User me = SettingsTest.freshUser("Offline", "1000000172");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings_fragment settings = SettingsTest.openSettings(main);
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // No active network while the edit screen opens, so the profile is not loaded; the network
        // is restored before saving.
        shadowOf(network).setActiveNetworkInfo(null);
        EditProfileFragment edit = openEdit(settings);
        shadowOf(network).setActiveNetworkInfo(online);
        edit.countryName.performClick();
        ShadowActivity.IntentForResult country = shadowOf(main).getNextStartedActivityForResult();
        // The country picker answers with a dial code and country code, as the screen expects.
        shadowOf(main).receiveResult(country.intent, Activity.RESULT_OK, new Intent().putExtra("dial_code", "+20").putExtra("code", "EG"));
        edit.fullname.setText("Back Online");
        edit.phone.setText("1000000172");

        edit.requireView().findViewById(R.id.save).performClick();
        // Leaves the edit screen right after the click, so the save's answer arrives with the
        // screen gone.
        settings.getParentFragmentManager().popBackStackImmediate();
        Screens.settle(2000);
        // The save still goes through and reaches both the store and the cached user.
        assertEquals("Back Online", me.userName);
        assertEquals("Back Online", UserData.RetrieveUserData(main).getUserName());
    }

    /** The service picker recreated by the system (a rotation) still sets the chosen service on the form. */
    @Test
    public void recreatedServicePickerSetsTheService() throws Exception {
        SettingsTest.freshUser("Turner", "1000000173");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settings_fragment settings = SettingsTest.openSettings(controller.get());
        EditProfileFragment edit = openEdit(settings);
        SettingsTest.click(edit, R.id.changeService);
        Screens.settle(1000);
        tapRow(shown(edit.getChildFragmentManager(), LinearService.class), 0);   // Home maintenance
        // Recreated after the first list is tapped, so the sub-service list has to be restored by
        // the system.
        controller.recreate();
        Screens.settle(1500);
        // Settings is looked up again on the new activity, and the restored edit screen is found
        // in its parent manager.
        settings = SettingsTest.openSettings(controller.get());
        edit = shown(settings.getParentFragmentManager(), EditProfileFragment.class);
        tapRow(shown(edit.getChildFragmentManager(), LinearSubServiceFragment.class), 0);   // Plumbing
        assertEquals("Plumbing", edit.service.getText().toString());
    }
}
