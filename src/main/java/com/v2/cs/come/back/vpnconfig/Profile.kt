/*
 * Carries one connection target as a Parcelable, handed to the service's startVpn, and renders it
 * into the engine's JSON config.
 */
package com.v2.cs.come.back.vpnconfig

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

/**
 * What MyService connects to: a line's address and port and the user's uuid.
 */
class Profile(val address: String, val port: Int, val uuid: String) : Parcelable {

    /**
     * The engine's JSON config: a local SOCKS inbound and one VMess outbound to this profile.
     */
    fun getConfig(): String? {
        val user = JSONObject().put("id", uuid).put("alterId", 0)
        val server = JSONObject().put("address", address).put("port", port).put("users", JSONArray().put(user))
        val outbound = JSONObject().put("protocol", "vmess")
            .put("settings", JSONObject().put("vnext", JSONArray().put(server)))
        // The inbound listens on loopback only, at port 10808.
        val inbound = JSONObject().put("port", 10808).put("listen", "127.0.0.1").put("protocol", "socks")
        return JSONObject().put("inbounds", JSONArray().put(inbound))
            .put("outbounds", JSONArray().put(outbound)).toString()
    }

    /**
     * The write order address, port, uuid must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeInt(port)
        dest.writeString(uuid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(source: Parcel) =
                Profile(source.readString()!!, source.readInt(), source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
        }
    }
}
