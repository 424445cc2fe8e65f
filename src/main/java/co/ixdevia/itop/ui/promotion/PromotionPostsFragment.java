/*
 * Shows the user's promoted posts in a paged list and opens a post's details in a child container.
 * Pages are requested from the presenter by offset, first on view creation and then whenever a
 * downward scroll reaches the end; the presenter answers through setPosts or postsFailed. setPosts
 * creates the adapter for the first page, appends later pages and moves the offset by 7, and an
 * empty page stops further loading. When the child back stack empties, as after leaving a details
 * screen, the list is cleared and reloaded from offset 0.
 */
package co.ixdevia.itop.ui.promotion;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.itop.R;
import co.ixdevia.itop.data.Remote.Models.PromotedPosts.Datum;
import co.ixdevia.itop.utilities.Utilities;

import app.common.helpers.JsonHelper;

import promotion.PromotionPostsBackClickListener;
import promotion.PromotionPostsBackKeyListener;
import promotion.PromotionPostsKeyListener;

import java.util.List;
import java.util.Objects;

public class PromotionPostsFragment extends Fragment implements PromotionContractor.PromotedPostsView {
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * loading stays true while more pages may exist; it turns false after an empty page or a null
     * answer and is set true again on reload.
     */
    private boolean loading = true;
    /**
     * start is the offset of the next page to request; it begins at 0 and grows by 7 for each
     * non-empty page.
     */
    private int start = 0;
    /**
     * requesting is true while a scroll-triggered page request has not yet been answered.
     */
    private boolean requesting = false;
    private PromotedPostsAdapter promotedPostsAdapter;
    private TextView noData;
    private PromotionContractor.presenter presenter;
    private FragmentManager child, fragmentManager;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public PromotionPostsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_posts, container, false);
        recyclerView = view.findViewById(R.id.promotionsRecycler);
        ImageView backButton = view.findViewById(R.id.backbtn);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        noData = view.findViewById(R.id.noData);
        presenter = new PromotionPresenter(this, getActivity());
        //request the posts for the first time
        if (Utilities.checkNetworkConnection(Objects.requireNonNull(getActivity())))
            presenter.getPromotedPosts(start);
        else
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();

        backButton.setOnClickListener(new PromotionPostsBackClickListener(this));
        //we add on scroll listener to request more posts from the server when the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end, so upward scrolls and passes with a dy
                // of 0 are ignored.
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The end is reached when the first visible position plus the visible count
                    // reaches the total, for example 3 + 4 >= 7. No new request is sent while
                    // one is still in flight.
                    if (loading && !requesting && (visibleItemCount + firstVisibleItemPosition >= totalItemCount)) {
                        if (Utilities.checkNetworkConnection(Objects.requireNonNull(getActivity()))) {
                            // The flag is set before the request so that further scroll events
                            // during the wait do not send the same page again; setPosts and
                            // postsFailed clear it.
                            requesting = true;
                            presenter.getPromotedPosts(start);
                        } else
                            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });



        fragmentManager = getParentFragmentManager();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new PromotionPostsBackKeyListener(this));
        // To handle the back key again after the parent back stack changes
        backStackListener = () -> {
            Log.d("MAS", "onBackStackChanged: back stack ");
            JsonHelper.logBackStack(fragmentManager,new StringBuilder().append("onBackStackChanged: countt "),"MAS");
            // As in the details screen, with one entry nothing is redone; otherwise focus is taken
            // back and a PromotionPostsKeyListener replaces the key listener.
            if (fragmentManager.getBackStackEntryCount() != 1) {
                Log.d("MAS", "onViewCreated: not 1 ");
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                view.setOnKeyListener(new PromotionPostsKeyListener(this));
            }
        };
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        //to check if pressed back on post details and reload the posts
        child = getChildFragmentManager();
        child.addOnBackStackChangedListener(() -> {
            JsonHelper.logBackStack(child,JsonHelper.newBuilder("onBackStackChanged: child count "),"MAS");
            if (child.getBackStackEntryCount() == 0) {

                Log.d("MAS", "onBackStackChanged: child count 0000");
                if (Utilities.checkNetworkConnection(Objects.requireNonNull(getActivity()))) {
                    // The adapter is still null if no non-empty page has arrived yet, and the
                    // catch lets the reload go on in that case.
                    try {
                        promotedPostsAdapter.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Resetting the offset makes the next answer take the first-page path in
                    // setPosts, and setting loading again lets scrolling fetch further pages.
                    start = 0;
                    loading = true;
                    presenter.getPromotedPosts(start);
                } else
                    Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void setPosts(List<Datum> data) {
        //this method gets called after a request for the post from the presenter
        requesting = false;
        try {
            if (data.size() > 0) {
                // Offset 0 marks the first page, which needs a new adapter; that adapter keeps
                // this very list, so later pages are added to it.
                if (start == 0) {
                    promotedPostsAdapter = new PromotedPostsAdapter(data, getActivity(),this);
                    recyclerView.setAdapter(promotedPostsAdapter);
                } else {
                    promotedPostsAdapter.addDataToList(data);
                }
                // The offset moves by a fixed 7, so after the first page the next request asks for
                // offset 7, then 14, and so on.
                start = start + 7;
            } else {
                // An empty page ends paging; the no-data text is shown only when the very first
                // page is empty.
                loading = false;
                if (start == 0)
                    noData.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            // A null list, or any other null met in the block above, ends paging in the same way
            // as an empty page.
            loading = false;
            if (start == 0)
                noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void postsFailed() {
        // Only the in-flight flag is cleared, so the next scroll to the end can retry the same
        // offset.
        requesting = false;
    }

    @Override
    public void navigateToDetails(String postId) {
        // Details go into the child manager, whose back stack the listener above watches; popping
        // it back to zero triggers the reload.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = new PromotionDetails(postId);
        fragmentTransaction.add(R.id.promotionContainer, fragment);
        // The tag is read before commit, while it is still null, so the back-stack entry has no
        // name.
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }
}
