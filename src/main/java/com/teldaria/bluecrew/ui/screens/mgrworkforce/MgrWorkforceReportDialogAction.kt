/*
 * Runs when the report dialog's positive button is pressed and sends the entered text to the
 * details presenter. The toggle picks the call: checked means dontSendBack and logs
 * WF_USER_REPORT_DSB, unchecked means reportWorker and logs WF_USER_REPORT.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.Switch
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.widgets.TextInput

class MgrWorkforceReportDialogAction(
    private val layout: LinearLayout,
    private val controller: MgrWorkforceController
) : (DialogInterface) -> Unit {

    override fun invoke(positiveButton: DialogInterface) {
        logEvent(
            FirebaseEvent.CLICK,
            FirebaseParam.CLICKED to
                    "WF_USER_${if (layout.findViewById<Switch>(R.id.toggle).isChecked) "REPORT_DSB" else "REPORT"}"
        )

        // With no detailsPresenter neither call runs, but the click event above has already been
        // logged.
        if (layout.findViewById<Switch>(R.id.toggle).isChecked) {
            controller.detailsPresenter?.dontSendBack(layout.findViewById<TextInput>(R.id.input).getText())
        } else {
            controller.detailsPresenter?.reportWorker(layout.findViewById<TextInput>(R.id.input).getText())
        }
    }
}
