/*
 * Mirrors the cached user in one shared MutableLiveData: each save, removal or read goes through
 * UserData to preferences and then sets the LiveData, so every observer of the singleton sees the
 * change.
 */
package co.ixdevia.itop.data.Local.UserCached;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;

public class UserDataRepository {

    private static UserDataRepository instance;
    private MutableLiveData<Data> mutableLiveData;

    public UserDataRepository() {
        this.mutableLiveData = new MutableLiveData<>();
    }

    public static UserDataRepository getInstance() {
        if (instance == null) {
            instance = new UserDataRepository();
        }

        return instance;
    }

    public void RemoveUserData(Context context){
        UserData.RemoveUserData(context);
        // setValue must run on the main thread; null tells observers the user is gone.
        mutableLiveData.setValue(null);

    }
    public void SaveUserData(Context context,Data data ){
        UserData.SaveUserData(context,data);
        mutableLiveData.setValue(data);

    }

    public MutableLiveData<Data> getMutableLiveData(Context context) {
        Data data =UserData.RetrieveUserData(context);
        // Reloads from preferences and re-emits on every call, even if the value is unchanged.
        mutableLiveData.setValue(data);
        return mutableLiveData;
    }
}
