/*
 * Caches one LocationModel in the private LocationCached preferences file as a Gson JSON string
 * under a single key; save overwrites it, retrieve parses it back and remove deletes it, each call
 * opening the preferences anew.
 */
package co.ixdevia.itop.data.Local.LocationCached;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class UserLocation {

    public static final String MY_PREFS_NAME = "LocationCached";
    public static final String Model_Key = "UserLocation";

    public static boolean RemoveUserData(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(Model_Key);

        editor.commit();
        // Returns true whatever commit reported.
        return true;

    }

    public static LocationModel RetriveUserData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(Model_Key, null);
        // With nothing saved json is null and Gson returns null, so callers must handle a null
        // location.
        LocationModel location = gson.fromJson(json, LocationModel.class);
        return location;

    }

    public static void SaveUserData(Context context, LocationModel model) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(model);
        editor.putString(Model_Key, json);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }


}
