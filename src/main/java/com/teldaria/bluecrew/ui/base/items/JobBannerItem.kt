/*
 * Binds one job listing to a recycler row. It fills the tag label, the map thumbnail, the logo,
 * the title, the company and city line and the hourly wage, and routes taps on three child views
 * to the row's click listener with a separate id for each view. The tag label follows the
 * interview flag first and then the tag string, and it uses alternative wording on small screens.
 * For a direct invite with an expiry date, a timer switches the label between a plain caption and
 * a countdown and plays shared scale animations on each change. The timer's Disposable is stored
 * as a tag on the view, so binding the same row again disposes it first.
 */
package com.teldaria.bluecrew.ui.base.items

import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.drawable as resourceDrawable
import com.teldaria.bluecrew.ui.base.extensions.loadMap
import com.teldaria.bluecrew.ui.base.extensions.loadUrl
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import com.teldaria.bluecrew.ui.base.util.DisplayMetrics
import com.teldaria.bluecrew.ui.base.util.Span
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Each constructor value maps to one view in the row. The timer and animation state live outside
 * the constructor, so they play no part in the data-class equality or copy.
 */
data class JobBannerItem(
    val id: Int,
    val bgColor: Int = 0,
    val mapInitObject: MapInitObject?,
    val companyLogo: String?,
    val tag: CharSequence,
    val jobTitle: CharSequence,
    val city: CharSequence,
    val company: CharSequence,
    val wage: CharSequence,
    val expiresAt: Date?,
    val isInterview: Boolean,
    val isPostAccept: Boolean
) : RvItem {

    /**
     * The bind method compares the tag against these four values with equals, so a tag with none
     * of these contents falls through to the fixed fallback text.
     */
    companion object {
        const val TAG_TYPE_INSTANT_ACCEPT = "INSTANT_ACCEPT"
        const val TAG_TYPE_APPLICATION = "APPLICATION"
        const val TAG_TYPE_DIRECT_INVITE = "DIRECT_INVITE"
        const val TAG_TYPE_WAITLIST = "WAITLIST"

        /**
         * Only X scales here and Y stays at 1, so the label collapses and widens horizontally.
         * Both animations sit in the companion object, so every item and row shares the same
         * instances.
         */
        val growAnim = ScaleAnimation(0f, 1f, 1f, 1f)
        val shrinkAnim = ScaleAnimation(1f, 0f, 1f, 1f)
    }

    /**
     * These ids go to setOnItemClick so that the single shared click listener can tell the back
     * button, the map and the info icon apart.
     */
    private val fabId = 100
    private val mapId = 101
    private val infoId = 102

    /**
     * The listing id doubles as the adapter's stable id, so two items with the same id count as
     * the same row.
     */
    override val stableId: Long
        get() = id.toLong()

    override val itemViewRes: Int
        get() = R.layout.item_job_banner

    /**
     * This flag is flipped once on every timer tick after the first emission. It decides whether
     * that tick shows the countdown or the plain caption.
     */
    private var timerAlternated = false

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        // A rebound row stops the direct invite timer of the item it showed before.
        (view.getTag(R.id.tvTag) as? Disposable)?.dispose()

        // The shrink waits 500 ms and then runs for 300 ms. These values are written to the shared
        // instance again on every bind.
        shrinkAnim.duration = 300L
        shrinkAnim.startOffset = 500L

        growAnim.duration = 300

        // On small screens the shrink listener starts the grow animation on this row's label. The
        // listener is attached to the shared shrinkAnim, so it targets the row from the most
        // recent small-screen bind.
        if (DisplayMetrics.convertToReadableSize() == DisplayMetrics.ScreenSize.SMALL) {
            shrinkAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    view.findViewById<TextView>(R.id.tvTag).animation = growAnim
                    growAnim.start()
                }
            })
        }

        // Rows are recycled, so the icon's visibility is set on every bind. An interview hides it
        // again below, whatever the value of isPostAccept.
        view.findViewById<AppCompatImageView>(R.id.ivInfo).visibility = if (isPostAccept) View.GONE else View.VISIBLE

        // The interview flag takes priority over the tag, so an interview row never shows the
        // tag-based label or starts the timer.
        if (isInterview) {
            view.findViewById<TextView>(R.id.tvTag).apply {
                text = if(DisplayMetrics.convertToReadableSize() == DisplayMetrics.ScreenSize.SMALL) {
                    string(R.string.attend_an_interview_break)
                }
                else {
                    string(R.string.attend_an_interview)
                }

                background = null
                setTextColor(color(R.color.brand_blue))
            }

            view.findViewById<AppCompatImageView>(R.id.ivInfo).visibility = View.GONE
        }
        else when(tag) {
            TAG_TYPE_INSTANT_ACCEPT -> {
                view.findViewById<TextView>(R.id.tvTag).apply {
                    text = if(DisplayMetrics.convertToReadableSize() == DisplayMetrics.ScreenSize.SMALL) {
                        string(R.string.job_tag_instant_accept_break)
                    }
                    else {
                        string(R.string.job_tag_instant_accept)
                    }

                    background = null
                    setTextColor(color(R.color.brand_blue))
                }
            }
            TAG_TYPE_DIRECT_INVITE -> {
                view.findViewById<TextView>(R.id.tvTag).apply {
                    text = if(DisplayMetrics.convertToReadableSize() == DisplayMetrics.ScreenSize.SMALL) {
                        string(R.string.job_tag_direct_invite)
                    }
                    else {
                        string(R.string.job_tag_direct_invite_break)
                    }
                    background = drawable(R.drawable.bg_rounded_mandarin)
                    setTextColor(color(R.color.white))

                    expiresAt?.let {
                        // The first tick comes after 3 seconds and later ticks come every 5
                        // seconds. There is no timer when expiresAt is null.
                        Flowable.interval(3L, 5L, TimeUnit.SECONDS)
                            .map {
                                val currentTimeSeconds = System.currentTimeMillis()
                                // This is the milliseconds left until expiry, turned into whole
                                // seconds. For example, 7,265,000 ms remaining gives 7265.
                                val deltaSeconds = (expiresAt.time - currentTimeSeconds) / 1000
                                return@map deltaSeconds
                            }
                            .takeWhile { it > 0 }
                            .map {
                                timerAlternated = !timerAlternated
                                if (timerAlternated) {
                                    return@map Span()
                                        .append(R.string.direct_invite_expires)
                                        .append(" ")
                                        .append(String.format("%02dH %02dM", it / 3600, (it / 60) % 60))
                                }
                                else {
                                    return@map Span()
                                        .append(R.string.direct_invite)
                                }
                            }
                            .startWith(Span().append(R.string.direct_invite))
                            .observeOnMain()
                            .subscribe({
                                // Each new text plays the shrink animation on the label. On small
                                // screens the grow animation follows through the listener set
                                // above.
                                view.findViewById<TextView>(R.id.tvTag).animation = shrinkAnim
                                shrinkAnim.start()

                                view.findViewById<TextView>(R.id.tvTag).text = it
                            }, {
                                this@JobBannerItem.log("Error in Direct Invite timer subscription")
                            })
                            .let { view.setTag(R.id.tvTag, it) }
                    }
                }
            }
            TAG_TYPE_APPLICATION -> {
                view.findViewById<TextView>(R.id.tvTag).apply {
                    text = if(DisplayMetrics.convertToReadableSize() == DisplayMetrics.ScreenSize.SMALL) {
                        string(R.string.job_tag_application_break)
                    }
                    else {
                        string(R.string.job_tag_application)
                    }
                    background = null
                    setTextColor(color(R.color.slate))
                }
            }
            TAG_TYPE_WAITLIST -> {
                view.findViewById<TextView>(R.id.tvTag).apply {
                    text = if(DisplayMetrics.convertToReadableSize() == DisplayMetrics.ScreenSize.SMALL) {
                        string(R.string.job_tag_waitlist_break)
                    }
                    else {
                        string(R.string.job_tag_waitlist)
                    }
                    background = null
                    setTextColor(color(R.color.slate))
                }
            }
            else -> {
                view.findViewById<TextView>(R.id.tvTag).apply {
                    text = "STARTS IN 2 MINS"
                    background = null
                    setTextColor(color(R.color.brand_blue))
                }
            }
        }

        // When mapInitObject is null, the map image view is not touched on this bind.
        if (mapInitObject != null) {
            view.findViewById<AppCompatImageView>(R.id.map).loadMap(
                mapInitObject.coords,
                mapInitObject.targetWidth,
                mapInitObject.targetHeight
            )
        }

        view.findViewById<TextView>(R.id.tvJobTitle).text = jobTitle
        view.findViewById<TextView>(R.id.tvCompany).text = "$company • $city"


        if (isInterview) {
            // INVISIBLE keeps the wage's layout space, unlike GONE.
            view.findViewById<TextView>(R.id.tvWage).visibility = View.INVISIBLE
        }
        else {
            // The dollar sign is raised and shrunk and the "/hr" suffix is shrunk. The wage text
            // is inserted into the HTML as it is.
            view.findViewById<TextView>(R.id.tvWage).text = Html.fromHtml("<sup><small><small>$</small></small></sup>$wage<small><small>/hr</small></small>")
            // The visibility is restored here because a recycled row may still be hidden from an
            // earlier interview item.
            view.findViewById<TextView>(R.id.tvWage).visibility = View.VISIBLE
        }

        // The app's bundled logo drawable is passed to loadUrl together with the possibly null
        // company logo URL.
        view.findViewById<AppCompatImageView>(R.id.ivLogo).loadUrl(companyLogo, resourceDrawable(R.drawable.ic_bluecrew_logo_blue))

        view.findViewById<FloatingActionButton>(R.id.fabBack).setOnItemClick(fabId, clickListener)
        view.findViewById<AppCompatImageView>(R.id.map).setOnItemClick(mapId, clickListener)
        view.findViewById<AppCompatImageView>(R.id.ivInfo).setOnItemClick(infoId, clickListener)
    }

}
