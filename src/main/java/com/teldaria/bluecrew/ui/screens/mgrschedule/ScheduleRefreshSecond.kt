/*
 * Function object that asks the schedule presenter to refresh when invoked.
 */
package com.teldaria.bluecrew.ui.screens.mgrschedule

internal class ScheduleRefreshSecond(private val presenter: MgrSchedulePresenter) : () -> Unit {

  override fun invoke() {
    presenter.refresh()
  }
}
