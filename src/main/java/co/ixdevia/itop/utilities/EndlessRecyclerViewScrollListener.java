/*
 * Subclasses implement onLoadMore and attach the listener to a RecyclerView that uses the same
 * LinearLayoutManager. Every scroll event compares the current item count with the count recorded
 * after the last load. Because loading starts as true, nothing is requested until the first items
 * appear, and after each request it stays true until the count grows.
 */
package co.ixdevia.itop.utilities;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the list is scrolled near its end, once per page: the next call waits
 * until the adapter has grown (the page arrived).
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items may still be below the last visible one before more are loaded.
     */
    private final int visibleThreshold = 5;
    // The page that was loaded last
    private int currentPage = 0;
    // The item count after the last load
    private int previousTotalItemCount = 0;
    // True while waiting for the last requested page to arrive
    private boolean loading = true;
    // The page the list starts at
    private final int startingPageIndex = 0;

    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // The list was emptied: start again from the first page.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Only an emptied list waits for items again; a list that shrank but is not empty may
            // trigger a load on this same event.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // The list grew since the last load, so that page has arrived.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Near the end and not waiting for a page: ask for the next one.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Set only after the call, so if a subclass adds items inside onLoadMore, that growth
            // is seen on the next scroll.
            loading = true;
        }
    }

    /**
     * Forgets the pages loaded so far, for a list that is filled again from the start.
     */
    public void resetState() {
        // Call this when the adapter is refilled from the start: if the new list has the same 20
        // items as before, the count would never grow past previousTotalItemCount and loading
        // would stay true.
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    /**
     * Load the next page and add it to the list.
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
