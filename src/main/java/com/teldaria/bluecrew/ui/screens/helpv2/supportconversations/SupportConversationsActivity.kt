/*
 * Lists the user's support conversations, drawn from SupportConversationsViewModel's
 * conversationListData. Loading shows the progress view and hides the list. Success shows the list
 * and hands the data to the adapter, and an error hides the list. The first load passes false and
 * swipe-to-refresh passes true. Tapping a row marks it read, redraws the list, and opens the
 * Zendesk request screen for that conversation's id.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.supportconversations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.SupportConversationModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_support_conversations.*
import zendesk.support.request.RequestActivity

class SupportConversationsActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SupportConversationsViewModel

    /**
     * Must stay above adapter: property initializers run in order, so the adapter would otherwise
     * be built with a null itemClick.
     */
    private val itemClick: (SupportConversationModel) -> Unit = { openSupportConversation(it) }

    var adapter: SupportConversationsAdapter = SupportConversationsAdapter(itemClick)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory, which must happen before the view model is fetched below.
        // Otherwise the lateinit property would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_conversations)

        collapsing_toolbar.title = string(R.string.support_conversations)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(drawable(R.drawable.ic_arrow_back_blue_24dp))
        collapsing_toolbar.setExpandedTitleTextAppearance(R.style.exp_toolbar_title)

        support_conversations_recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        support_conversations_recycler_view.adapter = adapter

        viewModel = ViewModelProviders.of(this, viewModelFactory)[SupportConversationsViewModel::class.java]

        // Bound to this activity's lifecycle, so updates arrive only while it is active, and the
        // latest value is delivered again after re-creation.
        viewModel.conversationListData.observe(this) {
            updateConversationList(it)
        }

        viewModel.getConversationList(false)

        swipeRefresh.setColorSchemeColors(color(R.color.primary))
        swipeRefresh.setOnRefreshListener {
            viewModel.getConversationList(true)
        }
    }

    private fun updateConversationList(conversationList: Resource<List<SupportConversationModel>>?) {
        // A null value is ignored and leaves the current views unchanged.
        if (conversationList == null) return
        when (conversationList.state) {
            ResourceState.LOADING -> {
                showProgress()

                support_conversations_recycler_view.gone()
            }
            ResourceState.SUCCESS -> {
                hideProgress()

                support_conversations_recycler_view.visible()
                // When data is null, the adapter keeps showing its previous list.
                conversationList.data?.let {
                    adapter.updateConversationList(it)
                }
            }
            ResourceState.ERROR -> {
                hideProgress()

                support_conversations_recycler_view.gone()
                // TODO: Handle error
                conversationList.message
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Open current conversation in Zendesk SDK
    fun openSupportConversation(conversation: SupportConversationModel) {
        val requestId = conversation.id

        // The model is changed in place, and the full redraw removes its unread state before the
        // Zendesk screen opens.
        conversation.updateUnread(false)
        adapter.notifyDataSetChanged()

        RequestActivity.builder()
            .withRequestId(requestId)
            .show(this)
    }

    override fun onBackPressed() {
        // Pops fragments before leaving the activity. After the last fragment is popped, the title
        // is reset to the help title, and the activity closes only when the back stack is already
        // empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            if (supportFragmentManager.backStackEntryCount == 0) {
                setTitle(R.string.title_help)
            }
        } else super.onBackPressed()
    }

    fun showProgress() {
        loading_progress.visible()
    }

    fun hideProgress() {
        loading_progress.gone()
        // Also stops the swipe-to-refresh spinner, so both success and error end a
        // pull-to-refresh.
        swipeRefresh.isRefreshing = false
    }

    companion object {
        /**
         * Only builds the Intent. Starting the activity is left to the caller.
         */
        fun getIntent(context: Context): Intent = Intent(context, SupportConversationsActivity::class.java)
    }

}
