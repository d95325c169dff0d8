/*
 * Inflates one page per PagerItem into the pager container, binds it with the shared click
 * listener and tags the view with the item's itemId. The same view is the key that
 * isViewFromObject and destroyItem work with. getItemPosition reads the tag back to find where
 * that page sits in the current items.
 */
package com.teldaria.bluecrew.ui.base.widgets.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.teldaria.bluecrew.ui.base.extensions.inflate
import kotlin.properties.Delegates

open class ViewPagerAdapter<T : PagerItem>(private val clickListener: View.OnClickListener) :
    PagerAdapter() {
    /**
     * Assigning an equal list sends no notification, so only a real change makes the pager
     * re-query page positions.
     */
    var items: List<T> by Delegates.observable(emptyList()) { _, old, new ->
        if (old != new) {
            notifyDataSetChanged()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        return container.inflate(item.itemViewRes, true) {
            bindItem(item, this)
            tag = item.itemId
        }
    }

    open fun bindItem(item: T, view: View) {
        item.bind(view, clickListener)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.count()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getItemPosition(view: Any): Int {
        val itemId = (view as View).tag
        val pos = items.indexOfFirst { it.itemId == itemId as? Int }
        // A tag missing from items returns POSITION_NONE, so the pager destroys that page. A tag
        // that is still found keeps the view and moves it to its new index.
        return if (pos == -1) {
            PagerAdapter.POSITION_NONE
        } else {
            pos
        }
    }
}
