package api

import com.v2.cs.come.back.R
import com.v2.cs.come.back.VpnApp
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject
import util.AppPrefs

/**
 * Posts one action to the backend off the main thread. Action -2 goes to the bootstrap address in
 * res; every other action goes to the first address kept under key.urls. The saved session (token,
 * username, password) and the app's version are added unless the caller sent the same field.
 * A reply whose code is 200 is a success; anything else, or a network error, is a failure.
 */
class ApiRequest(
    private val action: Int,
    private val callback: ApiCallback,
    private val params: List<RequestParam>?
) {
    fun execute() {
        val fields = LinkedHashMap<String, String>()
        fields["action"] = action.toString()
        params?.forEach { fields[it.name] = it.value?.toString() ?: "" }
        val session = mapOf(
            "token" to AppPrefs.getString("key.userid", ""),
            "username" to AppPrefs.getString("key.username", ""),
            "password" to AppPrefs.getString("key.password", ""),
            "version" to AppUtils.getPackageInfo()?.versionName
        )
        for ((name, value) in session) {
            if (!value.isNullOrEmpty() && !fields.containsKey(name)) fields[name] = value
        }
        thread {
            var code = -1
            var message: String? = "网络连接失败"
            var body: String? = null
            try {
                body = post(address(), fields)
                val reply = JSONObject(body)
                code = reply.optInt("code", -1)
                message = reply.optString("message")
            } catch (e: Exception) {
                e.printStackTrace()
                body = null
            }
            VpnApp.applicationHandler.post {
                if (body != null && code == SUCCESS) {
                    callback.onSuccess(action, body)
                } else {
                    callback.onFailure(code, message)
                }
            }
        }
    }

    private fun address(): String {
        if (action == -2) return VpnApp.context.getString(R.string.api_bootstrap_url)
        return JSONArray(AppPrefs.getString("key.urls", "")).getString(0)
    }

    private fun post(address: String, fields: Map<String, String>): String {
        val form = fields.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT
            connection.readTimeout = TIMEOUT
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
            return connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val SUCCESS = 200
        private const val TIMEOUT = 10000
    }
}
