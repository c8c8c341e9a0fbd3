/* Stand-in for the IM UI kit: the holder of one message cell. */
package io.rong.imkit.widget.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T = itemView.findViewById<View>(id) as T
}

/** Clicks inside a message cell that the list should handle. */
interface IViewProviderListener<T> {
    fun onViewClick(clickType: Int, data: T)
}
