/*
 * Lists purchasable plans with single selection. A click clears every item's selector, marks the
 * tapped one, redraws all rows and reports the position to the listener if one is set. Each row
 * shows the name, the price, a recommended tag and the struck-through original price.
 */
package com.v2.cs.come.back.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.v2.cs.come.back.R
import com.v2.cs.come.back.databinding.ItemPackBinding
import com.v2.cs.come.back.mode.PayMode

class PayAdapter : CommonRvAdapter<PayMode.Data, ItemPackBinding>() {

    fun onPackClick(data: PayMode.Data, position: Int, v: View) {
        for (d in items) {
            d.selector = false
        }
        data.selector = true
        notifyDataSetChanged()
        itemClickListener?.onItemClick(position)
    }

    override fun bindItem(
        holder: CommonRvHolder<ItemPackBinding>,
        position: Int,
        binding: ItemPackBinding,
        bean: PayMode.Data
    ) {
        if (bean.selector) {
            binding.rlItemPack.background = binding.rlItemPack.context.getDrawable(R.drawable.ll_radius6_pack)
        } else {
            binding.rlItemPack.background = binding.rlItemPack.context.getDrawable(R.drawable.ll_radius6_normal)
        }
        binding.tvTop.text = bean.name
        // The price is prefixed with a dollar sign, so a money value of 9.99 shows as $9.99.
        binding.tvRight.text = "$" + bean.money
        // Only the exact string "1" shows the tag; GONE also frees the tag's space in the row.
        if (bean.hot == "1") {
            binding.tvIstuijian.visibility = View.VISIBLE
        } else {
            binding.tvIstuijian.visibility = View.GONE
        }
        binding.tvOrig.text = bean.original_money
        binding.tvOrig.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        holder.itemView.setOnClickListener { v ->
            onPackClick(bean, position, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemPackBinding> {
        val binding = ItemPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }
}
