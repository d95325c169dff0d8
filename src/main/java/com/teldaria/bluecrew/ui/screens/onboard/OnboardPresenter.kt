/*
 * Presenter for the onboarding screen that turns the fixed OnboardType into content for the view.
 * createPages sends the full page list for LOGIN or INTERVIEW in one addPages call. setColorScheme
 * sends that type's background, status bar and indicator colors. For the interview pages, a helper
 * builds styled message text by coloring keyword matches and applying a medium typeface.
 */
package com.teldaria.bluecrew.ui.screens.onboard

import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.OnboardType
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.BasePresenter
import com.teldaria.bluecrew.ui.screens.onboard.items.OnboardItemDefault
import com.teldaria.bluecrew.ui.screens.onboard.items.OnboardItemInterview5
import com.teldaria.bluecrew.ui.screens.onboard.items.OnboardItemLogin3

/**
 * The type never changes after construction, and the view is the controller that created this
 * presenter.
 */
class OnboardPresenter(controller: OnboardController, val type: OnboardType) : BasePresenter(), OnboardContract.Presenter {

    override val view: OnboardContract.View = controller

    fun createPages(isPortrait: Boolean) {
        when (type) {
            // Four pages with white headings, and the third page receives isPortrait.
            OnboardType.LOGIN -> {
                val headingColor = color(R.color.white)
                view.addPages(
                        OnboardItemDefault(1, R.drawable.onboarding_1, R.string.onboard_login_1_title, R.string.onboard_login_1_msg, headingColor),
                        OnboardItemDefault(2, R.drawable.onboarding_2, R.string.onboard_login_2_title, R.string.onboard_login_2_msg, headingColor),
                        OnboardItemLogin3(3, isPortrait),
                        OnboardItemDefault(4, R.drawable.onboarding_4, R.string.onboard_login_4_title, R.string.onboard_login_4_msg, headingColor))
            }
            // Five pages with black_t87 headings. Pages 3 and 4 share a title, and their messages
            // are styled text in which "DON'T" or "DO" is accent-colored.
            OnboardType.INTERVIEW -> {
                val headingColor = color(R.color.black_t87)
                view.addPages(
                        OnboardItemDefault(1, R.drawable.ic_interview_icon_1, R.string.onboard_interview_1_title, R.string.onboard_interview_1_msg, headingColor),
                        OnboardItemDefault(2, R.drawable.ic_interview_icon_2, R.string.onboard_interview_2_title, R.string.onboard_interview_2_msg, headingColor),
                        OnboardItemDefault(3, R.drawable.ic_interview_icon_3, R.string.onboard_interview_3_4_title, spannedStringWithHighlightedText(R.string.onboard_interview_3_msg, "DON'T", endBold = null, highlightColor = color(R.color.accent)), headingColor),
                        OnboardItemDefault(4, R.drawable.ic_interview_icon_4, R.string.onboard_interview_3_4_title, spannedStringWithHighlightedText(R.string.onboard_interview_4_msg, "DO", "This allows time", color(R.color.accent)), headingColor),
                        OnboardItemInterview5(5, headingColor))
            }
        }
    }

    /**
     * This sets the color scheme for the background, status bar and indicator
     */
    fun setColorScheme() {
        when (type) {
            // The gradient drawable supplies the background, bgColor keeps its zero default, and
            // the zero status bar color is skipped by updateColors.
            OnboardType.LOGIN -> view.updateColors(R.drawable.bg_login_gradient, statusBarColor = 0, indicatorColor = Color.WHITE, isLightBackground = false)
            OnboardType.INTERVIEW -> {
                // Below M, updateColors cannot add the light status bar flag, so grey_400 is used
                // there instead of background_default.
                val statusBarColor = color(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) R.color.grey_400 else R.color.background_default)
                view.updateColors(bgColor = color(R.color.background_default), statusBarColor = statusBarColor, indicatorColor = color(R.color.primary_600), isLightBackground = true)
            }
        }
    }

    // Colors every occurrence of replaceText and sets a medium typeface up to endBold (or the whole text)
    private fun spannedStringWithHighlightedText(@StringRes resId: Int, replaceText: String, endBold: String?, @ColorInt highlightColor: Int): SpannedString {
        val builder = SpannableStringBuilder()
        val s = string(resId)
        builder.append(s)

        // Matches do not overlap, because each search resumes after the previous match. For
        // example, "DO" in "DO this, DO that" is colored at indices 0 and 9.
        var fromIndex = s.indexOf(replaceText)
        while (fromIndex >= 0) {
            builder.setSpan(ForegroundColorSpan(highlightColor), fromIndex, fromIndex + replaceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fromIndex = s.indexOf(replaceText, fromIndex + replaceText.length)
        }

        // The medium span ends just before the first endBold occurrence. If endBold is null or not
        // found, it covers the whole text.
        val spanEnd = if (endBold == null) s.length else builder.indexOf(endBold).let { if (it != -1) it else s.length }
        builder.setSpan(TypefaceSpan("sans-serif-medium"), 0, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(builder)
    }
}
