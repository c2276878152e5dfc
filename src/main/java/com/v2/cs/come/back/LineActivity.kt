/*
 * Shows the list of server lines, lets the user pick one and measures the round-trip time of the
 * line saved earlier. onCreate reads the saved line id, then requestLines fetches the list with
 * request 1003, stores the raw data under "key.line" and calls showLines on success and on
 * failure. showLines fills the adapter from LineRepository, marks the saved line, pings its
 * addresses on a worker thread and starts pinging all items through the adapter. measureLatency
 * hands its minimum time to pingHandler, which swaps the status icon on the main thread. Picking
 * an item saves its id and free flag and finishes with result 101.
 */
package com.v2.cs.come.back

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.v2.cs.come.back.adapter.LineAdapter
import com.v2.cs.come.back.base.BaseActivity
import com.v2.cs.come.back.databinding.ActivityLineBinding
import com.v2.cs.come.back.mode.XianLu
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Random
import kotlin.concurrent.thread
import listener.ItemClickListener
import api.ApiCallback
import api.ApiRequest
import util.startActivity
import org.json.JSONObject
import util.AppPrefs
import util.LineRepository

class LineActivity : BaseActivity() {
    private lateinit var binding: ActivityLineBinding
    var adapter: LineAdapter? = null
        private set
    var selectedLine: XianLu? = null
    /**
     * Id read from "key.xianluid"; empty means no line is chosen yet, so onCreate skips the
     * animation setup and shows the prompt instead.
     */
    private var selectedLineId: String = ""
    /**
     * pingCount counts the addresses handled so far and pingTotal the addresses of the line; the
     * result is posted when the two become equal. Both are written from the worker thread started
     * in showLines.
     */
    private var pingCount = 0
    private var pingTotal = 0
    /**
     * Loaded only when a saved line id exists; pingHandler dereferences it with !! in three of its
     * branches.
     */
    private var rotateAnimation: Animation? = null

    fun onVipClick(v: View?) {
        finish()
        startActivity<PayListActivity>()
    }

    fun onUserClick(v: View?) {
        finish()
        startActivity<UserActivity>()
    }

    fun onHomeClick(v: View?) {
        finish()
    }

    override fun getBindView(): ViewBinding {
            binding = ActivityLineBinding.inflate(layoutInflater)
            return binding
        }


    /**
     * The dialog is dismissed in both callbacks before showLines runs, so the list is rebuilt even
     * after a failed request.
     */
    fun requestLines() {

        loadingDialog!!.show()

        val request = ApiRequest(
            1003, object : ApiCallback {
                override fun onFailure(type: Int, err: String?) {
                    if (err != null) {
                        Toast.makeText(this@LineActivity, err, Toast.LENGTH_SHORT).show()
                    }

                    loadingDialog!!.dismiss()

                    showLines()
                }

                override fun onSuccess(type: Int, body: String?) {
                    val json = JSONObject(body)
                    // data is read as a string and saved without parsing; showLines builds its
                    // items through LineRepository, not from this reply directly.
                    val arr = json.getString("data")
                    Log.e("jy", "lines:" + arr)
                    AppPrefs.putString("key.line", arr)

                    loadingDialog!!.dismiss()
                    showLines()
                }
            }, null
        )

        request.execute()
    }

