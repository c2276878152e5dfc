/*
 * Callback that receives a position through its single onItemClick method.
 */
package listener

interface ItemClickListener {
    fun onItemClick(position: Int)
}
