/*
 * Hosts the home tab as a stack of child fragments in R.id.container: on its first view creation
 * it shows the posts list, or, when the launching intent carries a notification_type extra, opens
 * what that notification points at instead. Navigation callbacks from the posts list, post
 * details, profile and member-list screens each add a new child fragment on top and push it on the
 * back stack. Most of them go through fragmentManager, which handleHome sets, so they rely on
 * onViewCreated having run first. After a notification launch, a back stack listener adds the
 * posts list later. Activity results with request code 11 put a new post at the head of the list.
 */
package co.ixdevia.itop.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.Chat.Conversation;
import co.ixdevia.itop.data.Remote.Models.Posts.Datum;
import co.ixdevia.itop.ui.chat.ChatsFragment;
import co.ixdevia.itop.ui.main.profile.ProfileFragment;
import co.ixdevia.itop.ui.main.settings.AllPagesDetails.AllPagesDetails;
import co.ixdevia.itop.ui.postDetails.post_details;
import co.ixdevia.itop.ui.promotion.PromotionDetails;
import co.ixdevia.itop.ui.reportMemberList.report_membe_list_fragment;
import co.ixdevia.itop.ui.share.ShareActivity;
import co.ixdevia.itop.ui.suggestedUsers.TabsFragmentSuggestions;
import co.ixdevia.itop.utilities.Utilities;

public class HomeFragment extends Fragment implements HomePostsFragment.Communicator, post_details.Communicator, report_membe_list_fragment.Communicator {

    /**
     * The child fragment manager, assigned in handleHome; null until then.
     */
    private FragmentManager fragmentManager;

