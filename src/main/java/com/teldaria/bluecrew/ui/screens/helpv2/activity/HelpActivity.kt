package com.teldaria.bluecrew.ui.screens.helpv2.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.addFragment
import com.teldaria.bluecrew.domain.extensions.addFragmentWithSlideIn
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.screens.help.items.HelpItem
import com.teldaria.bluecrew.ui.screens.help.items.HelpMenuItem
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffFragment
import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue.ContactSupportTechnicalIssueFragment
import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragment
import com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu.HelpSubmenuFragment
import com.teldaria.bluecrew.ui.screens.helpv2.helptopic.HelpTopicFragment
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity

import dagger.android.AndroidInjection

import zendesk.support.guide.ViewArticleActivity

/**
 * The main HelpActivity that will serve as a single activity for the sub-fragments.
 */
class HelpActivity : AppCompatActivity(), HelpMenuItemClickListener, UpdateHelpScreenTitleListener, HelpSubmenuItemClickListener, HelpScreenNavigationListener, HelpCloseWindowListener,
    HelpOpenLinkListener, ErrorDialogHelper, BackButtonEnableListener {

    // The boolean that will allow us to enable/disable the back button
    var isBackButtonEnabled = true

    // The screen that the user will land on when opening this Activity
    var helpLandingScreen = HelpScreen.HELP_MENU

    /**
     * All of the possible screens in this activity that the user can land on
     */
    enum class HelpScreen {
        /**
         * Each value needs a branch in onCreate. Any value other than HELP_MENU makes
         * onBackPressed finish the activity once the back stack empties.
         */
        HELP_MENU, TIME_OFF, HOURS_ADJUST
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so fragments restored during super.onCreate can
        // use injected members.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        // Setup toolbars and back button
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Taps on this arrow arrive in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(drawable(R.drawable.ic_arrow_back_blue_24dp))

        // Setup proper title for activity
        title = ""

        // Check which landing screen we should see
        val extraHelpScreen = intent.getSerializableExtra(HELP_SCREEN) as HelpScreen
        // The intent must carry a HelpScreen under HELP_SCREEN, as getIntent sets it, or the cast
        // throws. It is read again on every recreation, so the back rules stay the same after
        // rotation.
        helpLandingScreen = extraHelpScreen

        // Only add the first screen on a fresh start. After recreation the FragmentManager
        // restores the fragments, and adding again would stack duplicates.
        if (savedInstanceState == null) {
            when (helpLandingScreen) {
                // The menu is the base screen. onBackPressed treats an empty back stack as showing
                // it and resets the title then.
                HelpScreen.HELP_MENU -> addFragment(HelpMenuFragment(), R.id.content_frame, null)
                // TIME_OFF and HOURS_ADJUST skip the menu and open a topic directly, with nothing
                // beneath it in content_frame.
                HelpScreen.TIME_OFF ->
                    showHelpTopicFragment(
                        HelpItem.HelpMasterDetailItem(
                            string(R.string.time_off_request),
                            string(R.string.to_request_time_off),
                            isHeader = false,
                            itemId = 5,
                            ticketCode = "S_timeoff"
                        )
                    )
                HelpScreen.HOURS_ADJUST ->
                    showHelpTopicFragment(
                        HelpItem.HelpMasterDetailItem(
                            title = string(R.string.hours_adjustment),
                            description = string(R.string.if_you_need_to_adjust_hours),
                            isHeader = false,
                            itemId = 6,
                            ticketCode = "S_hours"
                        )
                    )
            }
        }
    }

    /**
     * Routing home through onBackPressed applies the enable flag and back-stack rules to the
     * toolbar arrow too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When disabled, every back press is swallowed, including the keyboard hide.
        if (isBackButtonEnabled) {
            // Make sure we close the keyboard whenever we press back
            hideKeyboard()

            if (helpLandingScreen == HelpScreen.HELP_MENU) {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    // Pop the back stack
                    supportFragmentManager.popBackStackImmediate()

                    // If back stack count is now 0, we must be on the HelpMenu screen
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        // We're on the HelpMenu, so set the title back to the default
                        setTitle(R.string.title_help)
                    }
                } else {
                    // An empty back stack on the menu means the user is leaving Help.
                    super.onBackPressed()
                }
            } else {
                // The user landed past the HELP_MENU screen, so once the
                // back stack count is back to 0, we should finish() the HelpActivity
                if (supportFragmentManager.backStackEntryCount > 0) {
                    // Pop the back stack
                    supportFragmentManager.popBackStackImmediate()

                    // If back stack count is now 0, finish activity to leave "Help" section
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        // Nothing sits below the landing topic, so popping its entry would leave
                        // content_frame empty; the activity closes instead.
                        finish()
                    }
                } else {
                    // Reached if the landing fragment was not on the back stack.
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Shows the Help submenu fragment for the clicked menu item
     */
    override fun showHelpSubmenuFragment(helpMenuItem: HelpMenuItem) {
        // Items without a masterListItem are ignored, and no screen opens.
        helpMenuItem.masterListItem?.let { masterListItem ->
            addFragmentWithSlideIn(
                this,
                HelpSubmenuFragment.newInstance(masterListItem),
                R.id.content_frame,
                "submenu"
            )
        }
    }

    /**
     * Shows the Help topic fragment for the given detail item
     */
    override fun showHelpTopicFragment(helpDetailItem: HelpItem.HelpMasterDetailItem) {
        // Each screen enters content_frame under its own tag; onBackPressed pops them in reverse
        // order.
        addFragmentWithSlideIn(
            this,
            HelpTopicFragment.newInstance(helpDetailItem),
            R.id.content_frame,
            "helptopic"
        )
    }

    /**
     * Delegate that will navigate the user to the hours adjustment screen
     */
    override fun showHelpContactSupportHoursAdjustment(tag: String) {
        addFragmentWithSlideIn(
            this,
            ContactSupportHoursAdjustmentFragment.newInstance(tag),
            R.id.content_frame,
            "contactsupporthoursadjustment"
        )
    }

    /**
     * Delegate that will navigate the user to the paycheck amount screen
     */
    override fun showHelpContactSupportPaycheckAmount(tag: String) {
        addFragmentWithSlideIn(
            this,
            ContactSupportPaycheckAmountFragment.newInstance(tag),
            R.id.content_frame,
            "contactsupportpaycheckamount"
        )
    }

    /**
     * Delegate that will navigate the user to the profile update screen
     */
    override fun showHelpContactSupportProfileUpdate(tag: String) {
        addFragmentWithSlideIn(
            this,
            ContactSupportProfileUpdateFragment.newInstance(tag),
            R.id.content_frame,
            "contactsupportprofileupdate"
        )
    }

    /**
     * Delegate that will navigate the user to the request time off screen
     */
    override fun showHelpContactSupportRequestTimeOff(tag: String) {
        addFragmentWithSlideIn(
            this,
            ContactSupportRequestTimeOffFragment.newInstance(tag),
            R.id.content_frame,
            "contactsupportrequesttimeoff"
        )
    }

    /**
     * Delegate that will navigate the user to the generic contact support screen
     */
    override fun showHelpContactSupportFragment(tag: String) {
        addFragmentWithSlideIn(
            this,
            ContactSupportFragment.newInstance(tag),
            R.id.content_frame,
            "contactsupport"
        )
    }

    /**
     * Delegate that will navigate the user to the missing paycheck screen
     */
    override fun showContactSupportMissingPaycheck(tag: String) {
        addFragmentWithSlideIn(
            this,
            ContactSupportMissingPaycheckFragment.newInstance(tag),
            R.id.content_frame,
            "contactsupportmissingpaycheck"
        )
    }

    /**
     * Delegate that will navigate the user to the technical issue screen
     */
    override fun showHelpContactSupportTechnicalIssue(tag: String) {
        addFragmentWithSlideIn(
            this,
            ContactSupportTechnicalIssueFragment.newInstance(tag),
            R.id.content_frame,
            "contactsupporttechnicalissue"
        )
    }

    /**
     * Delegate responsible for updating the title of the activity
     */
    override fun updateHelpScreenTitle(title: String) {
        setTitle(title)
    }

    /**
     * Responsible for opening a link in an external browser app
     */
    override fun openLinkInBrowser(url: String) {
        // The URL is passed to Uri.parse unchecked.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // Only start the Intent if an app can handle it
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Opens a link in the in-app web view
     */
    override fun openLinkInWebView(url: String) {
        // Starts a separate activity, so this activity's back stack stays as it is.
        startActivity(WebViewActivity.getWebViewWithX(this, url))
    }

    /**
     * Responsible for opening a link in the ZenDesk help center
     */
    override fun openHelpCenterLink(helpCenterArticleId: Long) {
        // Opens outside this activity, and the article screen's contact-us button is hidden.
        ViewArticleActivity
            .builder(helpCenterArticleId)
            .withContactUsButtonVisible(false)
            .show(this)
    }

    override fun showErrorDialog() {
        // The root is null because AlertDialog provides the container for the custom view.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        // The dialog is created before the button is wired, because the click listener needs this
        // instance to dismiss it.
        val errorDialog = builder.create()
        dialogView.findViewById<ImageView>(R.id.ivErrorIcon).setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
        dialogView.findViewById<TextView>(R.id.tvErrorTitle).text = string(R.string.something_went_wrong)
        dialogView.findViewById<TextView>(R.id.tvErrorPrompt).text = string(R.string.whoops_try_again)
        dialogView.findViewById<TextView>(R.id.bErrorAction).text = string(R.string.got_it)
        dialogView.findViewById<TextView>(R.id.bErrorAction).setOnClickListener {
            errorDialog.dismiss()
        }
        // Outside taps do not close it; the button or the system back key still do.
        errorDialog.setCanceledOnTouchOutside(false)
        errorDialog.show()
    }

    /**
     * Held only in memory, so a recreated activity starts with back enabled again.
     */
    override fun setBackButtonEnabledState(isEnabled: Boolean) {
        isBackButtonEnabled = isEnabled
    }

    /**
     * Finishes right away, whatever the back stack holds and whatever the back-button flag says.
     */
    override fun closeWindow() {
        finish()
    }

    companion object {

        const val HELP_SCREEN = "help_screen"

        /**
         * This is the only place that sets the HELP_SCREEN extra that onCreate requires; the enum
         * travels as a Serializable.
         */
        fun getIntent(context: Context?, screen: HelpScreen): Intent {
            val intent = Intent(context, HelpActivity::class.java)
            intent.putExtra(HELP_SCREEN, screen)
            return intent
        }
    }
}
