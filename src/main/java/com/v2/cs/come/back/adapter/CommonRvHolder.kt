package com.v2.cs.come.back.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @description RecyclerView适配器ViewHolder
 */

open class CommonRvHolder<V : ViewBinding>(val binding: V) :
    RecyclerView.ViewHolder(binding.root)
