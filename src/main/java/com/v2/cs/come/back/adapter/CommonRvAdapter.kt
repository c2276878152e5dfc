/*
 * Base RecyclerView adapter for view-binding rows. Subclasses create holders and fill each row in
 * bindItem, while this class keeps the item list, the row count and one optional click listener
 * that subclasses read and fire.
 */
package com.v2.cs.come.back.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import listener.ItemClickListener

/**
 * @description RecyclerView适配器
 */

abstract class CommonRvAdapter<E, V : ViewBinding> :
    RecyclerView.Adapter<CommonRvHolder<V>>() {

    /**
     * Assigning a list redraws every row, so a longer or shorter list is shown whole.
     */
    open var items: List<E> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClickListener: ItemClickListener? = null
        private set

    override fun onBindViewHolder(
        holder: CommonRvHolder<V>,
        position: Int
    ) {
        // The item and position come from holder.adapterPosition rather than the position
        // argument, and both are passed on to bindItem.
        bindItem(holder, holder.adapterPosition, holder.binding, items[holder.adapterPosition])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    abstract fun bindItem(
        holder: CommonRvHolder<V>,
        position: Int,
        binding: V,
        bean: E
    )
}
