/*
 * Sends a User to RestAdapter.userUpdate and returns the User that the call emits back.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Single

import javax.inject.Inject

class UserUpdateUseCase @Inject constructor() {
  fun execute(user: User): Single<User> {
    return RestAdapter.userUpdate(user = user)
  }
}
