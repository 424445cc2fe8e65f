/*
 * Persists the signed-in user's Data object as Gson JSON under one key in the private MyPrefsFile
 * preferences, separate from the location cache; UserDataRepository wraps these calls and pushes
 * each change to LiveData.
 */
package co.ixdevia.itop.data.Local.UserCached;

import android.content.Context;
import android.content.SharedPreferences;

import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;

import com.google.gson.Gson;

public class UserData {

    public static final String MY_PREFS_NAME = "MyPrefsFile";
    public static final String Model_Key = "UserData";



    public static void RemoveUserData(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(Model_Key) ;
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the removal.
        editor.apply();

    }

    public static Data RetrieveUserData(Context context){
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(Model_Key, null);
        // Null when nothing is stored, because Gson returns null for a null string.
        Data dataModel = gson.fromJson(json, Data.class);
        return dataModel;
    }
    public static void SaveUserData(Context context, Data data){
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(Model_Key, json);
        editor.apply();
    }


}
