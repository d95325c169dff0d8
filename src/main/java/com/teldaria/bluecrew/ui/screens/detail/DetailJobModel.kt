/*
 * Carries a job together with its workshift as one detail UI model.
 */
package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Workshift

data class DetailJobModel(val job: Job, val ws: Workshift) : DetailUiModel()
