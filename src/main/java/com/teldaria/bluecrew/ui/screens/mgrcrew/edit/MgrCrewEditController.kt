/*
 * Screen for editing a crew's title and membership, where the presenter owns the crew being edited
 * and the controller only shows what it reports. Title edits go to presenter.setCrewTitle, and a
 * tap on a worker row sends its tag to workerActionClicked. The presenter answers through
 * addWorkerToCrew, removeWorkerFromCrew, onWorkersUpdated and crewNameError, which update the two
 * lists and the title error. Confirm saves only while the title shows no error, and delete saves
 * with true after a confirming alert. The edited crew is kept in instance state and handed back to
 * the presenter on restore.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew.edit

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.MgrController
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.errorIf
import com.teldaria.bluecrew.ui.base.extensions.inflateMenuWithColor
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.extensions.setText
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher
import com.teldaria.bluecrew.ui.screens.mgrcrew.MgrCrewItem
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType

class MgrCrewEditController(bundle: Bundle? = null) : MgrController(bundle),
    MgrCrewEditContract.View,
    View.OnClickListener {

    @LayoutRes override val layoutId: Int = R.layout.controller_mgr_crew_edit
    override val drawerLocked: Boolean = true
    /**
     * When no bundle is given, or it holds no "BUNDLE_CREW" entry, the presenter receives null.
     */
    override val presenter: MgrCrewEditPresenter =
        MgrCrewEditPresenter(this, bundle?.getParcelable("BUNDLE_CREW"))

    /**
     * Holds the crew's members, while adapterOtherWorkers holds everyone else; addWorkerToCrew and
     * removeWorkerFromCrew move one worker between the two.
     */
    private val adapterCrewWorkers = RvAdapter<MgrCrewWorkerItem>(this)
    private val adapterOtherWorkers = RvAdapter<MgrCrewWorkerItem>(this)

    /**
     * Stores origCrew under the same key the primary constructor reads, so a controller rebuilt
     * from its bundle gets the same crew.
     */
    constructor(origCrew: MgrCrewItem?) : this(
        bundleOf("BUNDLE_CREW" to origCrew)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        setNavigationBarColor(view.color(R.color.accent_500))

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            inflateMenuWithColor(R.menu.menu_mgr_crew_edit, view.color(R.color.white))
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_confirm -> {
                        this@MgrCrewEditController.view?.apply {
                            logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "CREW_EDIT_DONE")
                            with(findViewById<TextInput>(R.id.inputCrewTitle)) {
                                // Save is blocked by the error state on the field, not by checking
                                // the text again, so it relies on errorIf and crewNameError having
                                // kept that state current.
                                if (isErrorEnabled) {
                                    requestFocus()
                                    // The elvis keeps the snack from getting a null message when
                                    // the error flag is on but no text is set.
                                    show(Snack(error ?: ""))
                                } else {
                                    presenter.saveChanges()
                                }
                            }
                        }
                    }
                    R.id.action_delete -> show(Alert(R.string.alert_delete_crew_msg, R.string.alert_delete_crew_title) {
                        negativeButton()
                        // saveChanges(true) is the delete path; the confirm action calls
                        // saveChanges with no argument.
                        positiveButton(R.string.btn_delete) { presenter.saveChanges(true) }
                    })
                    else -> return@setOnMenuItemClickListener false
                }
                // Only the two known items are reported as handled; any other item returns false
                // above.
                true
            }
        }
        with(view.findViewById<TextInput>(R.id.inputCrewTitle)) {
            counterMaxLength = MAX_CREW_TITLE_LENGTH
            isCounterEnabled = true
            setText(presenter.crew.title)
            // A blank starting title shows the empty-name error at once, so confirm is blocked
            // before the user types anything; later checks come back through crewNameError.
            errorIf(getText().isBlank(), R.string.invalid_crew_name_empty)
            editText?.addTextChangedListener(object : AfterTextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is passed on as an empty title.
                    presenter.setCrewTitle(s?.toString() ?: "")
                }
            })
        }
        view.findViewById<RecyclerView>(R.id.rvCrewMembers).apply {
            linear(adapterCrewWorkers)
        }
        view.findViewById<RecyclerView>(R.id.rvAddCrew).apply {
            linear(adapterOtherWorkers)
        }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        setCurrentScreen("mgr_crew_edit", "MgrCrewEditController")
        // Runs on every attach, not only the first, since a controller can be attached again after
        // being detached.
        presenter.observeCrews()
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        // The status bar colour is set only when this screen is entering, after its transition has
        // ended.
        if (changeType.isEnter)
            setStatusBarColor(color(R.color.accent_700))

        super.onChangeEnded(changeHandler, changeType)
    }

    override fun onDestroyView(view: View) {
        clearRecyclerViewRef(view.findViewById<RecyclerView>(R.id.rvCrewMembers))
        clearRecyclerViewRef(view.findViewById<RecyclerView>(R.id.rvAddCrew))
        super.onDestroyView(view)
    }

    override fun onNavigationClicked() {
        handleBack()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Puts the edited crew back so unsaved changes survive recreation; with no saved entry the
        // presenter keeps the crew it was built with.
        savedInstanceState.getParcelable<MgrCrewItem>("BUNDLE_MODIFIED_CREW")?.let {
            presenter.crew = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses a key apart from "BUNDLE_CREW", so the constructor argument and the edited crew are
        // stored separately.
        outState.putParcelable("BUNDLE_MODIFIED_CREW", presenter.crew)
        super.onSaveInstanceState(outState)
    }

    // Worker rows carry the worker id as their tag
    override fun onClick(v: View) = presenter.workerActionClicked(v.tag as Long)

    override fun addWorkerToCrew(worker: MgrCrewWorkerItem) {
        // Removal comes first, so the worker is listed in only one adapter at a time.
        adapterOtherWorkers.removeItem(worker)
        adapterCrewWorkers.addItem(worker)
    }

    override fun removeWorkerFromCrew(worker: MgrCrewWorkerItem) {
        adapterCrewWorkers.removeItem(worker)
        adapterOtherWorkers.addItem(worker)
    }

    override fun crewNameError(@StringRes errorId: Int) {
        view?.findViewById<TextInput>(R.id.inputCrewTitle)?.apply {
            // An id of 0 means no error, for example crewNameError(0) after a valid name is typed,
            // which clears the message and lets confirm save again.
            error = if (errorId == 0) null else string(errorId)
            isErrorEnabled = error != null
        }
    }

    override fun handleBack(): Boolean {
        // With no changes back closes at once, and otherwise the screen closes only if the user
        // picks discard.
        if (presenter.isUnchanged()) {
            finish()
        } else {
            show(Alert(R.string.alert_discard_changes) {
                negativeButton()
                positiveButton(R.string.btn_discard) { finish() }
            })
        }
        // True in both cases, so the back press is always treated as handled here.
        return true
    }

    override fun onWorkersUpdated(
        crewWorkers: List<MgrCrewWorkerItem>,
        otherWorkers: List<MgrCrewWorkerItem>
    ) {
        adapterCrewWorkers.updateList(crewWorkers)
        adapterOtherWorkers.updateList(otherWorkers)
        view?.findViewById<TextView>(R.id.tvMembers)?.apply {
            // The header counts only crew members, so three members format R.string.members with
            // 3.
            text = string(R.string.members, crewWorkers.size)
        }
    }

    companion object {
        /**
         * Used as the counter limit shown under the title input.
         */
        const val MAX_CREW_TITLE_LENGTH = 20
    }
}
