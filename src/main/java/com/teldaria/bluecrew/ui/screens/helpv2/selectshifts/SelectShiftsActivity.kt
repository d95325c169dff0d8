/*
 * Lets the user pick one shift, or several, from a list of past or future shifts and returns the
 * choice to the caller as an activity result. A caller builds the launch intent with getIntent.
 * onCreate reads its extras, then sets up the toolbar, the adapter and the view model, which loads
 * shifts of the requested type. Each emission of jobListData passes through updateJobs, which
 * filters the shifts and shows the list, an empty-state text or an error text. In single mode a
 * tap finishes with that shift; in multi mode taps go to the adapter, and the Select menu item
 * returns every checked shift.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectshifts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.RemoteConfig
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.JobWorkshiftDomainModel
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.getInt
import com.teldaria.bluecrew.ui.base.extensions.remoteConfig

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_past_shifts.*

import javax.inject.Inject

/**
 * A re-used activity for displaying past and future worker shifts, in single or multi-select mode.
 * The mode is defined by setting the "shifts_type" extra to either SelectShiftsActivity.ShiftsType.PAST_SHIFTS
 * or SelectShiftsActivity.ShiftsType.FUTURE_SHIFTS.
 * Source activity may pass a list of preselected shifts to highlight with "job_shift_data_previously_selected" extra.
 */
class SelectShiftsActivity : AppCompatActivity() {
    /**
     * Set in initializeViewModel. Its jobListData is observed for display and read again when
     * Select is pressed.
     */
    lateinit var viewModel: SelectShiftsViewModel

    lateinit var adapter: SelectShiftsAdapter
    /**
     * Comes from the MULTI_SELECT extra. It decides what itemClick does and whether
     * onCreateOptionsMenu adds the Select item.
     */
    var isMultiSelect: Boolean = false
    var shiftType: ShiftsType = ShiftsType.PAST_SHIFTS
    /**
     * Null when the caller passed no preselected list. Otherwise each entry is passed to
     * adapter.setShiftChecked after every successful load.
     */
    var selectedShifts: ArrayList<JobWorkshiftDomainModel>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    enum class ShiftsType {
        PAST_SHIFTS,
        FUTURE_SHIFTS,
    }

