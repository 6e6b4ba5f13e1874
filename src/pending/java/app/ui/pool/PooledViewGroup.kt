package app.ui.pool

import android.content.Context
import android.view.ViewGroup
import app.core2.ObjectHolder
import com.talvito.ellavan.R
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * A ViewGroup that keeps a pool of child views and associates each with a key,
 * so views can be recycled between keys.
 */
class PooledViewGroup(context: Context) : ViewGroup(context) {

    val maxPoolSize = 5
    val activeViews = ArrayList<PooledItemView>()
    val freeViews = ArrayList<PooledItemView>()
    // Two-way mapping between keys and their views
    val keyMap = ObjectHolder(15)
    var nextIndex = 1

    init {
        clipChildren = false
        // The first child sits in both lists. The first obtainView therefore takes it from
        // freeViews without recycling, and nextIndex starts at 1 because slot 0 is already used.
        val child = PooledItemView(context)
        addView(child)
        activeViews.add(child)
        freeViews.add(child)

        nextIndex = 1
        setTag(R.id.hide_in_inspector_tag, true)
    }

    /**
     * Obtains a view for the given key, reusing existing views when possible.
     */
    @Suppress("UNCHECKED_CAST")
    fun obtainView(key: PoolKey): PooledItemView {
        val viewsByKey = keyMap.extra as LinkedHashMap<PoolKey, PooledItemView>
        val keysByView = keyMap.value as LinkedHashMap<PooledItemView, PoolKey>
        // Try to reuse existing view
        viewsByKey[key]?.let { return it }

        val view = freeViews.removeFirstOrNull()
            ?: run {
                // Once activeViews reaches the slot at nextIndex, that view is taken from its old
                // key. The old key is notified, removed from both maps, and the view is reset.
                val taken = if (nextIndex <= activeViews.lastIndex) {
                    // Reuse existing view
                    val recycledView = activeViews[nextIndex]
                    keysByView[recycledView]?.let { existingKey ->
                        existingKey.onViewRecycled()
                        viewsByKey[existingKey]?.let { keysByView.remove(it) }
                        viewsByKey.remove(existingKey)
                        recycledView.reset()
                    }
                    recycledView
                } else {
                    // Create a new view
                    PooledItemView(context).apply {
                        this@PooledViewGroup.addView(this)
                        activeViews.add(this)
                    }
                }

                // Slots cycle round-robin. With maxPoolSize 5, nextIndex runs 1, 2, 3, 4, 0, so
                // after five views the oldest slot is reused.
                nextIndex = if (nextIndex < maxPoolSize - 1) nextIndex + 1 else 0
                taken
            }

        // Update mappings
        viewsByKey[key] = view
        keysByView[view] = key
        return view
    }

    /**
     * Children are not laid out.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    /**
     * Always measures to zero size.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    /**
     * Layout requests are ignored.
     */
    override fun requestLayout() {}
}
