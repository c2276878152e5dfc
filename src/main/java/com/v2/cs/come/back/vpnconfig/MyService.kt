/*
 * MyService is a VpnService that runs a V2Ray tunnel and exposes an AIDL binder for state queries,
 * a single event callback, start and stop. A start request posts state 1 and moves to a worker
 * thread that reads the profile's config. Under the service lock, it then builds the TUN
 * interface, starts V2RayThread, goes foreground with a notification and posts state 2. Stopping
 * is reachable from the binder, the notification's Stop action, the app's stop broadcast, low
 * memory and VPN revocation. Each path tears everything down and posts state 4. State changes are
 * applied on the main looper and reported to the callback only when the value actually changes.
 */
package com.v2.cs.come.back.vpnconfig

import app.aidl.ICallback
import app.aidl.IVpnService
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.v2.cs.come.back.MainActivity
import com.v2.cs.come.back.R
import tunnel.V2RayThread
import v2ray.Instance
import java.lang.ref.SoftReference

class MyService : VpnService() {

    /**
     * Replaced on every start and cleared on stop; both happen under the service lock.
     */
    private var v2rayThread: V2RayThread? = null
    private var receiver: StateReceiver? = null
    private val tag: String = "VpnService"
    private var tunInterface: ParcelFileDescriptor? = null
    private var mNotificationManager: NotificationManager? = null
    private var mNotificationBuilder: NotificationCompat.Builder? = null
    private var v2rayInstance: Instance? = null

    /**
     * Holds the service through a SoftReference and skips stopping when it has been cleared. The
     * `key` extra and the action are checked independently, so one broadcast can match both.
     */
    inner class StateReceiver(vpnService: MyService) : BroadcastReceiver() {
        private val mVpnService: SoftReference<MyService>


        @SuppressLint("LongLogTag")
        override fun onReceive(context: Context, intent: Intent) {
            val vpnService: MyService? = mVpnService.get()
            when (intent.getIntExtra("key", 0)) {
                3 -> {
                    Log.d("com.v2.cs.come.back", "MSG_STATE_START")
                }
                // The notification's Stop action arrives here: its intent carries key 4 with the
                // service action, which the second `when` ignores.
                4 -> {
                    if (vpnService != null) {
                        vpnService.stopV2ray()
                    }
                }
                2 -> {
                    Log.d("com.v2.cs.come.back", "MSG_UNREGISTER_CLIENT")
                }
            }
            when (intent.action!!) {
                "android.intent.action.SCREEN_ON" -> {
                    Log.d("com.v2.cs.come.back", "SCREEN_ON, start querying stats")
                }
                "android.intent.action.SCREEN_OFF" -> {
                    Log.d("com.v2.cs.come.back", "SCREEN_OFF, stop querying stats")
                }
                "com.v2.cs.come.back.action.stop" -> {
                    vpnService?.stopV2ray()
                }
            }
        }

        init {
            mVpnService = SoftReference(vpnService)
        }
    }

