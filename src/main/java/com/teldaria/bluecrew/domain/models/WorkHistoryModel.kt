/*
 * Describes one past or current job with its skills. Equality is overridden so the
 * responsibilities array is compared by content; equals and hashCode cover the same eight
 * properties, so equal instances hash alike.
 */
package com.teldaria.bluecrew.domain.models

data class WorkHistoryModel(
    var id: Int,
    var companyName: String,
    var positionName: String,
    var jobDuration: String,
    var dateLeft: String?,
    var currentlyWorksHere: Boolean = false,
    var responsibilitiesList: Array<Int>,
    val skillsArr: List<SkillModel>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkHistoryModel) return false

        if (id != other.id) return false
        if (companyName != other.companyName) return false
        if (positionName != other.positionName) return false
        if (jobDuration != other.jobDuration) return false
        if (dateLeft != other.dateLeft) return false
        if (currentlyWorksHere != other.currentlyWorksHere) return false
        // contentEquals compares the Int arrays element by element, so two models holding [1, 2]
        // in separate arrays count as equal.
        if (!responsibilitiesList.contentEquals(other.responsibilitiesList)) return false
        if (skillsArr != other.skillsArr) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + companyName.hashCode()
        result = 31 * result + positionName.hashCode()
        result = 31 * result + jobDuration.hashCode()
        // A null dateLeft adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (dateLeft?.hashCode() ?: 0)
        result = 31 * result + (if (currentlyWorksHere) 1 else 0)
        // contentHashCode keeps the hash consistent with the contentEquals check in equals.
        result = 31 * result + responsibilitiesList.contentHashCode()
        result = 31 * result + (skillsArr?.hashCode() ?: 0)
        return result
    }
}
