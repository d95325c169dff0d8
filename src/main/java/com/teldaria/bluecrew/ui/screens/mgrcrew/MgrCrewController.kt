/*
 * Shows the manager's crews in a list with pull-to-refresh, an empty placeholder and a button that
 * creates a new crew. The presenter loads the crews and delivers them back through updateCrews.
 * The create-crew flag in the args defaults to true, so the editor opens by itself when the first
 * delivered list is empty. The flag is then set to false, so later updates never reopen it.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.MgrController
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import kotlinx.android.synthetic.main.controller_mgr_crew.view.*
import kotlinx.android.synthetic.main.view_placeholder.view.*

class MgrCrewController(bundle: Bundle? = null) : MgrController(bundle),
  MgrCrewContract.View,
  View.OnClickListener {

  // Stores the flag in the args bundle that updateCrews reads later.
  constructor(createCrew: Boolean) : this(bundleOf(BUNDLE_CREATE_CREW to createCrew))

  override val layoutId = R.layout.controller_mgr_crew

  override val navBarId = R.id.nav_mgr_crew

  override val presenter = MgrCrewPresenter(this)

  private val adapter = RvAdapter<MgrCrewItem>(this)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
    return super.onCreateView(inflater, container).also {
      setNavigationBarColor(color(R.color.primary_600))

      it.swipeRefresh
          .setOnRefreshListener {
            presenter.refreshCrews()
          }

      it.rvCrews.linear(adapter)

      adapter.emptyView =
          RvAdapter.EmptyView(R.layout.view_placeholder) {
            it.tvEmptyState.setText(R.string.placeholder_no_crews)
          }

      it.fab.setOnClickListener(this)

      // The first load is triggered when the view is built, while observation starts separately in
      // onAttach.
      presenter.refreshCrews(true)
    }
  }

  override fun onAttach(view: View) {
    super.onAttach(view)

    setCurrentScreen("mgr_crew", "MgrCrewController")

    // Observation starts again on every attach.
    presenter.observeCrews()
  }

  override fun onDestroyView(view: View) {
    // Releases the RecyclerView reference before the base class tears the view down.
    clearRecyclerViewRef(view.rvCrews)
    super.onDestroyView(view)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.fab -> {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "CREW_CREATE_NEW")
        navMgrCrewEdit(null)
      }
      else -> {
        // A row click is matched to a crew by comparing the view's tag with each item's stableId.
        // A click with no matching crew is ignored.
        val crew = adapter.list
            .firstOrNull { it.stableId == v.tag }
        crew?.also {
          logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "CREW")
          navMgrCrewEdit(crew)
        }
      }
    }
  }

  override fun updateCrews(crews: List<MgrCrewItem>) {
    adapter.updateList(crews)

    // With no flag stored, the default is true: the first empty list opens the editor, but a list
    // with, for example, 3 crews does not.
    val createCrew = args.getBoolean(BUNDLE_CREATE_CREW, true)

    if (createCrew && crews.isEmpty()) {
      navMgrCrewEdit(null)
    }

    // This runs after every update, so only the first delivered list can open the editor
    // automatically.
    args.putBoolean(BUNDLE_CREATE_CREW, false)
  }

  companion object {

    private const val BUNDLE_CREATE_CREW = "BUNDLE_CREATE_CREW"
  }
}
