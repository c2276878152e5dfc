/*
 * Models a create-order reply: status code, message and the new order's details.
 */
package com.v2.cs.come.back.mode

data class CreateOrder(
    val code: Int,
    val data: Data,
    val message: String
) {
 data class Data(
  val currency: String,
  val money: String,
  val order_no: String,
  val `package`: String,
  val param: List<Any>
 )
}
