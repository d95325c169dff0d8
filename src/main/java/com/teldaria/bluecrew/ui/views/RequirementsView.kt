/*
 * Shows a list of requirement strings as bulleted TextViews, which are built in code and placed
 * inside the inflated llRequirements container.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R

import kotlinx.android.synthetic.main.item_requirementsv2.view.*

class RequirementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.item_requirementsv2, this)
    }

    fun requirements(requirements: List<String>) {
        with(llRequirements) {
            // This one LayoutParams instance is shared by every row created below.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the top and bottom gaps are 12px and do not scale with
            // screen density.
            layoutParams.setMargins(0, 12, 0, 12)

            // Clearing first makes each call replace the rows instead of appending to them; an
            // empty list leaves the container empty.
            llRequirements.removeAllViews()
            requirements.forEach {
                llRequirements.addView(with(TextView(context)) {
                    this.layoutParams = layoutParams
                    // For example "Forklift" becomes " •  Forklift"; the size 15f is read as sp by
                    // setTextSize(float).
                    text = " •  $it"
                    textSize = 15f
                    this
                })
            }
        }
    }
}
