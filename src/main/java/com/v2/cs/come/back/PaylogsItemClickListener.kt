/*
 * Item click listener for the pay-log list; clicks on entries have no effect.
 */
package com.v2.cs.come.back

import listener.ItemClickListener

class PaylogsItemClickListener : ItemClickListener {
    override fun onItemClick(position: Int) {
        // 点击条目时无操作
    }
}