    /**
     * In multi mode the tapped shift goes to adapter.setShiftChecked and the screen stays open. In
     * single mode the tap ends the activity at once through setResultSingle.
     */
    private val itemClick: (JobWorkshiftDomainModel) -> Unit = {
        if (isMultiSelect) {
            adapter.setShiftChecked(it)
        } else {
            setResultSingle(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before
        // initializeViewModel uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_shifts)
        // Extras are read first because the toolbar title, the adapter and the load request all
        // depend on shiftType. The view model comes last so that the observer finds the adapter
        // already built.
        initializeExtras()
        initializeToolbar()
        initializeAdapter()
        initializeViewModel()
    }

    fun initializeExtras() {
        val extras = intent
        isMultiSelect = extras.getBooleanExtra(MULTI_SELECT, false)
        // The cast needs the SHIFTS_TYPE extra to be present. getIntent always puts it.
        shiftType = extras.getSerializableExtra(SHIFTS_TYPE) as ShiftsType
        selectedShifts = extras.getParcelableArrayListExtra(JOB_SHIFT_DATA_PREVIOUSLY_SELECTED)

    }

    fun initializeToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(drawable(R.drawable.ic_close_x_icon))
        if (shiftType == ShiftsType.PAST_SHIFTS) {
            setTitle(R.string.past_shifts)
        } else {
            setTitle(R.string.your_shifts)
        }
    }

    fun initializeAdapter() {
        adapter = SelectShiftsAdapter(itemClick, shiftType)
        past_shifts_recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        past_shifts_recycler_view.adapter = adapter
    }

    fun initializeViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SelectShiftsViewModel::class.java)
        viewModel.jobListData.observe(this, Observer {
            updateJobs(it)
        })
        viewModel.getShifts(shiftType)
    }

    /**
     * A null resource is ignored. LOADING hides the list without touching the empty-state text.
     */
    private fun updateJobs(resource: Resource<List<JobWorkshiftDomainModel>>?) {
        resource?.let {
            when (resource.state) {
                ResourceState.LOADING -> {
                    past_shifts_recycler_view.gone()
                }
                ResourceState.SUCCESS -> {
                    past_shifts_recycler_view.visible()
                    resource.data?.let {

                        // Read from remote config on each successful load, so the threshold can
                        // change between loads.
                        val minShifts = remoteConfig.getInt(RemoteConfig.MIN_SHIFTS_FOR_REQUEST_DAY_OFF)
                        // Drops interviews, standby entries and any shift whose shift value is
                        // below minShifts. For example, with minShifts 2, an entry with shift 1 is
                        // removed even if it is neither an interview nor standby.
                        val justShifts =
                                it.filter { jobWorkshiftDomainModel ->
                                    !(jobWorkshiftDomainModel.isInterview ||
                                            jobWorkshiftDomainModel.isStandby ||
                                            jobWorkshiftDomainModel.shift < minShifts)
                                }

                        // The empty case is decided after filtering. A load that returns only
                        // interviews still shows the "no shifts" text for the current shiftType.
                        if (justShifts.isEmpty()) {
                            // Change default text for different shift types
                            when (shiftType) {
                                ShiftsType.PAST_SHIFTS -> {
                                    tvEmptyState.text = string(R.string.no_recorded_past_shifts)
                                }
                                ShiftsType.FUTURE_SHIFTS -> {
                                    tvEmptyState.text = string(R.string.no_scheduled_shifts)
                                }
                            }

                            // Show empty state message
                            past_shifts_recycler_view.gone()
                            tvEmptyState.visible()
                        } else {
                            // Hide empty state and show the shifts
                            tvEmptyState.gone()
                            past_shifts_recycler_view.visible()

                            // Show the shifts
                            adapter.updateJobShiftList(justShifts)
                            // Marking happens after updateJobShiftList, so it applies to the list
                            // just set. It is repeated on every successful emission.
                            selectedShifts?.let { shifts ->
                                // if a source activity sent a list
                                // of shifts (for instance time off shifts), mark them if found
                                shifts.forEach { selectedShift ->
                                    adapter.setShiftChecked(selectedShift)
                                }
                            }

                        }
                    }
                }
                ResourceState.ERROR -> {
                    past_shifts_recycler_view.gone()
                    // The message from the resource is preferred. The generic retry text is shown
                    // only when that message is null.
                    tvEmptyState.text = resource.message ?: string(R.string.whoops_try_again)
                    tvEmptyState.visible()
                }
            }
        }
    }

    /**
     * Create the multi select mode button on toolbar
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (isMultiSelect) {
            // The item id is MENU_SELECT, which onOptionsItemSelected matches to return the
            // checked shifts.
            menu.add(0, MENU_SELECT, 0, "Select")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            MENU_SELECT -> {
                // Reads isChecked from the view model's latest data, not from the filtered list.
                // If nothing is checked, no result is set and the activity stays open.
                viewModel.jobListData.value?.data?.let {
                    val selectedShift = it.filter { shift -> shift.isChecked }
                    if (selectedShift.isNotEmpty()) {
                        setResultMulti(ArrayList(selectedShift))
                    }
                }
            }
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * To be called when single select is finally clicked
     */
    fun setResultSingle(jobShift: JobWorkshiftDomainModel) {
        val result = Intent().apply {
            // The caller reads the single chosen shift under JOB_SHIFT_DATA_SINGLE.
            putExtra(JOB_SHIFT_DATA_SINGLE, jobShift)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * To be called when multi select is finally clicked
     */
    fun setResultMulti(jobShiftList: ArrayList<JobWorkshiftDomainModel>) {
        val result = Intent().apply {
            val bn = Bundle()
            // The list is wrapped in a Bundle under JOB_SHIFT_DATA_MULTIPLE, so the caller reads
            // it with getParcelableArrayListExtra on that key.
            bn.putParcelableArrayList(JOB_SHIFT_DATA_MULTIPLE, jobShiftList)
            putExtras(bn)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Back button pops the fragment backstack first.
     * If no backstack, quits.
     */
    override fun onBackPressed() {
        // Fragments on the back stack are popped one at a time before the activity itself closes.
        // When the last one is popped, the title becomes the help title rather than the shift
        // title set at start.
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
        const val SHIFTS_TYPE = "shifts_type"
        const val MULTI_SELECT = "multi_select"
        /**
         * Menu id for the Select action. It must not clash with other ids handled in
         * onOptionsItemSelected.
         */
        const val MENU_SELECT = 99989

        /**
         * DATA KEYS
         */
        const val JOB_SHIFT_DATA_SINGLE = "job_shift_data_single"
        const val JOB_SHIFT_DATA_MULTIPLE = "job_shift_data_multiple"
        const val JOB_SHIFT_DATA_PREVIOUSLY_SELECTED = "job_shift_data_previously_selected"

        /**
         * Builds the only intent shape that initializeExtras expects. The optional preselected
         * list is copied into an ArrayList because the parcelable list extra requires one.
         */
        fun getIntent(context: Context?, multiSelect: Boolean, shiftsType: ShiftsType, selectedList: List<JobWorkshiftDomainModel>? = null): Intent {
            return Intent(context, SelectShiftsActivity::class.java).apply {
                putExtra(MULTI_SELECT, multiSelect)
                putExtra(SHIFTS_TYPE, shiftsType)
                selectedList?.let {
                    putParcelableArrayListExtra(JOB_SHIFT_DATA_PREVIOUSLY_SELECTED, ArrayList(it))
                }
            }
        }
    }

}
