/*
 * Function object returning a workforce item's external worker id.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

internal object ExternalIdSelector : Function1<MgrWorkforceItem, String> {

    override fun invoke(item : MgrWorkforceItem) = item.workerExternalId

}
