/*
 * Stores pager pages in two parallel lists that AddFragment keeps the same length. Page i is
 * fragment i and has title i. The order of the AddFragment calls sets the tab order.
 */
package co.ixdevia.itop.ui.suggestedUsers;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> myFragments = new ArrayList<>();
    private List<String> fragmentNames = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void AddFragment (Fragment fragment, String name){
        myFragments.add(fragment);
        fragmentNames.add(name);
    }
    @Override
    public int getCount() {
        // The page count is the number of AddFragment calls; it starts at zero, which means an
        // empty pager.
        return myFragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return myFragments.get(i);
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentNames.get(position);
    }
}
