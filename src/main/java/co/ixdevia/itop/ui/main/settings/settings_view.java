/*
 * Acts as the navigator for the settings tab. settings_fragment and every screen it leads to
 * report user actions through the callback interfaces implemented here, and each action opens a
 * new fragment in this fragment's child FragmentManager. Screens are stacked in R.id.container,
 * each with its own back stack entry, so going back pops to the screen below with its state kept.
 * The fragmentManager field is set in onViewCreated and has to be set before any callback opens a
 * screen.
 */
package co.ixdevia.itop.ui.main.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Local.UserCached.UserData;
import co.ixdevia.itop.data.Remote.Models.Order.MyOrders.Datum;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.main.settings.EditeProfile.EditProfileFragment;
import co.ixdevia.itop.ui.notifications.NotificationsAdapter;
import co.ixdevia.itop.ui.notifications.NotificationsFragment;
import co.ixdevia.itop.ui.orders.MyOrders.TabsMyOrderFragment;
import co.ixdevia.itop.ui.orders.MyOrders.myorders_fragment;
import co.ixdevia.itop.ui.orders.OrderDetails.order_details_fragment;
import co.ixdevia.itop.ui.orders.orders_fagment;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.promotion.PromotionPostsFragment;
import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.utilities.Utilities;

/**
 * MainActivity's settings tab. Hosts settings_fragment in a child back stack in R.id.container and
 * adds every screen opened from settings (notifications, profile, orders, promotions, post
 * details, member lists) on top of it.
 */
public class settings_view extends Fragment implements SettingsContractor, post_details.Communicator,
        NotificationsAdapter.Communication, report_membe_list_fragment.Communicator,
        orders_fagment.Communicator, myorders_fragment.Communicator, order_details_fragment.Communicator {

    private FragmentManager fragmentManager;
    /**
     * The my-orders tab host opened most recently, kept so deleteOrder can reach its order lists;
     * it is null until myOrderClicked runs.
     */
    private TabsMyOrderFragment tabsMyOrderFragment;

    public settings_view() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utilities.setLayoutDirection(view);

        fragmentManager = getChildFragmentManager();
        // After recreation the child manager restores its own fragments, so a fragment already in
        // the container means the stack is back and settings_fragment must not be added a second
        // time.
        if (fragmentManager.findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new settings_fragment(this);
        // The first screen goes on the back stack too, so popping that entry removes
        // settings_fragment and leaves the container empty.
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }

    private void open(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add, not replace: the screens below stay attached and keep their state while the new one
        // covers them.
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        // commit throws IllegalStateException once the host's state has been saved; the exception
        // is only printed, so in that case the screen is not opened.
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * SettingsContractor
     **/

    @Override
    public void getMyNotificationS() {
        open(new NotificationsFragment(this));
    }

    @Override
    public void editeMyProfile() {
        open(new EditProfileFragment());
    }

    @Override
    public void customersOrders() {
        open(new orders_fagment(this));
    }

    @Override
    public void openMyProfile() {
        // The user's own id is read from the locally cached UserData, so this opens the same
        // profile screen that goToProfile opens for any id.
        open(new ProfileFragment(UserData.RetrieveUserData(requireContext()).getId(), this));
    }

    @Override
    public void myOrderClicked() {
        tabsMyOrderFragment = new TabsMyOrderFragment(this);
        open(tabsMyOrderFragment);
    }

    @Override
    public void promotedPosts() {
        open(new PromotionPostsFragment());
    }

    /**
     * Orders
     **/

    @Override
    public void customerOrderDetails(Datum datum) {
        // customerOrderDetails and orderDetails open the same screen and differ only in the last
        // flag, which is false here and true in orderDetails.
        open(new order_details_fragment(this, datum, false));
    }

    @Override
    public void orderDetails(Datum datum) {
        open(new order_details_fragment(this, datum, true));
    }

    @Override
    public void navigatetoProfile(String userid) {
        goToProfile(userid);
    }

    /**
     * A deleted order is dropped from the my-orders tab it was opened from.
     */
    @Override
    public void deleteOrder(Datum datum) {
        // The tab host may never have been opened, or may already be popped; only while it is
        // still added are its child myorders_fragment pages told to remove the order, and each
        // page gets the same datum.
        if (tabsMyOrderFragment != null && tabsMyOrderFragment.isAdded()) {
            for (Fragment fragment : tabsMyOrderFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof myorders_fragment) {
                    ((myorders_fragment) fragment).deleteOrder(datum);
                }
            }
        }
    }

    /**
     * Posts, profiles and member lists
     **/

    @Override
    public void getPostDetails(String id, boolean isComment, int commentIndex) {
        // Only the id and commentIndex reach post_details; isComment is not passed on.
        open(new post_details(id, this, commentIndex));
    }

    @Override
    public void goToProfile(String id) {
        open(new ProfileFragment(id, this));
    }

    @Override
    public void show_profile(String userId) {
        goToProfile(userId);
    }

    @Override
    public void followUser(String id) {

    }

    /**
     * Forwards its arguments unchanged to reportMemberList.
     */
    public void reportMemberLis(String nodeId, String type, String isOn) {
        reportMemberList(nodeId, type, isOn);
    }

    @Override
    public void reportMemberList(String nodeId, String type, String isOn) {
        open(new report_membe_list_fragment(type, nodeId, this, isOn));
    }

    @Override
    public void sharePost(co.ixdevia.itop.data.Remote.Models.Posts.Datum post) {
        // The post goes to ShareActivity as the "media_object" extra, with isPost set to true.
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        intent.putExtra("media_object", post);
        intent.putExtra("isPost", true);
        startActivity(intent);
    }
}