    // Pings every address of the line and reports the lowest time once all have answered.
    fun measureLatency(line: XianLu) {
        try {
            // With an empty ip_list the counters are not reset, the loop below never runs and no
            // result is posted.
            if (line.ip_list!!.size > 0) {
                pingCount = 0
                pingTotal = line.ip_list!!.size
            }

            // -1 means no reply has been measured; it reaches pingHandler unchanged when every
            // address is skipped.
            var minTime = -1f
            for (ip in line.ip_list!!) {
                try {
                    // Empty addresses and ones starting with "-" are counted as handled without
                    // running ping, so pingCount can still reach pingTotal.
                    if (TextUtils.isEmpty(ip.ip) || ip.ip.toString().startsWith("-")) {
                        pingCount++
                        if (pingCount == pingTotal) pingHandler.sendMessage(Message.obtain(pingHandler, 1, minTime))
                        continue
                    }

                    // Sends one packet (-c 1) with a 4-second deadline (-w 4) and a 24-byte
                    // payload (-s 24); reading its output blocks this worker thread, not the UI.
                    val process = Runtime.getRuntime().exec(
                        arrayOf("/system/bin/ping", "-c", "1", "-w", "4", "-s", "24", ip.ip.toString())
                    )
                    val reader = BufferedReader(InputStreamReader(process.inputStream))
                    val buf = StringBuffer()
                    var output: String?

                    while (true) {
                        output = reader.readLine()
                        if (output == null) {
                            break
                        }
                        // Only the first output line with "ms" after its first character is kept,
                        // for example the reply line ending in "time=23.4 ms".
                        if (output.indexOf("ms") > 0) {
                            buf.append(output)
                            break
                        }
                    }
                    reader.close()
                    process.destroy()
                    var timeStr: String = buf.toString()
                    // The text after the last "=", with " ms" removed, gives the time:
                    // "...time=23.4 ms" becomes "23.4", which toFloat turns into 23.4.
                    if (timeStr.contains("=")) {
                        val beginIndex = timeStr.lastIndexOf("=") + 1
                        val endIndex = timeStr.length
                        timeStr = timeStr.substring(beginIndex, endIndex)
                        timeStr = timeStr.replace(" ms", "")
                    } else {
                        val rand = Random()
                        timeStr = (200 + rand.nextInt(80)).toString()
                    }
                    val pingTime = timeStr.toFloat()
                    pingCount++
                    if (minTime < 0 || minTime > pingTime) minTime = pingTime
                    if (pingCount == pingTotal) {
                        val msg = Message.obtain()
                        msg.what = 1
                        msg.obj = minTime
                        pingHandler.sendMessage(msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Created on the main thread with its default looper, so handleMessage runs there and may
     * touch views even though measureLatency posts from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private val pingHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val minTime = msg.obj as Float
                    // Message 1 carries the minimum time in ms as a Float. -1 shows the no-reply
                    // icon and leaves the animation running. Times up to 150 count as good, a
                    // value such as 180 falls in the middle band, and 250 or more counts as slow.
                    // These last three bands stop the rotation.
                    if(minTime == -1.0f){
                        binding.ivRight.setImageResource(R.mipmap.xian_lu3)
                    } else if (minTime <= 150 && minTime != -1.0f) {           // good
                        binding.ivRight.setImageResource(R.mipmap.xian_lu)
                        binding.ivRight.clearAnimation()
                        rotateAnimation!!.cancel()
                    } else if (minTime > 150 && minTime < 250) {           // center
                        binding.ivRight.setImageResource(R.mipmap.xian_lu2)
                        rotateAnimation!!.cancel()
                        binding.ivRight.clearAnimation()
                    } else if(minTime >= 250) {
                        binding.ivRight.setImageResource(R.mipmap.xian_lu4)
                        rotateAnimation!!.cancel()
                        binding.ivRight.clearAnimation()
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        selectedLineId = AppPrefs.getString("key.xianluid", "").toString()
        if (selectedLineId.isNotEmpty()) {
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.ping_animator)
            rotateAnimation!!.interpolator = LinearInterpolator()
        } else {
            binding.tvCountryName.text = "请选择线路"
        }

        // Only the list request starts here; latency is measured later from showLines, once the
        // list is available.
        requestLines()

        binding.btnHuiyuan.setOnClickListener { view -> onVipClick(view) }
        binding.btnWode.setOnClickListener { view -> onUserClick(view) }
        binding.btnHome.setOnClickListener { view -> onHomeClick(view) }
    }

    fun showLines() {
        // !! throws if LineRepository returns null; an empty list leaves the view untouched and
        // starts no pings.
        val lines: MutableList<XianLu> = LineRepository.getLines()!!
        if (lines.size > 0) {
            binding.lineList.layoutManager = LinearLayoutManager(this)
            adapter = LineAdapter()
            binding.lineList.adapter = adapter

            // Each line whose id equals the saved id gets its title shown, is flagged as selected
            // and gets its own ping thread.
            for (line in lines) {
                if (line.id.equals(selectedLineId)) {
                    binding.tvCountryName.text = line.title
                    // ping ips
                    line.selector = true
                    thread {
                        measureLatency(line)
                    }
                }
            }
            adapter!!.items = lines
            adapter!!.setOnItemClickListener(object : ItemClickListener {

                // position indexes the same list handed to the adapter. Result 101 is set only
                // here, after the chosen id and its is_free value are saved.
                override fun onItemClick(position: Int) {
                    selectedLine = lines[position]
                    AppPrefs.putString("key.xianluid", selectedLine!!.id.toString())
                    AppPrefs.putInt("key.isfree", selectedLine!!.is_free)
                    setResult(101)
                    finish()
                }
            })

            // Pinging all items runs on its own thread, separate from the selected line's
            // measurement started above.
            thread {
                adapter!!.startPingAll()
            }
        }
    }
}
