/*
 * Function object that asks the schedule presenter to refresh when invoked.
 */
package com.teldaria.bluecrew.ui.screens.mgrschedule

internal class ScheduleRefreshFirst(private val presenter: MgrSchedulePresenter) : () -> Unit {

  override fun invoke() {
    presenter.refresh()
  }
}
