/*
 * Persists the filter text under the "filter" preference key; blank or whitespace-only text
 * removes the key instead of saving it.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.domain.extensions.clear
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import io.reactivex.functions.Consumer

internal object FilterPreferenceWriter : Consumer<String> {

    override fun accept(filter : String) {
        if(filter.isBlank())
            prefs.clear("filter")
        else prefs.save("filter" to filter)
    }
}
