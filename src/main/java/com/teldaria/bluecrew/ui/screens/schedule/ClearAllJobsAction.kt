/*
 * Callback that calls the job DAO's deleteAll with true inside DatabaseManager's asynchronous
 * transaction.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.domain.DatabaseManager

private class ClearAllJobsAction : Function0<Unit> {
    override fun invoke() {
        DatabaseManager.asyncTransaction { jobDao().deleteAll(true) }
    }
}
