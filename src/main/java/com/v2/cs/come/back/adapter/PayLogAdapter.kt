/*
 * Shows payment log entries as list rows with each entry's date, title and amount, and alternates
 * the row background. The base CommonRvAdapter calls onCreateViewHolder to inflate a row binding,
 * then calls bindItem to fill it for each position.
 */
package com.v2.cs.come.back.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.v2.cs.come.back.R
import com.v2.cs.come.back.databinding.ItemPaylogBinding
import com.v2.cs.come.back.mode.PaylogMode

class PayLogAdapter : CommonRvAdapter<PaylogMode.Data, ItemPaylogBinding>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemPaylogBinding> {
        val binding = ItemPaylogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun bindItem(
        holder: CommonRvHolder<ItemPaylogBinding>,
        position: Int,
        binding: ItemPaylogBinding,
        bean: PaylogMode.Data
    ) {
        // The date is the part of success_time before its first space, so "12 34" gives "12".
        val date = bean.success_time.substring(0, bean.success_time.indexOf(' '))
        binding.tvDate.text = date
        binding.tvPackname.text = bean.title
        // The first "$" is followed by another "$", so it stays literal and the template fills in
        // the amount: a money of 5 shows "$5".
        binding.tvMoney.text= "$${bean.money}"
        // Odd positions use a fixed color and even positions use a color resource, so neighbouring
        // rows always differ.
        if (position%2==1){
            binding.rlItemPack.setBackgroundColor(Color.parseColor("#2B2B2B"))
        } else {
            binding.rlItemPack.setBackgroundResource(R.color.gray)
        }

    }

}
