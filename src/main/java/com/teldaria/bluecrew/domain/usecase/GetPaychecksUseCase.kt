/*
 * Fetches paychecks through RestAdapter.getPaychecks and maps the response to a list of
 * PaycheckDomainModel with toModels.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.PaycheckDomainModel
import com.teldaria.bluecrew.domain.models.responses.toModels

import io.reactivex.Single

import javax.inject.Inject

class GetPaychecksUseCase @Inject constructor() {
  fun execute(): Single<List<PaycheckDomainModel>> = RestAdapter.getPaychecks().map { it.toModels() }
}
