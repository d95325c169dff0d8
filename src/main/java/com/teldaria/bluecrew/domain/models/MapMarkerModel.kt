/*
 * Groups browse jobs found at one coordinate into a single map marker. Callers must call
 * updateMarkerType after changing jobs, because the type is not recomputed on its own.
 */
package com.teldaria.bluecrew.domain.models

data class MapMarkerModel(var jobs: MutableList<BrowseJobsModel> = mutableListOf(),
                          val lat: Double = 0.0,
                          val lon: Double = 0.0,
                          var markerType: MarkerType = MarkerType.ONE_JOB) {

    fun isSingleJobMarker(): Boolean {
        return markerType == MarkerType.ONE_JOB
    }

    fun hasSameLocation(otherJob: BrowseJobsModel): Boolean {
        // Coordinates must match exactly, with no tolerance, for a job to share this marker.
        return otherJob.lat == this.lat && otherJob.lon == this.lon
    }

    fun updateMarkerType(){
        if (jobs.size == 1){
            markerType = MarkerType.ONE_JOB
        }else if (jobs.size == 2){
            markerType = MarkerType.TWO_JOBS
        }else if (jobs.size >= 3){
            markerType = MarkerType.THREE_OR_MORE_JOBS
        }else{
            // An empty job list falls back to ONE_JOB.
            markerType = MarkerType.ONE_JOB
        }
    }

    enum class MarkerType {
        ONE_JOB, TWO_JOBS, THREE_OR_MORE_JOBS
    }

}
