/*
 * Lists paychecks loaded by SelectPaycheckViewModel and returns the one the user taps to the
 * calling activity. onCreate sets up the toolbar and RecyclerView, observes the view model's
 * LiveData, then starts the fetch. updatePaychecks switches the progress bar, list and empty-state
 * views according to the Resource state. A tapped row goes from the adapter through itemClick to
 * setResultSingle, which sets RESULT_OK with the paycheck under PAYCHECK_DATA and finishes.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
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
import com.teldaria.bluecrew.domain.models.PaycheckDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_select_paycheck.*
import javax.inject.Inject

class SelectPaycheckActivity : AppCompatActivity() {
    companion object {
        const val PAYCHECK_DATA = "paycheck_data"
        fun getIntent(context: Context?): Intent {
            return Intent(context, SelectPaycheckActivity::class.java)
        }
    }

    /**
     * Declared before adapter because Kotlin runs property initializers in order, so the adapter
     * receives an already initialized lambda.
     */
    private val itemClick: (PaycheckDomainModel) -> Unit = {
        setResultSingle(it)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SelectPaycheckViewModel
    var adapter = SelectPaycheckAdapter(itemClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills viewModelFactory and must happen before the factory is read further
        // down.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_paycheck)
        setTitle(R.string.your_paystubs)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(drawable(R.drawable.ic_close_x_icon))
        paycheck_recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        paycheck_recycler_view.adapter = adapter

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SelectPaycheckViewModel::class.java)

        // The observer is bound to this activity's lifecycle. Each onCreate, including one after a
        // configuration change, starts a new fetch.
        viewModel.paycheckListData.observe(this, Observer {
            updatePaychecks(it)
        })
        viewModel.getPaychecks()
    }

    private fun updatePaychecks(it: Resource<List<PaycheckDomainModel>>?) {
        it?.let { resource ->
            when (resource.state) {
                ResourceState.LOADING -> {
                    showProgress()
                    paycheck_recycler_view.gone()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    paycheck_recycler_view.visible()
                    // A SUCCESS with null data only hides progress and shows the list, leaving the
                    // adapter's previous items. An empty list swaps the list for the empty-state
                    // text.
                    resource.data?.let { paycheckData ->
                        if (paycheckData.isEmpty()) {
                            paycheck_recycler_view.gone()
                            tvEmptyState.visible()
                        } else {
                            tvEmptyState.gone()
                            paycheck_recycler_view.visible()
                            adapter.updatePaycheckList(paycheckData)
                        }
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    paycheck_recycler_view.gone()
                    // Falls back to the generic retry text when the error carried no message, for
                    // example a Throwable whose message is null.
                    Toast.makeText(this, resource.message ?: getString(R.string.whoops_try_again), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button shows the close icon set in onCreate and goes through onBackPressed, so
        // fragment pops apply here too.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setResultSingle(paycheck: PaycheckDomainModel) {
        val result = Intent().apply {
            // putExtra only accepts the paycheck here because PaycheckDomainModel is Parcelable or
            // Serializable.
            putExtra(PAYCHECK_DATA, paycheck)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    //back press
    override fun onBackPressed() {
        // Pops one fragment at a time, and once the stack is empty the title reverts to
        // title_help. With no fragments, the default behaviour finishes the activity, and since no
        // result was set the caller gets RESULT_CANCELED.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            if (supportFragmentManager.backStackEntryCount == 0) {
                setTitle(R.string.title_help)
            }
        } else {
            super.onBackPressed()
        }
    }

    fun showProgress() {
        loading_progress.visible()
    }

    fun hideProgress() {
        loading_progress.gone()
    }
}
