package com.teldaria.bluecrew.ui.screens.intercom

import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.SupportType
import com.teldaria.bluecrew.ui.base.extensions.getMsgRes
import com.teldaria.bluecrew.ui.base.extensions.getTitleRes
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.item_support.view.*

data class SupportItem(
	private val supportType: SupportType
) : RvItem {

	override val itemViewRes = R.layout.item_support
	// The ordinal is unique per type, but reordering the enum changes every row's id.
	override val stableId = supportType.ordinal.toLong()

	override fun bind(view: View, clickListener: View.OnClickListener?) {
		view.tvTitle.setText(supportType.getTitleRes())
		view.tvMessage.setText(supportType.getMsgRes())
		view.setOnItemClick(supportType, clickListener)
	}
}
