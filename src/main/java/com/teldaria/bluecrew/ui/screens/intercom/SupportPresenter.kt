package com.teldaria.bluecrew.ui.screens.intercom

import com.teldaria.bluecrew.data.enums.SupportType
import com.teldaria.bluecrew.data.enums.SupportType.*
import com.teldaria.bluecrew.ui.base.UserPresenter
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes

class SupportPresenter(controller: SupportContract.View) : UserPresenter(), SupportContract.Presenter {

	override val view = controller

	fun onClicked(tag: Any?) {
		// There is no else branch, so a null or unknown tag does nothing.
		when (tag) {
			RULES_FAQS -> view.navBrowser("http://help.staffing-app.example/")
			PAST_CONVERSATIONS -> Intercom.client().displayMessenger()
			PAYROLL -> view.navSupportPayroll()
			JOB_HELP -> showIntercom(JOB_HELP)
			HIRING_PROCESS -> showIntercom(HIRING_PROCESS)
			INJURIES -> showIntercom(INJURIES)
			TIME_OFF -> showIntercom(TIME_OFF)
		}
	}

	fun showIntercom(supportType: SupportType, msg: String? = null) {
		val intercom = Intercom.client()
		// The category is stored on the user before the composer opens.
		intercom.updateUser(UserAttributes.Builder()
			.withCustomAttribute("supportCategory", supportType.category).build())
		intercom.displayMessageComposer(msg)
	}
}
