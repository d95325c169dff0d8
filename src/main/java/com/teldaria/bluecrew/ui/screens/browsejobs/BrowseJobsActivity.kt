/*
 * Shows open jobs as a sortable list in a bottom sheet over a map. Job pins on the map group
 * together jobs that share a location. onResume, onMapReady and onRefresh ask the view model for
 * jobs. Results come back through the browseJobsModel observer into updateJobs, which sorts the
 * jobs, fills the list controller, draws one marker per location group and records each marker id
 * in markerMap. Marker taps use markerMap to pick icons and to fill one of two selected-job
 * sheets. State changes on the list sheet go through bottomsheetChanged, which tracks
 * lastBottomSheetState to switch between the list header and the map header and to reset the map
 * padding and camera. Job taps are debounced, logged and opened in PreAcceptActivity, whose OK
 * result closes this screen.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.setCurrentScreen
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.BrowseJobsDomainModel
import com.teldaria.bluecrew.domain.models.BrowseJobsModel
import com.teldaria.bluecrew.domain.models.MapMarkerModel
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.hasLocationAvailable
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortAdapter
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortItem
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortItem.SortType.TYPE_DATE
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortParentFragment
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_browse_jobs.*
import kotlinx.android.synthetic.main.dialog_error.view.*
import javax.inject.Inject

/**
 * Takes the click callbacks of all three epoxy controllers, so every job tap reaches onJobClicked
 * with a different click-type label. It also takes the sort picker's callback, swipe refresh and
 * the async map callback.
 */
