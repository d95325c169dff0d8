/*
 * Hosts the sort options list inside the sort bottom sheet and passes taps upward. The listener is
 * read from the parent fragment in onCreate, and the SortAdapter is built in onActivityCreated,
 * once the view exists. The adapter is given that parent listener directly, so taps skip this
 * fragment's own onSortClicked and go straight to the parent.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs.sort

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R

import dagger.android.support.AndroidSupportInjection

class SortFragment(
    private val selectedSortType: SortItem.SortType? = null,
    private val hasLocationPermissions: Boolean = false
): Fragment(), SortAdapter.SortClickListener {

    private lateinit var clickListener: SortAdapter.SortClickListener
    private lateinit var sortAdapter: SortAdapter

    companion object {
        fun newInstance(selectedSortType: SortItem.SortType?, hasLocationPermissions: Boolean): SortFragment {
            return SortFragment(selectedSortType, hasLocationPermissions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires this fragment to be added as a child of a fragment that implements
        // SortClickListener; otherwise this cast throws.
        clickListener = parentFragment as SortAdapter.SortClickListener
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected before the fragment is attached
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sort_sheet, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onCreateView, so view is already set. Passing clickListener rather than
        // this sends taps straight to the parent fragment.
        sortAdapter = SortAdapter(clickListener, selectedSortType, hasLocationPermissions)
        view!!.findViewById<RecyclerView>(R.id.rvSortBy).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rvSortBy).adapter = sortAdapter
        // Stops the list from dispatching nested scroll events to the scrolling parent that
        // encloses it.
        view!!.findViewById<RecyclerView>(R.id.rvSortBy).isNestedScrollingEnabled = false
    }

    /**
     * Relays the item to the parent listener. The adapter does not call this method, because it
     * holds clickListener rather than this fragment.
     */
    override fun onSortClicked(sortItem: SortItem)  {
        clickListener.onSortClicked(sortItem)
    }
}
