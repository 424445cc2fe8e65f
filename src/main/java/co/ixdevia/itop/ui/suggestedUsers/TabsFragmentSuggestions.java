/*
 * Hosts a two-tab ViewPager of user suggestions with a back button and a fixed title. The first
 * tab is AllUsersFragment when allUsers is true, and suggestedusers_fragment otherwise; the second
 * tab is ContactsUsers. Each page receives this fragment as its Contractor and shares the same
 * Communicator. onCreateView binds the views, sets the title, fills the pager and then links the
 * TabLayout to it.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.itop.R;
import co.ixdevia.itop.ui.main.home.HomePostsFragment;

import com.google.android.material.tabs.TabLayout;

public class TabsFragmentSuggestions extends Fragment implements Contractor {
    @BindView(R.id.title)
    public TextView title;
    /**
     * Decides which fragment fills the first tab.
     */
    private boolean allUsers = false;
    private HomePostsFragment.Communicator communicator;

    public TabsFragmentSuggestions(HomePostsFragment.Communicator communicator, boolean allusers) {
        this.communicator = communicator;
        this.allUsers = allusers;
    }

    public void SetupViewPager(ViewPager mViewPager) {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ViewPagerAdapter ePagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        if (allUsers) {
            ePagerAdapter.AddFragment(new AllUsersFragment(this, communicator), getString(R.string.nearby_users));
        } else {
            ePagerAdapter.AddFragment(new suggestedusers_fragment(this, communicator), getString(R.string.nearby_users));
        }
        ePagerAdapter.AddFragment(new ContactsUsers(this, communicator), getString(R.string.contacts));
        mViewPager.setAdapter(ePagerAdapter);
    }

    @Override
    public void back() {
        // Does the same as the back button: it pops the parent manager's back stack.
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.backbtn)
    public void backbtn() {
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        ButterKnife.bind(this, view);
        title.setText(R.string.suggestion_to_follow);
        ViewPager ViewPager = view.findViewById(R.id.viewPager);
        SetupViewPager(ViewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Runs after the adapter is set, so the tab labels come from getPageTitle.
        tabLayout.setupWithViewPager(ViewPager);
        return view;
    }

    /**
     * The no-argument constructor is what Android uses to recreate a fragment; on that path
     * communicator stays null and allUsers stays false.
     */
    public TabsFragmentSuggestions() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
