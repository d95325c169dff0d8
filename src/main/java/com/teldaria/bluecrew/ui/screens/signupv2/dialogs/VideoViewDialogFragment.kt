/*
 * Shows a video inside a full-screen dialog by loading a small HTML page holding one iframe into a
 * WebView. newInstance puts the URL into the arguments, onCreate reads it back, and onViewCreated
 * builds the page once the frame has a size, either right away or from a one-shot layout listener.
 * The iframe width is the root view's width in dp, and its height follows a 16:9 ratio but is
 * capped by the view's height. When the page asks for fullscreen, loading stops and the URL is
 * handed to another app through an ACTION_VIEW intent.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.dialogs

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.teldaria.bluecrew.R
import dagger.android.support.AndroidSupportInjection
import kotlin.math.min

class VideoViewDialogFragment : AppCompatDialogFragment() {

    var url: String? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("BUNDLE_VIDEO_URL")
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to the whole screen, so the view width that the iframe size is
        // derived from is the screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_view, container)

        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features must be requested before content is added to the window, otherwise
            // the platform throws.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        requireView().findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        val currentUrl = url

        // With no URL in the arguments the WebView stays blank and only the close button does
        // anything.
        if (currentUrl != null) {
            requireView().findViewById<WebView>(R.id.wvInfo).settings.javaScriptEnabled = true
            requireView().findViewById<WebView>(R.id.wvInfo).webViewClient = WebViewClient()
            requireView().findViewById<WebView>(R.id.wvInfo).webChromeClient = object : WebChromeClient() {
                override fun onShowCustomView(customView: View?, callback: CustomViewCallback?) {
                    // Fullscreen playback is handed over to an external app
                    requireView().findViewById<WebView>(R.id.wvInfo).stopLoading()
                    context?.let { it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl))) }
                }

                override fun onHideCustomView() {}
            }

            // Before the first layout pass, or while one is pending, the view sizes are not final
            // and can be zero, so the page is built on the next layout instead.
            if (!ViewCompat.isLaidOut(requireView().findViewById<FrameLayout>(R.id.frameInfo)) || requireView().findViewById<FrameLayout>(R.id.frameInfo).isLayoutRequested) {
                requireView().findViewById<FrameLayout>(R.id.frameInfo)
                        .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // Removing the listener at once means the page loads a single
                                // time, not again on every later size change.
                                v.removeOnLayoutChangeListener(this)
                                val videoWidthInDp = (view.width / view.resources.displayMetrics.density).toInt()
                                // Example: 1080 px wide, 1920 px high, density 3.0 gives 1080 / 3
                                // = 360 dp wide, and min(1080 * 9 / 16 = 607, 1920) / 3 = 202 dp
                                // high.
                                val videoHeightInDp = (min(view.width * 9 / 16, view.height) / view.resources.displayMetrics.density).toInt()
                                // A watch link such as one ending in ?v=abc becomes the embed path
                                // ending in abc; everything after ?v=, including further
                                // parameters, is kept, and any other URL is used unchanged.
                                val internalUrl = if (currentUrl.contains("?v=") && currentUrl.contains("youtube")) {
                                    "https://www.youtube.com/embed/${currentUrl.substringAfter("?v=")}"
                                } else url
                                // The HTML is passed inline as the page content, with zero body
                                // margin so the iframe starts at the WebView's edge.
                                requireView().findViewById<WebView>(R.id.wvInfo).loadData("<html><body style=\"margin: 0; padding: 0\"><iframe class=\"youtube-player\" type=\"text/html\" width=\"$videoWidthInDp\" height=\"$videoHeightInDp\" src=\"$internalUrl\" frameborder=\"0\" allowfullscreen></body></html>", "text/html", "utf-8")
                            }
                        })
            } else {
                // The frame is already laid out, so the same size formula can use the current view
                // dimensions directly.
                val videoWidthInDp = (view.width / view.resources.displayMetrics.density).toInt()
                val videoHeightInDp = (min(view.width * 9 / 16, view.height) / view.resources.displayMetrics.density).toInt()

                // YouTube watch links are turned into their embeddable form
                val internalUrl = if (currentUrl.contains("?v=") && currentUrl.contains("youtube")) {
                    "https://www.youtube.com/embed/${currentUrl.substringAfter("?v=")}"
                } else url
                requireView().findViewById<WebView>(R.id.wvInfo).loadData("<html><body style=\"margin: 0; padding: 0\"><iframe class=\"youtube-player\" type=\"text/html\" width=\"$videoWidthInDp\" height=\"$videoHeightInDp\" src=\"$internalUrl\" frameborder=\"0\" allowfullscreen></body></html>", "text/html", "utf-8")
            }
        }
    }

    companion object {

        /**
         * The URL travels in the arguments bundle under the key that onCreate reads, so it is
         * restored when the fragment is recreated.
         */
        fun newInstance(videoUrl: String): VideoViewDialogFragment {
            val videoViewDialogFragment = VideoViewDialogFragment()
            val args = Bundle()
            args.putString("BUNDLE_VIDEO_URL", videoUrl)
            videoViewDialogFragment.arguments = args
            return videoViewDialogFragment
        }
    }
}
