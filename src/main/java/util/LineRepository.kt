/*
 * Parses the line list stored under key.line into XianLu objects with their addresses on every
 * call; nothing is cached.
 */
package util

import com.v2.cs.come.back.mode.XianLu
import org.json.JSONArray

/**
 * Reads the lines LineActivity kept under key.line (the data of request 1003).
 */
object LineRepository {
    fun getLines(): MutableList<XianLu>? {
        val lines = ArrayList<XianLu>()
        val json = AppPrefs.getString("key.line", "")
        // A missing or empty entry yields an empty list, not null.
        if (json.isNullOrEmpty()) return lines
        val array = JSONArray(json)
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            val line = XianLu()
            // optString and optInt give "" and 0 for missing fields, and a line without ip_list
            // gets an empty address list.
            line.id = item.optString("id")
            line.title = item.optString("title")
            line.is_free = item.optInt("is_free")
            line.usable = item.optInt("usable")
            line.ip_list = ArrayList()
            val ips = item.optJSONArray("ip_list") ?: JSONArray()
            for (j in 0 until ips.length()) {
                // IpModel is created through its owning line.
                val address = line.IpModel()
                address.ip = ips.getJSONObject(j).optString("ip")
                address.port = ips.getJSONObject(j).optInt("port")
                address.canuse = ips.getJSONObject(j).optInt("canuse")
                line.ip_list!!.add(address)
            }
            lines.add(line)
        }
        return lines
    }
}
