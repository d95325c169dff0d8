/*
 * Shows the sort options as a bottom sheet dialog and relays the chosen option to the hosting
 * activity. onAttach takes the activity as the listener. onCreateDialog makes the sheet open fully
 * expanded and snap back to expanded when dragged. onViewCreated adds a SortFragment into
 * flSortContent on first creation only, passing along the selected type and the location
 * permission flag. SortFragment uses this fragment as its parent listener, so a tap goes from the
 * adapter to this fragment's onSortClicked and then on to the activity.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs.sort

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.teldaria.bluecrew.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

class SortParentFragment(
    private val selectedSortType: SortItem.SortType? = null,
    private val hasLocationPermissions: Boolean = false
): BottomSheetDialogFragment(), SortAdapter.SortClickListener {

    /**
     * Set in onAttach from the activity, before super.onAttach runs; the hosting activity must
     * implement SortClickListener, or the cast there throws.
     */
    lateinit var clickListener: SortAdapter.SortClickListener

    companion object {
        fun newInstance(selectedSortType: SortItem.SortType?, hasLocationPermissions: Boolean): SortParentFragment {
            return SortParentFragment(selectedSortType, hasLocationPermissions)
        }
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected before the fragment is attached
        AndroidSupportInjection.inject(this)

        clickListener = activity as SortAdapter.SortClickListener
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must be called before the dialog is created, so it is applied in onCreate
        // rather than in onCreateDialog or later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeOverlay_AppCompat_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sort_parent, container, false)

        dialog?.window?.let { window ->
            // Transparent window background
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // No title bar
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container can only be found once the dialog is shown, so the behavior is set
        // up in the show listener. The !! expects the Material design_bottom_sheet container to be
        // present.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let { bottomSheet ->
                // Expand bottom sheet
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

                // Skip the collapsed state
                BottomSheetBehavior.from(bottomSheet).skipCollapsed = true

                // Should be hideable
                BottomSheetBehavior.from(bottomSheet).isHideable = true

                // Keep the sheet expanded when it is dragged
                BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet1: View, slideOffset: Float) {
                        // Nothing to do
                    }

                    override fun onStateChanged(bottomSheet1: View, newState: Int) {
                        // Only STATE_DRAGGING triggers the reset to expanded; every other state
                        // change is left as it is.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            BottomSheetBehavior.from(bottomSheet1)
                                .setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }
                })
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null savedInstanceState means first creation. After recreation, the child fragment
        // manager restores SortFragment by itself, and adding it again would put a second copy
        // into flSortContent.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.flSortContent, SortFragment.newInstance(selectedSortType, hasLocationPermissions), "SortFragment")

            }.commit()
        }
    }

    /**
     * Called through SortFragment's adapter, which holds this fragment as its listener; passes the
     * item on to the activity.
     */
    override fun onSortClicked(sortItem: SortItem)  {
        clickListener.onSortClicked(sortItem)
    }
}