    override fun onCreate() {
        super.onCreate()
        receiver = StateReceiver(this)
        try {
            val filter =
                IntentFilter("com.v2.cs.come.back.action.service")
            filter.addAction("android.intent.action.SCREEN_ON")
            filter.addAction("android.intent.action.SCREEN_OFF")
            filter.addAction("android.intent.action.USER_PRESENT")
            filter.addAction("com.v2.cs.come.back.action.start")
            filter.addAction("com.v2.cs.come.back.action.stop")
            // Registered as not exported, so among app-defined actions only this app's own
            // broadcasts reach it; a failure here is only printed.
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering must pair with registration in onCreate; stopping the tunnel itself is
        // left to stopV2ray.
        unregisterReceiver(receiver)
        removeForeground()
    }

    /**
     * The system binds with SERVICE_INTERFACE and gets VpnService's own binder; the app's action
     * gets the AIDL stub; any other action gets null.
     */
    override fun onBind(intent: Intent): IBinder? {
        val action = intent.action
        if (VpnService.SERVICE_INTERFACE == action) {
            return super.onBind(intent)
        }
        if ("com.v2.cs.come.back.SERVICE" == action) {
            return binder
        }
        return null
    }

    /**
     * Binder calls run on binder threads, which is why state is volatile and start/stop are
     * funnelled through synchronized methods.
     */
    private val binder: IVpnService.Stub = object : IVpnService.Stub() {
        @Throws(RemoteException::class)
        override fun getState(): Int {
            return this@MyService.state
        }

        @Throws(RemoteException::class)
        override fun registerCallback(callback: ICallback?) {
            // There is one callback slot: a new registration replaces the previous one, and
            // unregistering clears it whatever argument is passed.
            this@MyService.callback = callback
        }

        @Throws(RemoteException::class)
        override fun unregisterCallback(callback: ICallback?) {
            this@MyService.callback = null
        }

        @Throws(RemoteException::class)
        override fun stop() {
            stopV2ray()
        }

        @Throws(RemoteException::class)
        override fun startVpn(profile: Profile) {
            launchConfig(profile)
        }
    }

    @Volatile
    private var state = 4
    private var callback: ICallback? = null

    private fun removeForeground() {
        stopForeground(true)
        mNotificationBuilder = null
    }

    private fun postState(state: Int) {
        // Defers the update onto the main thread so that callback reports are serialized there.
        Handler(mainLooper).post { updateState(state) }
    }

    private fun updateState(state: Int) {
        if (this.state != state) {
            if (callback != null) {
                try {
                    // The event is reported with an empty message; a RemoteException from a dead
                    // client is printed and the state is still stored.
                    callback!!.reportEvent(state, "")
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
        this.state = state
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        val channelId = "RAY_NG_M_CH_ID"
        val channelName = "ExampleVpn Background Service"
        val chan: NotificationChannel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        chan.lightColor = Color.DKGRAY
        // The channel is constructed as HIGH, but NONE is what gets registered because it is set
        // before createNotificationChannel.
        chan.importance = NotificationManager.IMPORTANCE_NONE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        getNotificationManager()!!.createNotificationChannel(chan)
        return channelId
    }

    private fun getNotificationManager(): NotificationManager? {
        if (mNotificationManager == null) {
            mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        return mNotificationManager
    }

    @Synchronized
    private fun startVpnTunnel(v2rayConfig: String?) {
        // A non-null intent means user consent is missing; the method then returns without
        // posting, so the state stays at the 1 posted by launchConfig.
        val prepare = VpnService.prepare(this)
        if (prepare != null) {
            return
        }
        // A tunnel that is already running is replaced: its thread stops and its descriptor closes.
        v2rayThread?.stopRunning()
        tunInterface?.close()
        val builder = Builder()
            .setMtu(1500)
            .addAddress("10.233.233.233", 30)
            .addRoute("0.0.0.0", 0)
            .addDnsServer("8.8.8.8")
            .setSession("V2Ray")
        // establish() yields the TUN descriptor that V2RayThread receives together with the
        // config.
        tunInterface = builder.establish()
        v2rayThread = V2RayThread(
            this, tunInterface, v2rayInstance, v2rayConfig
        )
        //开启线程
        v2rayThread!!.start()
        showNotification()
        postState(2)
    }

    private fun showNotification() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; UPDATE_CURRENT
        // refreshes extras on an existing match.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val contentPendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent, flags
        )
        // The explicit package plus request code 1 keep this broadcast distinct from the content
        // intent and deliver it to the not-exported receiver.
        val stopIntent = Intent("com.v2.cs.come.back.action.service").setPackage("com.v2.cs.come.back")
        stopIntent.putExtra("key", 4)
        val stopServicePendingIntent = PendingIntent.getBroadcast(
            applicationContext, 1, stopIntent, flags
        )
        // Below Android O an empty channel id is passed and ignored.
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel()
        }
        mNotificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(2131165348)
            .setContentTitle(resources.getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setShowWhen(false)
            .setOnlyAlertOnce(true)
            .setContentIntent(contentPendingIntent)
            .addAction(2131165348, "Stop", stopServicePendingIntent)
        // From Android Q the foreground service type is taken from what the manifest declares;
        // notification id 1 is shared with stopForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                1,
                mNotificationBuilder!!.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
            )
        } else {
            startForeground(1, mNotificationBuilder!!.build())
        }
    }

    private fun launchConfig(profile: Profile) {
        // State 1 is posted before the config work begins, so clients see the start immediately.
        postState(1)
        // Reading the config and building the tunnel run off the binder thread.
        Thread {
            startVpnWithConfig(profile)
        }.start()
    }

    private fun startVpnWithConfig(profile: Profile) {
        // A null config throws here on the worker thread; only an empty one gets the toast.
        val v2rayConfig = profile.getConfig()!!
        if (v2rayConfig.length > 0) {
            Log.e("jy", "v2ray config loaded")
            startVpnTunnel(v2rayConfig)
        } else {
            // Toasts need a looper, this runs on a worker thread
            Handler(mainLooper).post {
                Toast.makeText(this, "config error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Synchronized
    private fun stopV2ray() {
        if (v2rayThread != null) {
            v2rayThread!!.stopRunning()
            v2rayThread = null
        }
        removeForeground()
        try {
            tunInterface?.close()
            v2rayInstance?.close()
            v2rayInstance = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stopSelf()
        postState(4)
    }

    override fun onLowMemory() {
        stopV2ray()
        super.onLowMemory()
    }

    override fun onRevoke() {
        stopV2ray()
        super.onRevoke()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service after it is killed; any intent is ignored.
        return START_STICKY
    }
}
