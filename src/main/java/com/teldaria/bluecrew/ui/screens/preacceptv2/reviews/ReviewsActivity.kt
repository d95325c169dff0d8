/*
 * Shows a vertical list of reviews for one job and company, with a toolbar that has an up arrow.
 * The ids come from the launching intent, and the screen finishes if either one is empty.
 * ReviewsViewModel loads the reviews. Its reviewsModel LiveData drives the progress bar and the
 * adapter. Vote clicks from the adapter's rows go back to the view model as ratings.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.JobReviewItem
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptEpoxyController
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_reviews.*

class ReviewsActivity : AppCompatActivity(), PreAcceptEpoxyController.VoteClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ReviewsViewModel
    // The adapter is created at construction with this activity as its vote listener, so it exists
    // before onCreate attaches it.
    private val adapter = ReviewsAdapter(this)

    private var jobId: String = ""
    private var companyId: String = ""

    companion object {
        /**
         * The JOB_ID and COMPANY_ID keys must match the ones onCreate reads.
         */
        fun getIntent(
            context: Context?,
            jobId: String,
            companyId: String,
            shouldShowVoteIcon: Boolean
        ): Intent {
            val intent = Intent(
                context, ReviewsActivity::class.java
            )
            intent.putExtra("JOB_ID", jobId)
            intent.putExtra("COMPANY_ID", companyId)
            intent.putExtra("SHOULD_SHOW_VOTE_ICON_TAG", shouldShowVoteIcon)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_reviews)

        // The !! throws if the extra is missing entirely. Present but empty values are handled
        // just below.
        jobId = intent.getStringExtra("JOB_ID")!!
        companyId = intent.getStringExtra("COMPANY_ID")!!

        // Finishing here returns before viewModel is assigned. Nothing after this point may run
        // for an empty id.
        if (jobId.isEmpty()) {
            finish()
            return
        } else if (companyId.isEmpty()) {
            finish()
            return
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReviewsViewModel::class.java)

        initializeToolbar()

        rvAllReviews.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvAllReviews.adapter = this.adapter

        // Loading starts before the observer is registered. Once the activity is active, LiveData
        // still delivers the latest value it holds.
        viewModel.getReviews(jobId, companyId)
        viewModel.reviewsModel.observe(this, Observer { updateReviews(it) })
    }

    private fun initializeToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(drawable(R.drawable.ic_arrow_back_blue_24dp))
        }
        setTitle(R.string.reviews)
    }

    // ERROR only hides the spinner and leaves the current list in place. SUCCESS with null data
    // also just hides it. A null resource is ignored.
    private fun updateReviews(it: Resource<List<JobReviewItem>>?) {
        when (it?.state) {
            ResourceState.ERROR -> {
                hideProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                it.data?.let { it1 -> adapter.updateItems(it1) }
            }
            ResourceState.LOADING -> {
                showProgress()
            }
            null -> Unit
        }
    }

    override fun voteClicked(review: JobReviewItem, rating: Int) {
        // jobId and companyId are passed again so the view model knows which job and company the
        // vote belongs to.
        viewModel.rateReview(jobId, companyId, review, rating)
    }

    private fun showProgress() {
        pbLoading.visible()
    }

    private fun hideProgress() {
        pbLoading.gone()
    }

    // After the home arrow triggers onBackPressed, the call still falls through to super, and its
    // result is returned.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
