/*
 * Logs every key that reaches the view, then pops the search people fragment's back stack when the
 * back key is released.
 */
package searchpeople;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import co.ixdevia.itop.ui.searchPeople.SearchPeopleFragment;

public final class SearchPeopleBackKeyListener implements View.OnKeyListener {
    public final SearchPeopleFragment fragment;

    public SearchPeopleBackKeyListener(SearchPeopleFragment searchPeopleFragment) {
        this.fragment = searchPeopleFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The log runs before the check, so down events and non-back keys are recorded too.
        Log.d("MAS", "keyCode:search " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            fragment.getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
