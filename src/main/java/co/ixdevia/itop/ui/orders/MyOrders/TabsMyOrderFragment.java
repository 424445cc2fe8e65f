/*
 * Hosts two pages, myorders_fragment and AcceptedOrders, in a swipeable tab strip under a title
 * and a back button. Both pages are built with this fragment as their Contractor and share the
 * communicator passed in, so their Back handling comes here and their order taps go to the host.
 */
package co.ixdevia.itop.ui.orders.MyOrders;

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
import co.ixdevia.itop.ui.suggestedUsers.Contractor;
import co.ixdevia.itop.ui.suggestedUsers.ViewPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class TabsMyOrderFragment extends Fragment implements Contractor {

    @BindView(R.id.title)
    public TextView title;
    private myorders_fragment.Communicator communicator;
    public TabsMyOrderFragment(){
    }
    public TabsMyOrderFragment(myorders_fragment.Communicator communicator){
        this.communicator=communicator;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs_my_order, container, false);
        ButterKnife.bind(this, view);

        title.setText(R.string.myorders);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        SetupViewPager(viewPager);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Tabs take their labels from the adapter's page titles, so the pager must have its
        // adapter before this call.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    public void SetupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the pages children of this fragment, which lets a
        // recreated AcceptedOrders find it through getParentFragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.AddFragment(new myorders_fragment(this,communicator), getString(R.string.myorders));
        adapter.AddFragment(new AcceptedOrders(this,communicator), getString(R.string.accepted_orders));
        viewPager.setAdapter(adapter);
    }
    @OnClick(R.id.backbtn)
    public void backbtn(){back();}
    @Override
    public void back() {
        getFragmentManager().popBackStack();
    }
}
