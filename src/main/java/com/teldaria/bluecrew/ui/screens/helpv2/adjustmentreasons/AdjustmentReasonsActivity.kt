/*
 * Shows a list of adjustment reasons and returns the one the user taps to the caller as an
 * activity result. onCreate sets up injection, the toolbar and the list. It then observes the view
 * model's reasonList and asks it to load, and each Resource it emits goes through updateReasons
 * into the adapter. Tapping a row runs itemClickListener, which puts the item under
 * ADJUSTMENT_REASON with RESULT_OK and finishes. The close icon and the back key both go through
 * onBackPressed, which unwinds any fragment back stack before leaving.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonItem
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_adjustment_reasons.*
import javax.inject.Inject

class AdjustmentReasonsActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: AdjustmentReasonsViewModel

    /**
     * This is declared above adapter because Kotlin initializes properties in order. If it were
     * moved below, the adapter would be built with a null listener.
     */
    private val itemClickListener: (AdjustmentReasonItem) -> Unit = {
        val intent = Intent()
        intent.putExtra(ADJUSTMENT_REASON, it)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    val adapter = AdjustmentReasonsAdapter(itemClickListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the view model lookup, which reads the lateinit viewModelFactory.
        // Reading it before injection throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_adjustment_reasons)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(drawable(R.drawable.ic_close_x_icon))

        title = string(R.string.reason_for_adjustment)

        rvAdjustmentReasons.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvAdjustmentReasons.adapter = adapter

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AdjustmentReasonsViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so it needs no manual removal and
        // receives the latest state whenever it becomes active.
        viewModel.reasonList.observe(this, Observer {
            updateReasons(it)
        })
        // This runs on every onCreate, so a rotation starts another request even though the view
        // model survives.
        viewModel.getAdjustmentReasons()
    }

    private fun updateReasons(resource: Resource<List<AdjustmentReasonItem>>?) {
        // LOADING leaves the screen unchanged. A null resource falls to the null branch and is
        // ignored.
        when (resource?.state) {
            ResourceState.LOADING -> {
            }
            ResourceState.SUCCESS -> {
                rvAdjustmentReasons.visible()
                // A SUCCESS with null data still shows the list but keeps the previously shown
                // items.
                resource.data?.let {
                    adapter.updateItems(it)
                }
            }
            ResourceState.ERROR -> {
                rvAdjustmentReasons.gone()
            }
            null -> Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // After handling home, the call still goes to the superclass, and its return value is
        // passed back.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // This pops one fragment per press and restores the help title once the stack is empty.
        // With no fragments, the default back finishes, and the result stays RESULT_CANCELED
        // unless a row set one.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            if (supportFragmentManager.backStackEntryCount == 0) {
                setTitle(R.string.title_help)
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val ADJUSTMENT_REASON = "ADJUSTMENT_REASON"
    }
}
