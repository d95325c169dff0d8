package com.teldaria.bluecrew.ui.screens.intercom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.SupportType
import com.teldaria.bluecrew.ui.base.UserController
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.teldaria.bluecrew.ui.base.widgets.decorations.DividerItemDecoration
import kotlinx.android.synthetic.main.controller_support.view.*

class SupportController(bundle: Bundle? = null) : UserController(bundle), SupportContract.View, View.OnClickListener {

	override val layoutId = R.layout.controller_support
	override val presenter = SupportPresenter(this)
	override val drawerLocked = true
	private val adapter = RvAdapter<SupportItem>(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
		val view = super.onCreateView(inflater, container)
		setNavigationBarColor(view.color(R.color.primary))
		view.recyclerView.linear(adapter)
		view.recyclerView.addItemDecoration(DividerItemDecoration())
		return view
	}

	override fun onAttach(view: View) {
		super.onAttach(view)
		setCurrentScreen("support", "SupportController")

		// One row per SupportType, in enum declaration order.
		adapter.updateList(SupportType.values().map { SupportItem(it) })

		// A payroll message passed in args opens the composer at once. Removing the key stops it
		// from opening again on the next attach.
		args.getString("BUNDLE_PAYROLL")?.let {
			presenter.showIntercom(SupportType.PAYROLL, it)
			args.remove("BUNDLE_PAYROLL")
		}
	}

	override fun onClick(v: View) {
		// Any tag that is not a handled SupportType is ignored by the presenter.
		presenter.onClicked(v.tag)
	}
}
