/*
 * Models a payment-history reply whose data wraps a list of entries with amount, title and success
 * time.
 */
package com.v2.cs.come.back.mode

data class PaylogMode(
    val code: Int,
    val data: Data_Msg,
    val message: String
) {
 data class Data(
  val money: String,
  val title: String,
  val success_time: String
 )

 data class Data_Msg(
  val list: List<Data>
 )
}
