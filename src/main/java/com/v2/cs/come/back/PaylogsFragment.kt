/*
 * Shows a list of pay-log entries fetched from the server. onCreateView inflates the layout, gives
 * the RecyclerView a vertical linear layout, starts request action 1011 with no parameters, then
 * attaches a PayLogAdapter whose item clicks go to PaylogsItemClickListener. On success the JSON
 * body is parsed with Gson into PaylogMode, and the shared logs list is cleared, refilled from
 * data.list and handed to the adapter as its items. On failure a toast shows the message.
 */
package com.v2.cs.come.back

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.v2.cs.come.back.adapter.PayLogAdapter
import com.v2.cs.come.back.base.BaseFragment
import com.v2.cs.come.back.databinding.ActivityPaylistBinding
import com.v2.cs.come.back.mode.PaylogMode
import api.ApiCallback
import api.ApiRequest

class PaylogsFragment : BaseFragment<ActivityPaylistBinding>() {
    lateinit var recyclerView: RecyclerView
    /**
     * Null until onCreateView creates it after starting the request; onSuccess dereferences it
     * with !!, so it must be set before any response is handled.
     */
    var adapter: PayLogAdapter? = null
    /**
     * One list instance shared with the adapter: each response clears it and refills it in place,
     * so a reply with three entries leaves exactly those three, with no leftovers from an earlier
     * load.
     */
    var logs: MutableList<PaylogMode.Data>? = mutableListOf<PaylogMode.Data>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.paylogs_fragment, container, false)
        recyclerView = view.findViewById(R.id.rl_logs)
        recyclerView.layoutManager = LinearLayoutManager(context)
        loadLogs()
        adapter = PayLogAdapter()
        adapter!!.setOnItemClickListener(PaylogsItemClickListener())
        recyclerView.adapter = adapter
        Log.e("jy", "101111111111111-------")
        return view
    }

    fun loadLogs() {


        // Action 1011 with null parameters; the callback receives the raw response body as a
        // string.
        ApiRequest(
            1011,
            object : ApiCallback {
                override fun onSuccess(action: Int, body: String) {

                    Log.e("101111111111111", "requestSuccess: " + body)

                    // The entries are read from the parsed object's data.list.
                    val result = Gson().fromJson(body, PaylogMode::class.java)
                    logs?.clear()
                    logs!!.addAll(result.data.list)
                    adapter!!.items = logs!!

                    Log.e("101111111111111 count0:", "${adapter!!.items.size}")
                    Log.e("101111111111111 count1:", "${result.data.list.size}")

                }

                override fun onFailure(code: Int, message: String?) {
                    Log.e("101111111111111", "requesterror: " + message)
                    // A null message, or a fragment no longer attached, shows nothing and leaves
                    // the current list as it was.
                    if (message != null) {
                        val toast = Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            },
            null
        ).execute()

    }

}
