package com.k24.ekpahelileela.commutility;

import android.widget.AbsListView;

/**
 * Calls onLoadMore when the list scrolls within visibleThreshold items of its end. It fires once
 * per growth of the item count.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private int visibleThreshold = 8;

    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;


    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Do Nothing
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A shrinking list resets the baseline. At zero items, the listener waits for the first
        // load again.
        if ( totalItemCount < previousTotalItemCount) {
            this.previousTotalItemCount = totalItemCount;
            if ( totalItemCount == 0 ) loading = true;
        }

        // The item count grew, so the last load finished and counts as one page.
        if ( loading && totalItemCount > previousTotalItemCount ) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }

        // Example: with 20 items, 5 visible and a threshold of 8, this fires once firstVisibleItem
        // reaches 7.
        if ( ! loading && totalItemCount - visibleItemCount <= ( firstVisibleItem + visibleThreshold) ) {
            // loading stays true until the count grows again, so no repeat request is made
            // meanwhile.
            onLoadMore(currentPage + 1, totalItemCount);
            loading = true;
        }
    }


    public abstract void onLoadMore(int page, int totalItemsCount);

}
