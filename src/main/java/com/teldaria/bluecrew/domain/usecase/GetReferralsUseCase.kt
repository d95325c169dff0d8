/*
 * Requests referral data through RestAdapter.userGetReferrals and converts the single response
 * into a ReferDomainModel with toModel.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.ReferDomainModel
import com.teldaria.bluecrew.domain.models.toModel

import io.reactivex.Single

import javax.inject.Inject

class GetReferralsUseCase @Inject constructor() {
  fun execute(): Single<ReferDomainModel> = RestAdapter.userGetReferrals().map { it.toModel() }
}
