/*
 * Models a reply listing pay options, each with its prices and a mutable selected flag that starts
 * false.
 */
package com.v2.cs.come.back.mode

data class PayMode(
    val code: Int,
    val data: List<Data>,
    val message: String
) {
 data class Data(
  val id: String,
  val money: String,
  val name: String,
  val package_id: String,
  val original_money: String,
  val hot: String,
  var selector:Boolean = false
 )
}
