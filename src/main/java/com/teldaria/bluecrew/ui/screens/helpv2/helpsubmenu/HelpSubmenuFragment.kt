/*
 * Shows one help master list item: its title above a RecyclerView of its options. newInstance puts
 * the item into the arguments as a Parcelable. onAttach runs injection, casts the host activity to
 * both listener interfaces and reads the item back. onActivityCreated then sets up the list and
 * gives the options to the adapter. A tapped option goes through the adapter to the activity's
 * showHelpTopicFragment, and each resume pushes a title update to the activity.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.screens.help.items.HelpItem
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpSubmenuItemClickListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.UpdateHelpScreenTitleListener
import dagger.android.support.AndroidSupportInjection

class HelpSubmenuFragment : Fragment() {
    private lateinit var helpSubmenuListObject: HelpItem.HelpMasterListItem
    private lateinit var helpScreenTitleListener: UpdateHelpScreenTitleListener
    private lateinit var helpSubmenuItemClickListener: HelpSubmenuItemClickListener
    /**
     * The lambda reads helpSubmenuItemClickListener only when a row is tapped, which is after
     * onAttach has set it. Reading it earlier would throw UninitializedPropertyAccessException.
     */
    private val itemClick = { helpSubmenuItem: HelpItem.HelpMasterDetailItem ->
        helpSubmenuItemClickListener.showHelpTopicFragment(helpSubmenuItem)
    }
    private val adapter = HelpSubmenuAdapter(itemClick)

    companion object {
        val HELP_SUBMENU_LIST = "help_submenu_list"

        fun newInstance(helpSubmenuList: HelpItem.HelpMasterListItem): HelpSubmenuFragment {
            val helpSubmenuFragment = HelpSubmenuFragment()
            val args = Bundle().apply {
                putParcelable(HELP_SUBMENU_LIST, helpSubmenuList)
            }
            helpSubmenuFragment.arguments = args
            return helpSubmenuFragment
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // If the host activity does not implement both interfaces, these casts throw
        // ClassCastException while the fragment attaches.
        helpScreenTitleListener = activity as UpdateHelpScreenTitleListener
        helpSubmenuItemClickListener = activity as HelpSubmenuItemClickListener
        // If the arguments or the parcelable are missing, helpSubmenuListObject stays unset, and
        // the title assignment in onActivityCreated throws.
        arguments?.let {
            it.getParcelable<HelpItem.HelpMasterListItem>(HELP_SUBMENU_LIST)?.let { item ->
                helpSubmenuListObject = item
            }
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.help_submenu_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.help_submenu_recycler_view).adapter = adapter
        // Uses a vertical layout that is not reversed, so the first option is drawn at the top.
        requireView().findViewById<RecyclerView>(R.id.help_submenu_recycler_view).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        requireView().findViewById<TextView>(R.id.help_submenu_title).text = helpSubmenuListObject.title
        adapter.updateHelpSummenuItemList(helpSubmenuListObject.options)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns to this fragment, so the
        // activity's title is set to an empty string each time.
        helpScreenTitleListener.updateHelpScreenTitle("")
    }
}
