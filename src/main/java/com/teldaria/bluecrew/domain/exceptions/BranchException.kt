package com.teldaria.bluecrew.domain.exceptions

import io.branch.referral.BranchError

/**
 * Carries Branch's own text as the message, so isNetworkIssue can find "connectivity" in it.
 */
class BranchException(error: BranchError) : Exception(error.message)
