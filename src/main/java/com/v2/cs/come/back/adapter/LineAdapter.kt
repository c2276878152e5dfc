/*
 * Lists server lines with a single-selection marker, a free badge and a latency icon, and probes
 * all lines in the background. startPingAll runs one PingTask per line on a thread pool. Each task
 * first opens a socket to every address and sends a ping message, marking the line enabled if any
 * reply is exactly pong. It then runs the system ping for each address and stores the lowest time
 * in netType. Tasks change the shared items from worker threads and post notifyDataSetChanged to
 * the main thread, where bindItem turns netType into an icon.
 */
package com.v2.cs.come.back.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.v2.cs.come.back.R
import com.v2.cs.come.back.VpnApp
import com.v2.cs.come.back.databinding.ItemLineBinding
import com.v2.cs.come.back.mode.XianLu
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.Socket
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LineAdapter : CommonRvAdapter<XianLu, ItemLineBinding>() {

    /**
     * Clears selector on every line, marks the tapped one and redraws all rows, then calls the
     * listener. The listener must have been set through setOnItemClickListener, or the !! throws.
     */
    fun onItemClick(position: Int, v: View) {
        for (t in items) {
            t.selector = false
        }
        items[position].selector = true
        notifyDataSetChanged()
        itemClickListener!!.onItemClick(position)
    }

    override fun bindItem(
        holder: CommonRvHolder<ItemLineBinding>,
        position: Int,
        binding: ItemLineBinding,
        bean: XianLu
    ) {
        binding.tvName.text = bean.title
        // The click handler captures the position given to this bind, and a rebind replaces it.
        holder.itemView.setOnClickListener { v ->
            onItemClick(position, v)
        }
        if (bean.selector) {
            binding.ivSelect.setImageResource(R.drawable.line_selected)
            binding.tvName.setTextColor(VpnApp.context.resources.getColor(R.color.white))
        } else {
            binding.ivSelect.setImageResource(R.drawable.line_unselected)
            binding.tvName.setTextColor(VpnApp.context.resources.getColor(R.color.black))
        }
        if (bean.is_free == 1) {
            binding.ivFree.visibility = View.VISIBLE
        } else {
            binding.ivFree.visibility = View.INVISIBLE
        }
        // Rotation starts on every bind and is cleared only in the three measured bands below; at
        // -1 the icon keeps spinning.
        val animation = AnimationUtils.loadAnimation(VpnApp.context, R.anim.rotate)
        animation.interpolator = LinearInterpolator()
        binding.ivRight.startAnimation(animation)
        // Bands in ms: -1 marks no result, up to 150 is good, above 150 and under 250 is middle,
        // and 250 or more is bad. For example, 90 shows good and 260 shows bad.
        if (bean.netType == -1f) {
            binding.ivRight.setImageResource(R.drawable.netstatus_wuxiao)
        } else if (bean.netType <= 150 && bean.netType != -1f) {
            binding.ivRight.setImageResource(R.drawable.netstatus_good)
            binding.ivRight.clearAnimation()
            animation.cancel()

        } else if (bean.netType > 150 && bean.netType < 250) {
            binding.ivRight.setImageResource(R.drawable.netstatus_middle)
            animation.cancel()
            binding.ivRight.clearAnimation()
        } else if (bean.netType >= 250) {
            binding.ivRight.setImageResource(R.drawable.netstatus_bad)
            animation.cancel()
            binding.ivRight.clearAnimation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemLineBinding> {
        val binding = ItemLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    fun startPingAll() {
        // Each call makes its own cached pool, so all lines are probed at the same time, one task
        // per line.
        val executorService: ExecutorService = Executors.newCachedThreadPool()
        var i = 0
        val size = items.size
        while (i < size) {
            if (!executorService.isShutdown) {
                executorService.submit(PingTask(items[i]))
            } else {
                executorService.shutdown()
            }
            i++
        }
    }

    inner class PingTask : Callable<XianLu> {

        /**
         * This is the same XianLu object held in items, so the task's writes to isEnabled and
         * netType show in the list.
         */
        val line: XianLu
        /**
         * checkedCount counts addresses whose probe finished, with or without an IOException;
         * measureLatency runs only once it equals totalCount.
         */
        private var checkedCount = 0
        private var totalCount = 0

        constructor(line: XianLu) : super() {
            this.line = line
        }

        override fun call(): XianLu {
            return checkIps(line)
        }

        // Probes every ip of the line with a ping/pong exchange, then measures latency
        fun checkIps(line: XianLu): XianLu {
            // ip_list must be non-null, or the !! throws out of call.
            val addresses = line.ip_list!!
            checkedCount = 0
            totalCount = addresses.size
            var i = 0
            val size = addresses.size
            while (i < size) {
                var socket: Socket? = null
                try {
                    // The constructor blocks until connected or failed. soTimeout, set after it,
                    // limits only the read below to 2 seconds, after which the read throws
                    // SocketTimeoutException, which is an IOException.
                    socket = Socket(addresses[i].ip, addresses[i].port)
                    socket.soTimeout = 1000 * 2
                    if (socket.isConnected) {
                        val outputStream = socket.getOutputStream()
                        outputStream.write(("ping" + System.currentTimeMillis() + "1").toByteArray(Charsets.UTF_8))
                        outputStream.flush()
                        val inputStream = socket.getInputStream()
                        val buffer = ByteArray(1024)
                        // A single read of up to 1024 bytes must equal "pong" exactly. A reply
                        // split across reads, or no reply before the peer closes (-1), does not
                        // match.
                        val read = DataInputStream(inputStream).read(buffer)
                        if (read > 0 && String(buffer, 0, read, Charsets.UTF_8) == "pong") {
                            outputStream.close()
                            socket.close()
                            // isEnabled only turns true here and is never reset in this task, so
                            // one answering address is enough.
                            line.isEnabled = true
                        } else {
                            outputStream.close()
                            socket.close()
                        }
                    }
                    checkedCount++
                } catch (e: IOException) {
                    e.printStackTrace()
                    checkedCount++
                } finally {
                    // Closing again in finally covers the paths where the socket opened but a
                    // write or read threw.
                    socket?.close()
                }
                i++
            }
            if (checkedCount == totalCount) {
                measureLatency(line, addresses)
            }
            return line
        }

        fun measureLatency(line: XianLu, list: java.util.ArrayList<XianLu.IpModel>) {
            try {
                if (list.size <= 0) {
                    return
                }
                var minLatency = -1.0F
                val size = list.size
                var i = 0
                var measured = 0
                while (i < size) {
                    try {
                        // An empty ip ends the whole measurement, so netType stays unset for the
                        // line.
                        if (TextUtils.isEmpty(list.get(i).ip)) {
                            return
                        }
                        val ip = list.get(i).ip.toString().trim()
                        // Rejects values that ping could read as an option or split into extra
                        // arguments. The failure is caught per ip, so measured never reaches the
                        // count and netType stays unset.
                        require(!ip.startsWith("-") && ip.none { it.isWhitespace() }) { "invalid ip" }
                        // Sends one 24-byte ping with a 4-second deadline per address.
                        val exeCmd = arrayOf("/system/bin/ping", "-c", "1", "-w", "4", "-s", "24", ip)
                        val process = Runtime.getRuntime().exec(exeCmd)
                        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
                        val str = StringBuilder()
                        while (true) {
                            val readLine = bufferedReader.readLine() ?: break
                            // Keeps the first output line that contains ms past its start, and
                            // stops reading there.
                            if (readLine.indexOf("ms") > 0) {
                                str.append(readLine)
                                break
                            }
                        }
                        bufferedReader.close()
                        process.destroy()
                        // For a line ending in time=35.2 ms, the text after the last = is "35.2
                        // ms", which becomes 35.2; the random fallback gives 200 to 279.
                        val output = str.toString()
                        // The latency value follows the last '=' of the ping line; without it a random value is used
                        val latency =
                            if (output.contains("=")) output.substring(output.lastIndexOf("=") + 1, output.length)
                                .replace(" ms", "").toFloat()
                            else (Random().nextInt(80) + 200).toFloat()

                        // minLatency holds the minimum so far, and -1 means no value yet.
                        measured++
                        if (minLatency < 0.0f || minLatency > latency) {
                            minLatency = latency
                        }
                        // Only when every address produced a value does netType get the minimum;
                        // for example, times of 120 and 90 store 90. The redraw is posted because
                        // this runs on a pool thread.
                        if (measured == size) {
                            line.netType = minLatency
                            VpnApp.applicationHandler.post {
                                refreshAdapter(this@LineAdapter)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    i++
                }
                return
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }

        private fun refreshAdapter(adapter: LineAdapter) {
            adapter.notifyDataSetChanged()
        }

    }
}
