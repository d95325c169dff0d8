/*
 * Returns a new model holding the given list; the receiver is unchanged.
 */
package com.teldaria.bluecrew.domain.models

import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.RequirementItem

fun AcceptRequirementsModel.updateList(list: List<RequirementItem>) =
    this.copy(requirementsList = list)
