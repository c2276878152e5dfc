/*
 * Lets the user pick a payment package from a grid and pay for it through Google Play billing.
 * loadPayList (request 1007) fills the grid and preselects the first package. The pay button runs
 * startPayment, which either offers account binding or creates a server order with request 1008
 * and then launches purchaseInApp. BillingCallback.onPurchaseSuccess consumes the purchase and
 * calls finishPurchase, which reports it with request 1009, opens PaySuccessActivity and closes
 * the host activity. selectedData and orderNo carry state from one step to the next.
 */
package com.v2.cs.come.back

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.v2.cs.come.back.adapter.PayAdapter
import com.v2.cs.come.back.base.BaseFragment
import com.v2.cs.come.back.databinding.ActivityPaylistBinding
import com.v2.cs.come.back.mode.CreateOrder
import com.v2.cs.come.back.mode.PayMode
import api.ApiCallback
import api.ApiRequest
import api.RequestParam
import billing.BillingHelper
import billing.BillingListener
import listener.ItemClickListener
import util.AppPrefs
import util.ConnectingDialog
import util.LoadingDialog
import util.startActivity

class PaylistFragment : BaseFragment<ActivityPaylistBinding>() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var payButton: MaterialButton
    private var adapter: PayAdapter? = null
    private val payList = mutableListOf<PayMode.Data>()
    private var selectedData: PayMode.Data? = null
    private var confirmDialog: ConnectingDialog? = null
    private var loadingDialog: LoadingDialog? = null

    private var orderNo: String = ""

    private var billingClient: BillingHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131427439, container, false)

        recyclerView = view.findViewById(R.id.rl_list)

        // 创建2列grid布局
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = layoutManager

        adapter = PayAdapter()
        // The clicked position indexes payList, which is the same list that loadPayList assigns to
        // adapter.items. Only selectedData changes here.
        adapter!!.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int) {
                setSelectedData(payList[position])
            }
        })
        Log.e("jy", "")

        // The request finishes asynchronously. Its callback fills the adapter, which already
        // exists at this point, so attaching the adapter afterwards is still fine.
        loadPayList()
        recyclerView.adapter = adapter

        payButton = view.findViewById(R.id.bt_pay)
        payButton.setOnClickListener {
            onPayClick(it)
        }
        confirmDialog = ConnectingDialog(context)
        confirmDialog!!.setCancelable(false)

        loadingDialog = LoadingDialog(requireActivity())
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.setMessage("加载中")

        // Every step of this chain uses ?., so billingClient stays null if setup or addListener
        // returns null. The purchase and consume calls below assume it is non-null.
        billingClient = BillingHelper()
            .setup()
            ?.addListener(requireActivity(), BillingCallback())
            ?.build(requireActivity())

        return view
    }

    fun onPayClick(view: View) {
        startPayment()
    }

    /**
     * Fixed at 0, so the first package is the default selection after each load.
     */
    val selectedIndex: Int = 0
    private fun loadPayList() {
        ApiRequest(1007, object : ApiCallback {
            override fun onFailure(requestCode: Int, msg: String?) {
                msg?.let {
                    Toast.makeText(context ?: return, it, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(requestCode: Int, json: String?) {
                Log.e("22222222222222", "requestSuccess: $json")
                val payList = Gson().fromJson(json, PayMode::class.java)
                this@PaylistFragment.payList.clear()
                this@PaylistFragment.payList.addAll(payList.data)
                // For example, with three packages, item 0 becomes selectedData and is flagged as
                // selected. With an empty list, selectedData stays null. The order request then
                // sends a null package_id, and the purchase step is skipped by selectedData?.let.
                if (this@PaylistFragment.payList.size > selectedIndex) {
                    selectedData = this@PaylistFragment.payList[selectedIndex]
                    this@PaylistFragment.payList[selectedIndex].selector = true
                }
                adapter!!.items = this@PaylistFragment.payList
            }
        }, null).execute()
    }


    private fun startPayment() {
        // When "key.need_bind" is missing, the default of 1 means the bind prompt is shown.
        // PaySuccessActivity writes this key from the server response.
        if (AppPrefs.getInt(
                "key.need_bind",
                1
            ) == 1
        ) {

            confirmDialog?.setTitle("绑定账号")
            confirmDialog!!.setMessage("当前为绑定账号是否绑定?")
            // 取消则不绑定，直接下单
            confirmDialog!!.setNegativeButton({
                startPurchase(it)
            }, "取消")
            confirmDialog!!.setPositiveButton({
                onBindAccountClick(it)
            }, "确定")
            confirmDialog!!.show()
        } else {
            loadingDialog?.show()
            val params = mutableListOf<RequestParam>()
            // The server order uses the package's id field, while purchaseInApp below receives its
            // package_id field. These are two different fields of PayMode.Data.
            params.add(RequestParam("package_id", selectedData?.id))
            params.add(RequestParam("pay_type_id", 12))
            ApiRequest(1008, object : ApiCallback {
                override fun onFailure(requestCode: Int, msg: String?) {
                    msg?.let {
                        Toast.makeText(activity ?: return, it, Toast.LENGTH_SHORT).show()
                    }
                    loadingDialog?.dismiss()
                }

                override fun onSuccess(requestCode: Int, json: String?) {
                    loadingDialog?.dismiss()
                    val createOrder = Gson().fromJson(json, CreateOrder::class.java)
                    // orderNo is kept because finishPurchase reads it later, when the billing
                    // callback arrives. Creating another order before then replaces it.
                    orderNo = createOrder.data.order_no

                    Log.e("jy", "ready to purchaseInApp1")
                    selectedData?.let {
                        // activity ?: return leaves onSuccess without launching billing if the
                        // fragment is detached, even though the order already exists.
                        billingClient!!.purchaseInApp(
                            activity ?: return,
                            it.package_id
                        )
                    }
                }
            }, params).execute()
        }
    }

    /**
     * Called from the dialog's negative button. It closes the prompt and then runs the same order
     * creation and purchase launch as the no-bind branch of startPayment.
     */
    private fun startPurchase(view: View) {
        confirmDialog!!.dismiss()
        loadingDialog?.show()
        val params = mutableListOf<RequestParam>()
        params.add(RequestParam("package_id", selectedData?.id))
        params.add(RequestParam("pay_type_id", 12))
        ApiRequest(1008, object : ApiCallback {
            override fun onFailure(requestCode: Int, msg: String?) {
                msg?.let {
                    Toast.makeText(activity ?: return, it, Toast.LENGTH_SHORT).show()
                }
                loadingDialog?.dismiss()
            }

            override fun onSuccess(requestCode: Int, json: String?) {
                loadingDialog?.dismiss()
                val createOrder = Gson().fromJson(json, CreateOrder::class.java)
                orderNo = createOrder.data.order_no

                selectedData?.let {
                    Log.e("jy", "ready to purchaseInApp")
                    billingClient!!.purchaseInApp(
                        activity ?: return,it.package_id
                    )
                }
            }
        }, params).execute()
    }

    private fun onBindAccountClick(view: View) {
        confirmDialog!!.dismiss()
        Toast.makeText(requireActivity(), "请绑定账号", Toast.LENGTH_SHORT).show()
        requireActivity().startActivity(BindAccActivity::class.java)
    }

    fun setSelectedData(data: PayMode.Data?) {
        selectedData = data
    }

    /**
     * onError shows one fixed toast for every tag, response code and retry flag.
     */
    private inner class BillingCallback : BillingListener() {

        override fun onError(tag: BillingHelper.Tag, responseCode: Int, isNeedRetry: Boolean) {
            super.onError(tag, responseCode, isNeedRetry)

            Toast.makeText(requireActivity(),"该地区暂不支持google支付",Toast.LENGTH_SHORT).show()
        }

        /**
         * Consumption and reporting share one try block. If consume throws, finishPurchase is
         * skipped and the exception is only printed. Both steps run whatever the value of
         * isNewPurchase.
         */
        override fun onPurchaseSuccess(purchase: Purchase, isNewPurchase: Boolean) {
            super.onPurchaseSuccess(purchase, isNewPurchase)
            try {
                billingClient!!.consume(requireActivity(), purchase.purchaseToken)

                finishPurchase(purchase)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        override fun onSetupSuccess(isNeedRetry: Boolean) {
            super.onSetupSuccess(isNeedRetry)
        }

        override fun onConsumeFail(purchaseToken: String, isNeedRetry: Boolean) {
            super.onConsumeFail(purchaseToken, isNeedRetry)
        }


    }

    /**
     * Sends the orderNo from the latest 1008 response to request 1009. The success text joins the
     * package name and money with a newline, for example "Monthly \n 9.99". If selectedData is
     * null, Kotlin string concatenation yields "null \n null".
     */
    fun finishPurchase(purchase: Purchase) {
        loadingDialog?.show()
        val params = mutableListOf<RequestParam>()
        params.add(RequestParam("order_no", orderNo))
        params.add(RequestParam("pay_result", purchase.a()))
        ApiRequest(1009, object : ApiCallback {
            override fun onFailure(requestCode: Int, msg: String?) {
                msg?.let {
                    Toast.makeText(activity ?: return, it, Toast.LENGTH_SHORT).show()
                }
                loadingDialog?.dismiss()
            }

            override fun onSuccess(requestCode: Int, json: String?) {
                loadingDialog?.dismiss()
                // If the fragment is detached, the method returns here after the dialog is
                // dismissed, and no navigation happens.
                val host = activity ?: return
                host.startActivity(PaySuccessActivity::class.java, "pay_info" to (selectedData?.name + " \n " + selectedData?.money))

                // Finishing the host activity leaves PaySuccessActivity in its place, so going
                // back does not return to the package list.
                host.finish()
            }
        }, params).execute()
    }
}
