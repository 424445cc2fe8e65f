/*
 * Leaves the search people screen on click by popping the top entry from the held fragment's back
 * stack.
 */
package searchpeople;

import android.view.View;

import co.ixdevia.itop.ui.searchPeople.SearchPeopleFragment;

public final class SearchPeopleBackClickListener implements View.OnClickListener {
    public final SearchPeopleFragment fragment;

    public SearchPeopleBackClickListener(SearchPeopleFragment searchPeopleFragment) {
        this.fragment = searchPeopleFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getFragmentManager().popBackStack();
    }
}