    /**
     * Set when the intent carried a notification_type; tells the back stack listener to add the
     * posts list once, after which it is cleared.
     */
    private boolean isFromNotification = false;
    private HomePostsFragment homePostsFragment;
    private Intent intent = null;
    private HomeContractor homeContractor;
    /**
     * Feed type handed to HomePostsFragment; stays 0 when built through the one-argument or empty
     * constructor and no arguments exist.
     */
    private int type;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * The intent and contractor are held only in fields; the type is kept in the arguments too, so
     * a fragment recreated through the empty constructor keeps its feed and takes its activity as
     * the contractor in onViewCreated.
     */
    public HomeFragment(Intent intent, HomeContractor homeContractor, int type) {
        this.intent = intent;
        this.homeContractor = homeContractor;
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Sets no arguments, so a later onViewCreated leaves type at its field value.
     */
    public HomeFragment(HomeContractor homeContractor) {
        this.homeContractor = homeContractor;
    }


    /**
     * Opens the chat screen over the current one for a conversation assembled from notification
     * extras.
     */
    private void goMessaging(Conversation conversation) {
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new ChatsFragment(true, conversation);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();

    }

    private void handleHome() {


        fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();


        // The notification_type value picks the first screen; a value matching none of these
        // branches adds no fragment here.
        if (intent != null && intent.hasExtra("notification_type")) {
            isFromNotification = true;
            if (intent.getStringExtra("notification_type").equals("admin_notification") || intent.getStringExtra("notification_type").equals("activePromotion") || intent.getStringExtra("notification_type").equals("cancelPromotion") || intent.getStringExtra("notification_type").equals("finishPromotion")) {
                // Admin and promotion notifications open a separate activity with the body text;
                // nothing is added to the container.
                Intent intent1 = new Intent(getActivity(), AllPagesDetails.class);
                intent1.putExtra("desc", intent.getStringExtra("body"));
                startActivity(intent1);
            } else if (intent.getStringExtra("notification_type").equals("post")) {
                Log.d("SLAM", "onViewCreated: " + intent.getStringExtra("url"));
                showPostDetails(intent.getStringExtra("url"), 0);
            } else if (intent.getStringExtra("notification_type").equals("following")) {
                goToProfile(intent.getStringExtra("user_id"));
            } else if (intent.getStringExtra("notification_type").equals("message")) {

                // The extras map across fields: the conversation id comes from the url extra, its
                // url from post_id and its type from order_title.
                Conversation conversation = new Conversation();
                conversation.setAvatar(intent.getStringExtra("avatar"));
                conversation.setUserName(intent.getStringExtra("user_name"));
                conversation.setTo(intent.getStringExtra("user_id"));
                conversation.setId(intent.getStringExtra("url"));
                conversation.setUrl(intent.getStringExtra("post_id"));
                conversation.setConversationType(intent.getStringExtra("order_title"));
                goMessaging(conversation);
            }
        } else {
            // Normal launch: the list becomes the first child, so once the commit runs the back
            // stack count is 1.
            fragmentTransaction.add(R.id.container, homePostsFragment);
            fragmentTransaction.addToBackStack(homePostsFragment.getTag());
            fragmentTransaction.commit();

        }

    }

    /**
     * Adds the homePostsFragment field, so goScrollToTop and addToFirst reach the list that is
     * shown.
     */
    private void handleNotificationScenario() {
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = homePostsFragment;
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        // Commit throws IllegalStateException once the fragment's state is saved; here it is
        // logged and the list is not added.
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSuggestedUser() {

        FragmentTransaction fragmentTransaction;
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Uses getChildFragmentManager directly, the same manager that fragmentManager holds after
        // handleHome.
        Fragment fragment = new TabsFragmentSuggestions(this, false);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();

    }

    /**
     * Any exception is swallowed, including the NullPointerException raised when the list has not
     * been created yet.
     */
    public void goScrollToTop() {
        try {
            homePostsFragment.scrollToTop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goToProfile(String userID) {
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        // Passes this as the profile's communicator, so its navigation comes back through these
        // methods.
        Fragment fragment = new ProfileFragment(userID, this);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        // A failed commit is dropped without logging, so the profile simply does not open.
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
        }

    }

    @Override
    public void navigateToPromotion(String promotionId) {
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new PromotionDetails(promotionId);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only request code 11 with RESULT_OK and an addedpost extra inserts the returned Datum at
        // the top of the list.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK && data.hasExtra("addedpost")) {
                Datum datum = data.getParcelableExtra("addedpost");
                homePostsFragment.addToFirst(datum);

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Utilities.setLayoutDirection(view);
        // Falls back to the current field value when the key is absent.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        if (homeContractor == null && getActivity() instanceof HomeContractor) {
            homeContractor = (HomeContractor) getActivity();
        }
        // Built once; the child manager keeps the list across view recreation.
        if (homePostsFragment == null) {
            // The null check limits this to the first view creation; the child manager already
            // holds the list on later ones.
            homePostsFragment = new HomePostsFragment(this, this, type);


            handleHome();
            // Listens on the child back stack; example: a post notification adds post_details
            // (count 1, no action), pressing back empties it (count 0), so the list is added and
            // the flag cleared.
            fragmentManager.addOnBackStackChangedListener(() -> {
                if (fragmentManager.getBackStackEntryCount() != 1) {
                    if (isFromNotification) {
                        handleNotificationScenario();
                        isFromNotification = false;
                    }
                }
            });
        }


    }

    @Override
    public void sharePost(Datum datum) {
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        // The cast selects the Parcelable overload of putExtra and throws ClassCastException if
        // Datum does not implement Parcelable.
        intent.putExtra("media_object", (Parcelable) datum);
        intent.putExtra("isPost", true);
        startActivity(intent);
    }

    @Override
    public void showPostDetails(String postID, int commentId) {
        Log.d("SLAM", "showPostDetails:   bbssb " + postID);
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        // Only the id goes to the details screen; the notification path passes comment id 0.
        Fragment fragment = new post_details(postID, this, commentId);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public void showPostsTypeHint() {
        try {
            // Passes the contractor along; exceptions, such as a list not yet created, are only
            // printed.
            homePostsFragment.showPostsTypeHint(homeContractor);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void reportMemberLis(String userName, String userID, String listTitle) {
        // Both communicator method names lead to the same member-list screen.
        reportMemberList(userName, userID, listTitle);
    }

    @Override
    public void reportMemberList(String userName, String userID, String listTitle) {
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment takes the user id before the name, the reverse order of this method's
        // parameters.
        Fragment fragment = new report_membe_list_fragment(userID, userName, this, listTitle);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
        }


    }

    @Override
    public void showPostDetails(Datum datum, int commentId) {
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new post_details(datum.getId(), this, commentId);
        Bundle args = new Bundle();
        // Besides the id, the whole Datum goes in the arguments under obj_parcelable, with
        // isSerializable set to false.
        args.putParcelable("obj_parcelable", datum);
        args.putBoolean("isSerializable", false);
        fragment.setArguments(args);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show_profile(String userID) {
        // Same profile navigation as goToProfile, reached through the other communicator
        // interface.
        goToProfile(userID);
    }


}
