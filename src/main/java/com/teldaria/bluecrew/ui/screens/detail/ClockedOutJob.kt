/*
 * Holds a job id paired with an integer shift id, compared by value.
 */
package com.teldaria.bluecrew.ui.screens.detail

data class ClockedOutJob (val jobId: String, val shiftId: Int)
