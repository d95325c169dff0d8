/*
 * Shows one help topic that arrives in the fragment's arguments as a parcelable
 * HelpMasterDetailItem, and sends user actions back to the host activity. newInstance packs the
 * item into the arguments bundle. onAttach casts the activity to three listener interfaces and
 * reads the item back. onActivityCreated fills in the layout created by onCreateView. A link tap
 * opens either a web view or a help center article, and the contact-support button picks a screen
 * by the item's itemId and passes along its ticketCode.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.helptopic

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.ui.screens.help.items.HelpItem
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpOpenLinkListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpScreenNavigationListener
import com.teldaria.bluecrew.ui.screens.helpv2.activity.UpdateHelpScreenTitleListener
import dagger.android.support.AndroidSupportInjection

class HelpTopicFragment : Fragment() {
    /**
     * Set from the arguments in onAttach and read when the views are bound in onActivityCreated.
     */
    private lateinit var helpTopicObject: HelpItem.HelpMasterDetailItem
    private lateinit var helpScreenNavigationListener: HelpScreenNavigationListener
    private lateinit var helpScreenTitleListener: UpdateHelpScreenTitleListener
    private lateinit var openLinkListener: HelpOpenLinkListener

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        // Each cast throws unless the host activity implements all three listener interfaces, so
        // every host of this fragment must implement them.
        this.helpScreenTitleListener = activity as UpdateHelpScreenTitleListener
        this.helpScreenNavigationListener = activity as HelpScreenNavigationListener
        this.openLinkListener = activity as HelpOpenLinkListener
        arguments?.let {
            // When the parcelable is absent, the labelled return exits only this let block, so the
            // field is left unset.
            helpTopicObject = it.getParcelable(HELP_SUBMENU_TOPIC) ?: return@let
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_help_topic, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvHelpTopicTitle).text = helpTopicObject.title
        requireView().findViewById<TextView>(R.id.tvHelpTopicDescription).text = helpTopicObject.description

        // A web link takes priority over an article id: an item with both is given
        // LinkMovementMethod and opens link in the web view.
        helpTopicObject.link?.let { link ->
            requireView().findViewById<TextView>(R.id.tvHelpTopicLink).text = helpTopicObject.linkText
            requireView().findViewById<TextView>(R.id.tvHelpTopicLink).movementMethod =
                LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.tvHelpTopicLink).setOnClickListener {
                openLinkListener.openLinkInWebView(link)
            }
        } ?: run {
            // Reached only when link is null. If articleId is also null, the link view is hidden
            // instead of being left blank.
            helpTopicObject.articleId?.let { helpCenterArticleId ->
                requireView().findViewById<TextView>(R.id.tvHelpTopicLink).text = helpTopicObject.linkText
                requireView().findViewById<TextView>(R.id.tvHelpTopicLink).setOnClickListener {
                    openLinkListener.openHelpCenterLink(helpCenterArticleId)
                }
            } ?: run {
                requireView().findViewById<TextView>(R.id.tvHelpTopicLink).gone()
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.contact_support_button).setOnClickListener {
            // Item ids 5, 6, 8, 9, 10 and 11 each route to their own listener method, and any
            // other id, such as 7, falls through to showHelpContactSupportFragment. Every branch
            // passes the same ticketCode.
            when (helpTopicObject.itemId) {
                5 -> helpScreenNavigationListener.showHelpContactSupportRequestTimeOff(
                    helpTopicObject.ticketCode
                )
                6 -> helpScreenNavigationListener.showHelpContactSupportHoursAdjustment(
                    helpTopicObject.ticketCode
                )
                9 -> helpScreenNavigationListener.showHelpContactSupportProfileUpdate(
                    helpTopicObject.ticketCode
                )
                10 -> helpScreenNavigationListener.showHelpContactSupportTechnicalIssue(
                    helpTopicObject.ticketCode
                )
                11 -> helpScreenNavigationListener.showHelpContactSupportPaycheckAmount(
                    helpTopicObject.ticketCode
                )
                8 -> helpScreenNavigationListener.showContactSupportMissingPaycheck(
                    helpTopicObject.ticketCode
                )
                else -> helpScreenNavigationListener.showHelpContactSupportFragment(helpTopicObject.ticketCode)
            }
        }
    }

    /**
     * This runs on every resume, so the title is applied again each time the fragment comes back
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        helpScreenTitleListener.updateHelpScreenTitle("")
    }

    companion object {
        val HELP_SUBMENU_TOPIC = "help_submenu_topic"

        /**
         * Use this instead of the constructor so the item travels in the arguments bundle, which
         * the framework keeps when it recreates the fragment.
         */
        fun newInstance(helpDetailItem: HelpItem.HelpMasterDetailItem) = HelpTopicFragment().apply {
            arguments = Bundle().apply {
                putParcelable(HELP_SUBMENU_TOPIC, helpDetailItem)
            }
        }
    }
}
