// Stand-in for the library recyclerviewinfinitescroll (com.tuonbondol.recyclerviewinfinitescroll),
// which is not served here; only the members this app calls.
package com.tuonbondol.recyclerviewinfinitescroll

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Asks [callback] for more data when the user scrolls the list down to its last item. As the
 * callers use it, setLoadingStatus(true) turns loading more on (after a page has arrived) and
 * false turns it off (no further pages). Each request turns it off until the next
 * setLoadingStatus(true), so one scroll to the end asks once.
 */
class InfiniteScrollRecyclerView(
    context: Context,
    recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val callback: RecyclerViewAdapterCallback
) {
    private var canLoadMore = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val count = layoutManager.itemCount
                if (dy > 0 && canLoadMore && count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
                    canLoadMore = false
                    callback.onLoadMoreData()
                }
            }
        })
    }

    fun setLoadingStatus(status: Boolean) {
        canLoadMore = status
    }

    interface RecyclerViewAdapterCallback {
        fun onLoadMoreData()
    }
}
