/*
 * Bundles the user's coordinates with two lists of job previews into one parcelable value.
 * writeToParcel flattens everything into a single stream: the coordinates first, then each list as
 * a count followed by its items. createFromParcel must read that stream back in the same order.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SneakpeekModel(
    val userCoordinates: UserCoordinateModel,
    val availableJobsList: List<SneakpeekJobModel>,
    val recentJobsList: List<SneakpeekJobModel>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Uses the coordinate model's own writer, so its layout has to match
        // UserCoordinateModel.CREATOR, which createFromParcel reads first.
        userCoordinates.writeToParcel(dest, flags)
        val availableJobsSize = availableJobsList.size
        // The count comes before the items so the reader knows how many job records follow, and an
        // empty list writes only 0.
        dest.writeInt(availableJobsSize)
        for (parcelableJob in availableJobsList) {
            parcelableJob.writeToParcel(dest, flags)
        }
        val recentJobsSize = recentJobsList.size
        dest.writeInt(recentJobsSize)
        for (parcelableJob in recentJobsList) {
            parcelableJob.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SneakpeekModel> {
        override fun createFromParcel(parcel: Parcel): SneakpeekModel {
            return SneakpeekModel(
                UserCoordinateModel.CREATOR.createFromParcel(parcel),
                mutableListOf<SneakpeekJobModel>().apply {
                    // Reading the count first keeps the stream aligned. For example, a count of 2
                    // reads two job records, and the next int is then the recent list's count.
                    val availableJobsListSize = parcel.readInt()
                    for (index in 0 until availableJobsListSize) {
                        add(SneakpeekJobModel.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<SneakpeekJobModel>().apply {
                    val recentJobsListSize = parcel.readInt()
                    for (index in 0 until recentJobsListSize) {
                        add(SneakpeekJobModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SneakpeekModel?> {
            return arrayOfNulls(size)
        }
    }
}
