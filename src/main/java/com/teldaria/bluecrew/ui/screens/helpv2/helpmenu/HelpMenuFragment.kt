/*
 * Shows the help menu list and routes its taps: an item with a submenu goes to the host activity,
 * any other item starts SupportConversationsActivity. The view model publishes the menu items and
 * the unread count as Resource values, and the fragment passes only usable results on to
 * HelpMenuAdapter. onAttach sets both listener fields before the click lambda or onResume can use
 * them. onActivityCreated builds the view model, wires the RecyclerView and requests the items
 * once, while onResume requests the unread count each time.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.helpmenu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.help.items.HelpMenuItem
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpMenuItemClickListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.UpdateHelpScreenTitleListener
import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_help_menu.*

/**
 * The first help screen: the topic groups, each opening its submenu, and a last row that opens the
 * support conversations with the number of unread ones. The host activity must implement
 * HelpMenuItemClickListener and UpdateHelpScreenTitleListener.
 */
class HelpMenuFragment : Fragment() {

    // Filled by AndroidSupportInjection.inject in onAttach and read in onActivityCreated, so
    // injection always comes first.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: HelpMenuFragmentViewModel
    // Both listeners are the host activity, cast in onAttach; a host without the interface makes
    // that cast throw ClassCastException at attach time.
    private lateinit var helpMenuItemClickListener: HelpMenuItemClickListener
    private lateinit var helpScreenTitleListener: UpdateHelpScreenTitleListener

    // Built with the fragment but invoked only on taps, after onAttach has set the listener; the
    // else branch uses the nullable context, so a tap while detached starts nothing.
    private val itemClick: (HelpMenuItem) -> Unit = { helpMenuItem ->
        if (helpMenuItem.hasSubmenu) {
            helpMenuItemClickListener.showHelpSubmenuFragment(helpMenuItem)
        } else {
            context?.let { startActivity(SupportConversationsActivity.getIntent(it)) }
        }
    }
    // Created once per fragment instance and attached to rvHelpMenu again in each
    // onActivityCreated.
    private val adapter = HelpMenuAdapter(itemClick)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        helpMenuItemClickListener = activity as HelpMenuItemClickListener
        helpScreenTitleListener = activity as UpdateHelpScreenTitleListener
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_help_menu, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same view model and its LiveData values are returned
        // across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HelpMenuFragmentViewModel::class.java)

        rvHelpMenu.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvHelpMenu.adapter = adapter

        viewModel.helpMenuItemsLiveData.observe(this) { updateHelpMenuItems(it) }
        viewModel.unreadConversationsLiveData.observe(this) { updateUnreadConversations(it) }

        // Items are requested once per activity creation; the unread count is requested in
        // onResume instead.
        viewModel.getHelpMenuItems()
    }

    override fun onResume() {
        super.onResume()
        helpScreenTitleListener.updateHelpScreenTitle(string(R.string.title_help))
        // Counted again on every resume, so the number drops after the conversations were read.
        viewModel.getUnreadConversationsCount()
    }

    // Loading and error leave the list as it was, and a success carrying null data is ignored too.
    private fun updateHelpMenuItems(resource: Resource<List<HelpMenuItem>>?) {
        if (resource?.state == ResourceState.SUCCESS) {
            resource.data?.let { adapter.updateHelpMenuItemList(it) }
        }
    }

    /**
     * A failed count (no Zendesk provider, no connection) leaves the row without a number.
     */
    private fun updateUnreadConversations(resource: Resource<Int>?) {
        // A success without data shows as 0, the same as an error; loading or a null resource
        // leaves the adapter untouched.
        when (resource?.state) {
            ResourceState.SUCCESS -> adapter.updateUnreadConversations(resource.data ?: 0)
            ResourceState.ERROR -> adapter.updateUnreadConversations(0)
            else -> Unit
        }
    }
}
