/*
 * Shows a job banner before a job is accepted, with setters that write job data into an inflated
 * layout. The tag setter also handles a "DIRECT INVITE" tag that has an expiry time. In that case
 * it starts an Rx interval that switches the tag between the invite label and the time left. Each
 * switch plays a shrink-then-grow animation. The three fields link that timer to the window
 * lifecycle: detaching disposes a running timer and remembers its tag, and reattaching calls tag
 * again so the countdown restarts from the current time.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.models.PreAcceptModel
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.loadMap
import com.teldaria.bluecrew.ui.base.extensions.loadUrlFit
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import com.teldaria.bluecrew.ui.base.util.Span

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.item_job_bannerv2.view.*

import java.util.concurrent.TimeUnit

class PreAcceptJobBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is the live countdown subscription, and it is disposed whenever a new tag is set or the
     * view detaches.
     */
    private var inviteTimer: Disposable? = null
    /**
     * This is the last tag that started a countdown, and detach copies it into resumeTag.
     */
    private var inviteTag: PreAcceptModel.JobTag? = null
    /**
     * This is not null only between a detach that cut off a running countdown and the next attach
     * or tag call.
     */
    private var resumeTag: PreAcceptModel.JobTag? = null

    init {
        inflate(context, R.layout.item_job_bannerv2, this)
    }

    fun title(title: String) {
        tvJobTitle.text = title
    }

    fun companyAndCity(companyAndCity: String) {
        tvCompany.text = companyAndCity
    }

    fun wage(wage: String?) {
        wage?.let { wageString ->
            if (wageString.isEmpty()) {
                tvWage.gone()
            } else {
                tvWage.text = Html.fromHtml("<sup><small><small>$</small></small></sup>" + wageString + "<small><small>/hr</small></small>")
            }
        } ?: tvWage.gone()
    }

    fun tag(jobTag: PreAcceptModel.JobTag?) {
        jobTag?.let {
            // Disposing first stops an earlier countdown from writing over the new tag text.
            inviteTimer?.dispose()
            resumeTag = null
            tvTag.text = it.tagText
            tvTag.setTextColor(color(it.textColor))
            tvTag.setBackgroundResource(it.background)
        }
        jobTag?.let { model ->
            if (model.tagText == "DIRECT INVITE") {
                var timerAlternated = false
                // Both animations scale only on the x axis. The shrink waits 500 ms and then
                // collapses the tag over 300 ms, and its end listener runs growAnim to widen it
                // back over 300 ms.
                val growAnim = ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f)
                val animation = ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f)
                animation.duration = 300
                animation.startOffset = 500
                growAnim.duration = 300
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        tvTag.animation = growAnim
                        growAnim.start()
                    }

                    override fun onAnimationStart(p0: Animation?) {}

                })
                model.expiresAt?.let { expiresAt ->
                    // Alternates the tag between the invite label and the remaining time until expiry
                    inviteTag = model
                    // The first tick comes after 3 s and later ticks every 5 s. Each tick is
                    // turned into whole seconds left, and takeWhile ends the stream once that
                    // reaches zero. For example, 7384 s gives 7384/3600 = 2 hours and (7384/60)%60
                    // = 3 minutes, shown as "02H 03M". The flag flips on each tick, so the first
                    // tick shows the expiry text and the next one shows the plain label. startWith
                    // shows the plain label at once, before the first tick.
                    inviteTimer = Flowable.interval(3, 5, TimeUnit.SECONDS)
                            .map { (expiresAt.time - System.currentTimeMillis()) / 1000 }
                            .takeWhile { it > 0 }
                            .map {
                                timerAlternated = !timerAlternated
                                if (timerAlternated) {
                                    Span().append(R.string.direct_invite_expires).append(" ").append(String.format("%02dH %02dM", it / 3600, (it / 60) % 60))
                                } else {
                                    Span().append(R.string.direct_invite)
                                }

                            }
                            .startWith(Span().append(R.string.direct_invite))
                            .observeOnMain()
                            .subscribe({ s ->
                                tvTag.animation = animation
                                animation.start()
                                tvTag.text = s
                            }, {
                                // An error only logs; the tag keeps whatever text it last showed.
                                log("Error in Direct Invite timer subscription")
                            })
                }
            }
            // This compares with the localized string and runs for any tag, not just invites.
            if (model.tagText.contentEquals(string(R.string.attend_an_interview))) {
                ivInfo.gone()
            }
        }
    }

    fun map(mapInitObject: MapInitObject?) {
        mapInitObject?.let {
            with(it) {
                map.loadMap(coords, targetWidth, targetHeight)
            }

        }
    }

    fun logo(companyLogoUrl: String) {
        ivLogo.loadUrlFit(companyLogoUrl)
    }

    fun setBackClickListener(clickListener: OnClickListener?) {
        fabBack.setOnClickListener(clickListener)
    }

    fun setInfoClickListener(clickListener: OnClickListener?) {
        ivInfo.setOnClickListener(clickListener)
    }

    fun setMapClickListener(clickListener: OnClickListener?) {
        map.setOnClickListener(clickListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // resumeTag is cleared before calling tag so that attaching again does not restart the
        // countdown twice.
        resumeTag?.let {
            resumeTag = null
            tag(it)
        }
    }

    override fun onDetachedFromWindow() {
        // The tag is remembered only if the subscription is still live, so an expired or replaced
        // countdown is not revived.
        if (inviteTimer?.isDisposed == false) resumeTag = inviteTag
        inviteTimer?.dispose()
        super.onDetachedFromWindow()
    }
}
