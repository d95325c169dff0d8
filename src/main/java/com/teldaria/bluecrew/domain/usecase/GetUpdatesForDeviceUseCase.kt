/*
 * Wraps the callback-based getUpdatesForDevice of the Zendesk Support request provider in a
 * Single, forwarding the RequestUpdates on success and turning a Zendesk error into a Throwable
 * that carries the error reason.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.common.ZendeskRequestUpdatesCallback

import io.reactivex.Single

import javax.inject.Inject

import zendesk.support.RequestUpdates
import zendesk.support.Support

class GetUpdatesForDeviceUseCase @Inject constructor() {
  /**
   * If Support has no provider or no request provider, the elvis branch fails the Single at once
   * with a fixed message.
   */
  fun execute(): Single<RequestUpdates> = Single.create { emitter ->
    Support.INSTANCE.provider()?.requestProvider()?.run {
      getUpdatesForDevice(
          ZendeskRequestUpdatesCallback(
              onSuccess = { emitter.onSuccess(it) },
              onError = { error -> emitter.onError(Throwable(error.reason)) }
          )
      )
    } ?: emitter.onError(Throwable("Zendesk RequestProvider is null"))
  }
}
