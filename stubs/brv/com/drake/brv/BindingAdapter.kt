/*
 * Stand-in for the com.drake.brv library (not served by Maven Central): a RecyclerView adapter that
 * picks each row's layout from the model's class, binds it through ViewBinding, and keeps click and
 * checked state. Only the members this app calls, written from its callers.
 */
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A layout chooser written as a two-parameter lambda: { model, position -> layout }. */
fun interface LayoutPicker {
    fun pick(model: Any, position: Int): Int
}

/** Model class -> layout chooser; takes both the receiver form and the two-parameter form. */
class TypePool : LinkedHashMap<Class<*>, Any.(Int) -> Int>() {
    operator fun set(key: Class<*>, value: LayoutPicker) {
        put(key) { value.pick(this, it) }
    }
}

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    val typePool = TypePool()
    private val interfacePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onCheckedBlock: ((Int, Boolean, Boolean) -> Unit)? = null
    private val checkedSet = LinkedHashSet<Int>()
    private val boundHolders = java.util.WeakHashMap<BindingViewHolder, Unit>()

    /** Checking a row unchecks every other row. */
    var singleMode = false

    /** The list given is kept as it is (not copied), so callers may change it and notify. */
    @set:JvmName("assignModels")
    var models: List<Any?>? = null
        set(value) {
            field = value
            checkedSet.clear()
            notifyDataSetChanged()
        }

    fun setModels(list: List<Any?>?) {
        models = list
    }

    /** Appends rows, copying the list first when it cannot be changed in place. */
    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        val current = models
        if (current == null) {
            models = ArrayList(list)
            return
        }
        val target = current as? MutableList<Any?> ?: ArrayList(current)
        val start = target.size
        target.addAll(list)
        if (target !== current) models = target else notifyItemRangeInserted(start, list.size)
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    fun addInterfaceType(clazz: Class<*>, block: Any.(Int) -> Int) {
        interfacePool[clazz] = block
    }

    fun addInterfaceType(clazz: Class<*>, block: LayoutPicker) {
        interfacePool[clazz] = { block.pick(this, it) }
    }

    @JvmName("addInterfaceTypeOf")
    fun Class<*>.addInterfaceType(block: Any.(Int) -> Int) {
        interfacePool[this] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Runs block when the view with this id in a row is tapped; the argument is the id. */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickBlocks[id] = block
        boundHolders.keys.forEach { attachClicks(it) }
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onCheckedBlock = block
    }

    val checkedPosition: List<Int> get() = checkedSet.toList()

    fun setChecked(position: Int, checked: Boolean) {
        if (checked == checkedSet.contains(position)) return
        if (checked && singleMode) {
            checkedSet.toList().forEach {
                checkedSet.remove(it)
                onCheckedBlock?.invoke(it, false, false)
            }
        }
        if (checked) checkedSet.add(position) else checkedSet.remove(position)
        onCheckedBlock?.invoke(position, checked, checkedSet.size == itemCount && itemCount > 0)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position] ?: error("row $position has no model")
        val picker = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: error("no layout registered for ${model.javaClass.name}")
        return model.picker(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.boundPosition = position
        holder.currentModel = models!![position]
        boundHolders[holder] = Unit
        onBindBlock?.invoke(holder)
        attachClicks(holder)
    }

    private fun attachClicks(holder: BindingViewHolder) {
        clickBlocks.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var boundPosition = 0
        internal var currentModel: Any? = null
        private var viewBinding: ViewBinding? = null

        val context: Context get() = itemView.context

        /** The row's position in the adapter's models. */
        val modelPosition: Int
            get() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: boundPosition

        @get:JvmName("getRowModel")
        val model: Any get() = currentModel!!

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = currentModel as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        /** The row's binding, made once per row with the binding class's static bind(View). */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBinding(type: Class<B>): B {
            val cached = viewBinding
            if (cached != null && type.isInstance(cached)) return cached as B
            return (type.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
        }

        inline fun <reified B : ViewBinding> getBinding(): B = getBinding(B::class.java)
    }
}
