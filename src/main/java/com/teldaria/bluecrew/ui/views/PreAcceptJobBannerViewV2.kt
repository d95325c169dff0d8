/*
 * Shows a pre-accept job banner with the same setters as the earlier banner. Here the tag arrives
 * as a prebuilt span, and there is no countdown, animation or lifecycle state. Each setter writes
 * straight into a child of the inflated layout, and it can be called in any order after
 * construction.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.models.PreAcceptModel
import com.teldaria.bluecrew.ui.base.extensions.loadMap
import com.teldaria.bluecrew.ui.base.extensions.loadUrlFit
import com.teldaria.bluecrew.ui.base.models.MapInitObject

import kotlinx.android.synthetic.main.item_job_bannerv3.view.*

class PreAcceptJobBannerViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_job_bannerv3, this)
    }

    fun title(title: String) {
        tvJobTitle.text = title
    }

    fun companyAndCity(companyAndCity: String) {
        tvCompany.text = companyAndCity
    }

    fun wage(wage: String?) {
        // A null or empty wage hides the view; any other value is handed to the wage extension on
        // the text view.
        wage?.let { wageString ->
            if (wageString.isEmpty()) {
                tvWage.gone()
            } else {
                tvWage.wage(wageString)
            }
        } ?: tvWage.gone()
    }

    fun tag(jobTag: PreAcceptModel.JobTag?) {
        // A null tag leaves the current tag text unchanged.
        jobTag?.let {
            tvTag.text = it.tagSpan

        }
    }

    fun map(mapInitObject: MapInitObject?) {
        // A null map object leaves the map view untouched.
        mapInitObject?.let {
            map.loadMap(it.coords, it.targetWidth, it.targetHeight)
        }
    }

    fun logo(companyLogoUrl: String) {
        ivLogo.loadUrlFit(companyLogoUrl)
    }

    fun setBackClickListener(clickListener: OnClickListener?) {
        fabBack.setOnClickListener(clickListener)
    }

    fun setInfoClickListener(clickListener: OnClickListener?) {
        fabInfo.setOnClickListener(clickListener)
    }

    fun setMapClickListener(clickListener: OnClickListener?) {
        map.setOnClickListener(clickListener)
    }
}