class BrowseJobsActivity :
        AppCompatActivity(),
        BrowseJobsEpoxyController.BrowseJobsClickListener,
        SelectedJobEpoxyController.SelectedJobClickListener,
        SelectedJobsEpoxyController.SelectedJobsClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        SortAdapter.SortClickListener,
        OnMapReadyCallback {
    /**
     * Set by AndroidInjection.inject in onCreate, which must run before the view model is
     * requested.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Maps the id of each added Marker to the group of jobs drawn at that position. markerClicked
     * and the selected-sheet callback read it to choose icons and to show the group's jobs.
     * Entries are only added, in updateJobs.
     */
    var markerMap: MutableMap<String, MapMarkerModel> = mutableMapOf()
    /**
     * The marker now showing a selected icon. It is reset to null when the map is cleared, so a
     * marker from an earlier draw is not restored.
     */
    var selectedMarkerPrev: Marker? = null
    private val debounceTime = 1000L // 1 second
    private lateinit var viewModel: BrowseJobsViewModel
    private lateinit var listBottomSheet: BottomSheetBehavior<ConstraintLayout>
    private lateinit var selectedJobBottomSheet: BottomSheetBehavior<ConstraintLayout>
    private lateinit var selectedJobsBottomSheet: BottomSheetBehavior<ConstraintLayout>
    private var sortFragment: SortParentFragment? = null
    /**
     * Time in elapsedRealtime milliseconds of the last job tap that got through. It starts at 0,
     * so the first tap passes once elapsedRealtime is past debounceTime.
     */
    private var lastClickTime: Long = 0
    /**
     * Makes sure the screen-view analytics event is sent only once per activity instance, on the
     * first successful load.
     */
    private var hasSentScreenView = false
    /**
     * Lazy, so each controller is built on first use and gets this activity as its click listener.
     */
    private val epoxyController by lazy { BrowseJobsEpoxyController(this) }
    private val epoxyControllerSelectedSingle by lazy { SelectedJobEpoxyController(this) }
    private val epoxyControllerSelectedMulti by lazy { SelectedJobsEpoxyController(this) }
    /**
     * Null until onMapReady. Every map call is null-safe, so a job update that arrives before the
     * map is ready skips the marker and camera work.
     */
    var mGoogleMap: GoogleMap? = null
    /**
     * Set when markerClicked collapses the other selected-job sheet. The shared sheet callback
     * clears it on that collapse instead of resetting the marker icon.
     */
    var isMarkerClicked: Boolean = false
    var mapFrag: SupportMapFragment? = null
    /**
     * Read once when the activity is built. When it is null, no jobs are ever requested.
     */
    private val user = UserManager.user
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // The layout must be set before any synthetic view such as toolbar or rvJobs is read
        // below.
        setContentView(R.layout.activity_browse_jobs)

        // Analytics current screen
        setCurrentScreen("findWork", "BrowseJobsActivity")

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(drawable(R.drawable.ic_arrow_back_slate_24dp))
        title = string(R.string.title_find_jobs)
        toolbar.setTitleTextColor(color(R.color.slate))

        window.navigationBarColor = color(R.color.primary)

        viewModel =
                ViewModelProviders.of(this, viewModelFactory).get(BrowseJobsViewModel::class.java)

        rvJobs.setController(epoxyController)

        //Setup bottomsheet
        listBottomSheet = BottomSheetBehavior.from(cl_jobs_bottomsheet)
        // The list sheet starts half-expanded and cannot be hidden. Turning off isFitToContents
        // lets BottomSheetBehavior use half-expanded as its own resting state.
        listBottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        listBottomSheet.setHideable(false)
        listBottomSheet.isFitToContents = false
        // Every state change of the list sheet is sent to bottomsheetChanged, which owns the
        // header and map-padding logic.
        listBottomSheet.setBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        bottomsheetChanged(newState)
                    }

                    override fun onSlide(p0: View, direction: Float) {}
                }
        )

        rvSelectedJobs.setController(epoxyControllerSelectedMulti)
        rvSelectedJob.setController(epoxyControllerSelectedSingle)

        //Setup bottomsheet
        selectedJobBottomSheet = BottomSheetBehavior.from(cl_selected_job_bottomsheet)
        selectedJobsBottomSheet = BottomSheetBehavior.from(cl_selected_jobs_bottomsheet)
        // Both selected-job sheets start collapsed and share one callback. That property is
        // initialised when the activity is built, so it exists by the time onCreate runs.
        selectedJobBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
        selectedJobsBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
        selectedJobBottomSheet.setHideable(false)
        selectedJobsBottomSheet.setHideable(false)
        selectedJobBottomSheet.setBottomSheetCallback(bottomSheetBehaviorCallback)
        selectedJobsBottomSheet.setBottomSheetCallback(bottomSheetBehaviorCallback)

        // The observer is registered before the map exists. Early results still fill the list, and
        // the markers are drawn on the fetch that onMapReady starts.
        viewModel.browseJobsModel.observe(this) { jobs -> updateJobs(jobs) }
        (bSort).setOnClickListener { showSortFragment() }

        backButton.setOnClickListener { onBackPressed() }
        // The map arrives later through onMapReady.
        mapFrag =
                supportFragmentManager.findFragmentById(com.teldaria.terminal.R.id.map) as
                        SupportMapFragment?
        mapFrag?.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetches again each time the screen resumes, for example after coming back from
        // PreAcceptActivity. The isFinishing check skips the fetch while the activity is closing.
        if (user != null && !isFinishing) {
            viewModel.getJobs(user.externalId)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // The bottom padding is half the map height, so the camera frames jobs above the
        // half-expanded sheet. For example, a height of 1600 gives a padding of 800. An unmeasured
        // view gives 0.
        val mapHeight = mapFrag?.view?.measuredHeight
        mapHeight?.let { height -> mGoogleMap?.setPadding(0, 0, 0, height / 2) }
        mGoogleMap?.setOnMarkerClickListener {
            markerClicked(it)
            // Returning true consumes the tap, so the Maps default of centering and opening an
            // info window does not happen.
            true
        }
        mGoogleMap?.setOnMapClickListener { mapClicked() }

        // The fetch is repeated now that the map exists, so the next SUCCESS result can place
        // markers.
        viewModel.observeJobs()
        if (user != null) {
            viewModel.getJobs(user.externalId)
        }
    }

    /**
     * The home button goes to onBackPressed, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles each Resource state. A null resource, and a SUCCESS with null data, leave the screen
     * unchanged apart from the progress indicator.
     */
    private fun updateJobs(resource: Resource<BrowseJobsDomainModel?>?) {
        if (resource == null) return
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                resource.data?.let { browseJobs ->
                    mGoogleMap?.clear()
                    selectedMarkerPrev = null

                    if (!hasSentScreenView) {
                        hasSentScreenView = true
                        val analytics = Analytics.with(appContext)
                        analytics.track(
                                "view_browsejobs_v2_screen",
                                Properties().putValue("num_of_jobs_shown", browseJobs.jobsList.size)
                        )
                    }

                    // Empty
                    if (browseJobs.jobsList.isEmpty()) {
                        // With no jobs, the empty-state copy depends on connectivity: a plain
                        // empty message when online, a no-internet message when offline.
                        if (hasNetworkConnection()) {
                            showEmptyState(
                                    newTitle = string(R.string.empty_state_title),
                                    newDescription = string(R.string.empty_state_description),
                                    newEmptyImage = R.drawable.ic_empty_state
                            )
                        } else {
                            showEmptyState(
                                    newTitle = string(R.string.empty_state_no_internet_title),
                                    newDescription =
                                            string(R.string.empty_state_no_internet_description),
                                    newEmptyImage = R.drawable.ic_disconnected_empty_state
                            )
                        }
                    } else {
                        hideEmptyState()
                        // The current GPS location is passed only when location is available.
                        // Otherwise null is passed.
                        browseJobs.toBrowseJobs(
                                lastKnownLocation = if (hasLocationAvailable()) Gps.currentLocation else null
                        )
                        // Uses the sort type saved on the model. When selectedSortType is null, it
                        // sorts by TYPE_DATE.
                        browseJobs.selectedSortType?.let { sortType ->
                            browseJobs.sortJobsBy(sortType)
                        }
                                ?: browseJobs.sortJobsBy(TYPE_DATE)
                        // Scrolls back to the top so the refreshed, re-sorted list starts at its
                        // first item.
                        rvJobs.smoothScrollToPosition(0)
                        epoxyController.setData(browseJobs)

                        var findJob: MapMarkerModel?
                        var jobCoordinate: LatLng
                        val boundsBuilder = LatLngBounds.Builder()
                        val markerMapList = mutableListOf<MapMarkerModel>()

                        // Groups jobs by location in sorted order. Each job joins every existing
                        // group whose hasSameLocation matches and updates that group's marker
                        // type. A job with no match starts a new group. For example, jobs A and B
                        // at one spot and C elsewhere give two groups: [A, B] and [C].
                        for (job in browseJobs.sortedJobsList) {
                            var added = false
                            markerMapList.forEach {
                                if (it.hasSameLocation(job)) {
                                    it.jobs.add(job)
                                    it.updateMarkerType()
                                    added = true
                                }
                            }
                            if (!added) {
                                markerMapList.add(
                                        MapMarkerModel(
                                                mutableListOf<BrowseJobsModel>(job),
                                                job.lat,
                                                job.lon
                                        )
                                )
                            }
                        }

                        if (markerMapList.size > 0) {
                            for (item in markerMapList) {
                                jobCoordinate = LatLng(item.lat, item.lon)
                                val markerOpt = MarkerOptions()
                                markerOpt.position(jobCoordinate)
                                // The icon follows the group's marker type. Any other type keeps
                                // the default MarkerOptions icon.
                                when (item.markerType) {
                                    MapMarkerModel.MarkerType.ONE_JOB -> {
                                        markerOpt.icon(
                                                BitmapDescriptorFactory.fromResource(
                                                        R.drawable.ic_map_pin
                                                )
                                        )
                                    }
                                    MapMarkerModel.MarkerType.TWO_JOBS -> {
                                        markerOpt.icon(
                                                BitmapDescriptorFactory.fromResource(
                                                        R.drawable.map_pin_2_jobs
                                                )
                                        )
                                    }
                                    MapMarkerModel.MarkerType.THREE_OR_MORE_JOBS -> {
                                        markerOpt.icon(
                                                BitmapDescriptorFactory.fromResource(
                                                        R.drawable.map_pin_3_plus
                                                )
                                        )
                                    }
                                    else -> {}
                                }

                                // addMarker gives null when there is no map. Such a group then
                                // gets no markerMap entry and does not count toward the camera
                                // bounds.
                                val marker = mGoogleMap?.addMarker(markerOpt)
                                marker?.let {
                                    val markerId = it.id
                                    markerMap[markerId] = item
                                    boundsBuilder.include(it.position)
                                }
                            }
                            // When location is available, the blue dot is turned on and the user's
                            // position is added to the bounds, so the camera fits both the user
                            // and the jobs.
                            if (hasLocationAvailable()) {
                                mGoogleMap?.setMyLocationEnabled(true)
                                val location = Gps.currentLocation
                                location?.let { loc ->
                                    boundsBuilder.include(
                                            LatLng(loc.getLatitude(), loc.getLongitude())
                                    )
                                }
                            }

                            // A single group with no user location would make zero-size bounds, so
                            // the camera zooms to level 11 on that point instead.
                            if (markerMapList.size == 1 && !hasLocationAvailable()) {
                                findJob = markerMapList.first()
                                jobCoordinate = LatLng(findJob.lat, findJob.lon)
                                mGoogleMap?.animateCamera(
                                        CameraUpdateFactory.newLatLngZoom(jobCoordinate, 11.0f)
                                )
                            } else if (mGoogleMap != null) {
                                // Fits all markers with 100 px of padding. The update is kept in
                                // camUpdate so bottomsheetChanged can replay it after changing the
                                // padding. Calling bottomsheetChanged with the current state
                                // applies the padding that matches the sheet's state.
                                val cu =
                                        CameraUpdateFactory.newLatLngBounds(
                                                boundsBuilder.build(),
                                                100
                                        )
                                camUpdate = cu
                                mGoogleMap?.animateCamera(cu)
                                bottomsheetChanged(listBottomSheet.state)
                            }
                        }
                    }
                }
            }
            // Online errors show a dialog, with the internal variant when the message is exactly
            // "internal_error". Offline errors show the no-internet empty state instead.
            ResourceState.ERROR -> {
                hideProgress()
                if (hasNetworkConnection()) {
                    showErrorDialog(isInternal = (resource.message == "internal_error"))
                } else {
                    showEmptyState(
                            newTitle = string(R.string.empty_state_no_internet_title),
                            newDescription = string(R.string.empty_state_no_internet_description),
                            newEmptyImage = R.drawable.ic_disconnected_empty_state
                    )
                }
            }
        }
    }

    private fun showSortFragment() {
        // Preselects the sort type from the latest loaded data, or TYPE_DATE. hasLocation tells
        // the picker whether location-based sorting can be used.
        val selectedSortType = viewModel.browseJobsModel.value?.data?.selectedSortType ?: TYPE_DATE
        val hasLocation = hasLocationAvailable()
        sortFragment = SortParentFragment(selectedSortType, hasLocation)
        sortFragment?.show(supportFragmentManager, "sortFragment")
    }

    override fun onSortClicked(sortItem: SortItem) {
        // The button label is updated here. The sorting itself is handed to the view model, and
        // then the picker is closed.
        bSort.text = string(R.string.sort_by_template, sortItem.name)
        viewModel.sortJobsBy(sortItem.type)

        sortFragment?.dismiss()
    }

    /**
     * Taps within debounceTime of the last accepted tap are dropped, and only accepted taps move
     * lastClickTime. For example, after an accepted tap at 5000 ms, a tap at 5600 (a gap of 600)
     * is ignored and a tap at 6100 goes through.
     */
    fun onJobClicked(
            jobId: String,
            companyId: String,
            jobType: String,
            clickType: String
    ) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
            return
        } else {
            lastClickTime = SystemClock.elapsedRealtime()
            val analytics = Analytics.with(appContext)
            analytics.track(
                    "clicked_browsejobs_v2_job",
                    Properties()
                            .putValue("job_id", jobId)
                            .putValue("job_type", jobType)
                            .putValue("job_click_type", clickType)
            )
            openPreAcceptScreen(jobId, companyId)
        }
    }

    /**
     * The three listener methods differ only in the click-type label sent to analytics.
     */
    override fun onJobClickedFromMainList(jobId: String, companyId: String, jobType: String) {
        onJobClicked(jobId, companyId, jobType, "main_list")
    }

    override fun onSelectedJobClickedSingle(jobId: String, companyId: String, jobType: String) {
        onJobClicked(jobId, companyId, jobType, "map_single_select")
    }

    override fun onSelectedJobClickedMulti(jobId: String, companyId: String, jobType: String) {
        onJobClicked(jobId, companyId, jobType, "map_multi_select")
    }

    /**
     * Sets the normal pin for a marker type. A null or unlisted type falls back to the single-job
     * pin.
     */
    fun updateMarkerIcon(marker: Marker?, type: MapMarkerModel.MarkerType?) {
        when (type) {
            MapMarkerModel.MarkerType.ONE_JOB -> {
                marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin))
            }
            MapMarkerModel.MarkerType.TWO_JOBS -> {
                marker?.setIcon(
                        BitmapDescriptorFactory.fromResource(R.drawable.map_pin_2_jobs)
                )
            }
            MapMarkerModel.MarkerType.THREE_OR_MORE_JOBS -> {
                marker?.setIcon(
                        BitmapDescriptorFactory.fromResource(R.drawable.map_pin_3_plus)
                )
            }
            else -> {
                marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin))
            }
        }
    }

    /**
     * Same mapping as updateMarkerIcon, but with the selected pin variants.
     */
    fun updateSelectedMarkerIcon(marker: Marker?, type: MapMarkerModel.MarkerType?) {
        when (type) {
            MapMarkerModel.MarkerType.ONE_JOB -> {
                marker?.setIcon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_selected)
                )
            }
            MapMarkerModel.MarkerType.TWO_JOBS -> {
                marker?.setIcon(
                        BitmapDescriptorFactory.fromResource(R.drawable.map_pin_2_jobs_selected)
                )
            }
            MapMarkerModel.MarkerType.THREE_OR_MORE_JOBS -> {
                marker?.setIcon(
                        BitmapDescriptorFactory.fromResource(R.drawable.map_pin_3_plus_selected)
                )
            }
            else -> {
                marker?.setIcon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_selected)
                )
            }
        }
    }

    /**
     * The last collapsed, half-expanded or expanded state seen by bottomsheetChanged. It detects
     * moves into and out of EXPANDED for the header animations, and starts half-expanded to match
     * the list sheet.
     */
    var lastBottomSheetState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED

    fun markerClicked(marker: Marker) {
        // Collapses the list sheet, highlights the tapped marker and restores the normal icon on
        // the marker selected before, unless the same marker was tapped again.
        listBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)

        val markerModel = markerMap[marker.id]
        updateSelectedMarkerIcon(marker, markerModel?.markerType)

        if (marker != selectedMarkerPrev) {
            selectedMarkerPrev?.let { prev ->
                val markerModelPrev = markerMap[prev.id]
                updateMarkerIcon(prev, markerModelPrev?.markerType)
            }
        }

        selectedMarkerPrev = marker

        val data = viewModel.browseJobsModel.value?.data
        // A group with one job fills the single-job sheet, and a larger group fills the multi-job
        // sheet. Both write selectedJobsList on the loaded model before passing it to the
        // controller. If the other sheet is open, it is collapsed with isMarkerClicked set, so its
        // collapse callback does not undo the new highlight.
        data?.let { model ->
            val mapModel = markerMap[marker.id]
            mapModel?.let {
                if (it.isSingleJobMarker()) {
                    val job = it.jobs.get(0)
                    model.selectedJobsList = it.jobs
                    epoxyControllerSelectedSingle.setData(model)
                    selectedJobBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)

                    if (selectedJobsBottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
                        isMarkerClicked = true
                        selectedJobsBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                } else {
                    it.jobs?.let { jobs ->
                        model.selectedJobsList = jobs
                        epoxyControllerSelectedMulti.setData(model)
                        selectedJobsBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)

                        if (selectedJobBottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
                            isMarkerClicked = true
                            selectedJobBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        }
                    }
                }
            }
        }
    }

    /**
     * A map tap collapses all three sheets. Clearing isMarkerClicked first lets the selected-sheet
     * callback restore the highlighted marker's normal icon.
     */
    fun mapClicked() {
        isMarkerClicked = false
        listBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
        selectedJobBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
        selectedJobsBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Swipe-to-refresh runs the same fetch as onResume.
     */
    override fun onRefresh() {
        if (user != null) {
            viewModel.getJobs(user.externalId)
        }
    }

    /**
     * The job and company ids are passed as extras under the keys that PreAcceptActivity reads.
     * The request code is checked in onActivityResult.
     */
    fun openPreAcceptScreen(jobId: String, companyId: String) {
        val intent = Intent(this, PreAcceptActivity::class.java)
        intent.putExtra("JOB_ID", jobId)
        intent.putExtra("COMPANY_ID", companyId)
        startActivityForResult(intent, PRE_ACCEPT_ACTIVITY_ID)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the pre-accept screen is handled. A data URI of "ONBOARD" is
        // passed back to this screen's caller as an OK result. A missing intent or URI turns into
        // the string "null" and skips that branch. In both cases quit then runs, so any OK result
        // closes this screen.
        if (requestCode == PRE_ACCEPT_ACTIVITY_ID && resultCode == Activity.RESULT_OK) {
            if (data?.data.toString() == "ONBOARD") {
                val resultIntent = Intent()
                resultIntent.data = Uri.parse("ONBOARD")
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            quit()
        }
    }

    /**
     * The last bounds fit made by updateJobs. It stays null until such a fit happens; the
     * single-group zoom path never sets it.
     */
    var camUpdate: CameraUpdate? = null

    /**
     * Cancels the view model's pending work before finishing.
     */
    fun quit() {
        viewModel.cancelAll()
        finish()
    }

    /**
     * Runs when the list sheet becomes fully expanded. The app bar is made visible as it slides
     * in, and the floating back button fades out over 400 ms, then is hidden and the up arrow is
     * restored.
     */
    fun setListMode() {
        var slide_down: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        slide_down.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {}

                    override fun onAnimationEnd(animation: Animation) {}

                    override fun onAnimationStart(animation: Animation) {
                        appbar.visible()
                    }
                }
        )

        appbar.startAnimation(slide_down)
        val anim = AlphaAnimation(1f, 0f)
        anim.setInterpolator(AccelerateInterpolator())
        anim.setDuration(400)
        val animSet = AnimationSet(false)
        animSet.addAnimation(anim)

        animSet.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {}

                    override fun onAnimationEnd(animation: Animation) {
                        supportActionBar?.setHomeAsUpIndicator(
                                drawable(R.drawable.ic_arrow_back_slate_24dp)
                        )
                        backButton.gone()
                    }

                    override fun onAnimationStart(p0: Animation?) {}
                }
        )

        backButton.startAnimation(animSet)
    }

    /**
     * The reverse of setListMode. At its start, the up indicator is set to a transparent drawable.
     * The app bar slides out and is hidden when its animation ends, and the back button is shown
     * when its 400 ms fade ends.
     */
    fun setMapViewMode() {
        var slide_up: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slide_up.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {}

                    override fun onAnimationEnd(animation: Animation) {
                        appbar.gone()
                    }

                    override fun onAnimationStart(animation: Animation) {
                        supportActionBar?.setHomeAsUpIndicator(R.drawable.bg_transparent_layer)
                    }
                }
        )

        appbar.startAnimation(slide_up)

        val anim = AlphaAnimation(0f, 1f)
        anim.setInterpolator(DecelerateInterpolator())
        anim.setDuration(400)

        val animSet = AnimationSet(false)
        animSet.addAnimation(anim)
        animSet.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {}

                    override fun onAnimationEnd(animation: Animation) {
                        backButton.visible()
                    }

                    override fun onAnimationStart(p0: Animation?) {}
                }
        )

        backButton.startAnimation(animSet)
    }

    /**
     * Builds the error dialog from its layout. The isInternal flag picks both the title and the
     * prompt. Outside touches do not close it; the button does.
     */
    fun showErrorDialog(isInternal: Boolean) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_error, null)
        val dialogBuilder = AlertDialog.Builder(this).setView(view)
        val alertDialog: AlertDialog = dialogBuilder.create()
        val title: TextView = view.tvErrorTitle
        val prompt: TextView = view.tvErrorPrompt
        val icon: ImageView = view.ivErrorIcon
        val action: TextView = view.bErrorAction

        icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))

        title.text = when (isInternal) {
            true -> string(R.string.internal_error_title)
            false -> string(R.string.something_went_wrong)
        }

        prompt.text = when (isInternal) {
            true -> string(R.string.internal_error)
            false -> string(R.string.whoops_try_again)
        }

        action.text = string(R.string.got_it)
        action.setOnClickListener { alertDialog.dismiss() }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Hides the sort button, all three sheets, the map view and the back button, and shows the app
     * bar, so only the message is left.
     */
    fun showEmptyState(
            newTitle: String,
            newDescription: String,
            newEmptyImage: Int
    ) {
        emptyStateImage.setImageResource(newEmptyImage)
        emptyStateTitle.text = newTitle
        emptyStateDescription.text = newDescription

        emptyStateImage.visible()
        emptyStateTitle.visible()
        emptyStateDescription.visible()
        bSort.gone()
        cl_jobs_bottomsheet.gone()
        cl_selected_jobs_bottomsheet.gone()
        cl_selected_job_bottomsheet.gone()
        supportFragmentManager.findFragmentById(R.id.map)!!.view?.gone()
        backButton.gone()
        appbar.visible()
    }

    /**
     * Undoes showEmptyState, then lets updateHeader pick the app bar or the back button from the
     * list sheet's current state.
     */
    fun hideEmptyState() {
        emptyStateImage.gone()
        emptyStateTitle.gone()
        emptyStateDescription.gone()
        bSort.visible()
        cl_jobs_bottomsheet.visible()
        cl_selected_jobs_bottomsheet.visible()
        cl_selected_job_bottomsheet.visible()
        supportFragmentManager.findFragmentById(R.id.map)!!.view?.visible()
        updateHeader()
    }

    fun updateHeader() {
        // A fully expanded list shows the app bar. Any other state shows the floating back button
        // over the map.
        if (listBottomSheet.state != BottomSheetBehavior.STATE_EXPANDED) {
            backButton.visible()
            appbar.gone()
        } else {
            backButton.gone()
            appbar.visible()
        }
    }

    /**
     * A collapse only counts when both selected-job sheets are also collapsed. Padding is
     * height/10 when collapsed (1600 gives 160) and height/2 when half-expanded (1600 gives 800).
     * camUpdate is then replayed to refit the jobs. Leaving EXPANDED switches to map mode, and
     * entering it switches to list mode. Dragging and settling states change nothing.
     */
    fun bottomsheetChanged(newState: Int) {
        val selectedsheetIsGone =
                (selectedJobBottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED &&
                        selectedJobsBottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED)

        if (newState == BottomSheetBehavior.STATE_COLLAPSED && selectedsheetIsGone) {
            if (lastBottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                setMapViewMode()
            }

            lastBottomSheetState = newState
            // This fixed padding is used only when the map view has no height. Otherwise it is
            // replaced just below.
            mGoogleMap?.setPadding(0, 0, 0, 95)

            val mapHeight = mapFrag?.view?.measuredHeight
            mapHeight?.let { height ->
                mGoogleMap?.setPadding(0, 0, 0, height / 10)
                camUpdate?.let { update -> mGoogleMap?.animateCamera(update) }
            }
        } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            if (lastBottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                setMapViewMode()
            }

            lastBottomSheetState = newState
            val mapHeight = mapFrag?.view?.measuredHeight
            mapHeight?.let { height ->
                mGoogleMap?.setPadding(0, 0, 0, height / 2)
                camUpdate?.let { update -> mGoogleMap?.animateCamera(update) }
            }
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            if (lastBottomSheetState != BottomSheetBehavior.STATE_EXPANDED) {
                setListMode()
            }

            lastBottomSheetState = newState
        }
    }

    /**
     * Shared by both selected-job sheets. A collapse caused by markerClicked switching sheets only
     * clears isMarkerClicked and keeps the new highlight. Any other collapse restores the normal
     * icon of the last selected marker.
     */
    var bottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (isMarkerClicked) isMarkerClicked = false
                        else {
                            selectedMarkerPrev?.let { prev ->
                                val markerModel = markerMap[prev.id]
                                updateMarkerIcon(prev, markerModel?.markerType)
                            }
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }

    /**
     * Returns false when the connectivity service is missing or there is no active network.
     */
    private fun hasNetworkConnection(): Boolean {
        val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = connectivityManager?.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    fun showProgress() {
        loading_progress.visible()
    }

    fun hideProgress() {
        loading_progress.gone()
    }

    companion object {
        /**
         * PRE_ACCEPT_ACTIVITY_ID is the request code that openPreAcceptScreen uses and
         * onActivityResult checks.
         */
        const val BROWSE_JOBS_ACTIVITY_ID = 9799
        const val PRE_ACCEPT_ACTIVITY_ID = 9755
    }
}
