package com.teldaria.bluecrew.domain.models

/**
 * Returns a copy; the receiver itself is not modified.
 */
fun TechnicalIssueModel.updateTechnicalIssueDetail(technicalIssueDetail: String): TechnicalIssueModel {
    return copy(technicalIssueDetail = technicalIssueDetail)
}

fun TechnicalIssueModel.updateHasUserRestartedApp(hasUserRestartedApp: Boolean): TechnicalIssueModel {
    return copy(hasUserRestartedApp = hasUserRestartedApp)
}
