package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.ui.base.extensions.loadUrl

import kotlinx.android.synthetic.main.view_sneak_peak_job.view.*

class SneakpeekJobView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_sneak_peak_job, this)
    }

    fun companyAndDistance(companyAndDistance: String) {
        tvCompanyAndDistance.text = companyAndDistance
    }

    fun title(title: String) {
        tvJobTitle.text = title
    }

    fun wagePreview(wagePreview: String) {
        tvWagePreview.text = wagePreview
    }

    fun popularity(popularity: String?) {
        // The group is shown when a value arrives and hidden again for a later null.
        popularity?.let {
            tvPopularity.text = popularity
            gPopularity.visible()
        } ?: gPopularity.gone()
    }

    fun logo(logoUrl: String?) {
        // A null url cancels any pending load and clears whatever the image view showed before.
        ivLogo.loadUrl(logoUrl)
    }

    fun clickListener(listener: OnClickListener?) {
        // The listener covers the whole card, not a single child view.
        setOnClickListener(listener)
    }
}
