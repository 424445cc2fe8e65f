/*
 * Gives a screen the repository's user LiveData; init must be called before any other method, and
 * it stores the context that the save and remove calls pass down.
 */
package co.ixdevia.itop.data.Local.UserCached;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.itop.data.Remote.Models.Authintication.Authintication.SignIn.Data;

public class UserDataViewModel extends ViewModel {

    public UserDataRepository repository;
    public MutableLiveData<Data> userDataLiveData;
    public Context context;

    /**
     * Null until init has run.
     */
    public LiveData<Data> getUserData() {
        return userDataLiveData;
    }

    public void init(Context context) {
        // The context is replaced on every call, even when the early return below skips
        // re-initialising.
        this.context = context;
        if (repository != null) {
            Log.e("init", "!=null ");

            return;
        }
        Log.e("init", "=null ");

        repository = UserDataRepository.getInstance();
        userDataLiveData = repository.getMutableLiveData(context);

    }

    public void removeUserData() {
      repository.RemoveUserData(context);
    }
    public void saveUserData(Data data) {
        repository.SaveUserData(context,data);
    }
}
