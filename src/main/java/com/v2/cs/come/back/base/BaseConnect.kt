/*
 * Base activity that binds to MyService through AIDL and passes its state events to the subclass
 * through onVpnStateChanged. The bind starts 130 ms after onCreate. Once connected, the binder
 * gets a death link and the callback is registered. The callback is also registered in onStart and
 * removed in onStop, and listenerRegistered stops it from being registered twice. If the service
 * process dies, binderDied releases everything and binds again. onDestroy cancels any pending
 * bind, releases the service and drops the callback.
 */
package com.v2.cs.come.back.base

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.RemoteException
import app.aidl.ICallback
import app.aidl.IVpnService
import com.v2.cs.come.back.VpnApp
import com.v2.cs.come.back.vpnconfig.MyService
import java.util.Random
import util.AppPrefs
import util.ConnectingDialog

abstract class BaseConnect : BaseActivity(), IBinder.DeathRecipient {
    var connectingDialog: ConnectingDialog? = null
    private val TAG = "BaseConnect"
    private var serviceBinder: IBinder? = null
    var remoteService: IVpnService? = null
    private var serviceConnection: ServiceBinding? = null
    private var listenerRegistered = false
    var uiHandler: Handler? = null
    var pendingTask: Runnable? = null
    var vpnActive = false
    private var random: Random? = null
    var ready = false
    var ratio = 0f
    /**
     * Events come in on a binder thread, so each one is posted to the application handler before
     * it touches activity state.
     */
    private var stateCallback: ICallback.Stub? = object : ICallback.Stub() {
        override fun reportEvent(state: Int, msg: String) {
            VpnApp.applicationHandler.post {
                // Maps service state codes to UI states and persists the connected flag
                when (state) {
                    // Service code 1 becomes UI state 2, code 2 becomes UI state 1, and code 4
                    // becomes UI state 3; any other code is ignored.
                    1 -> {
                        this@BaseConnect.onVpnStateChanged(2)
                    }

                    2 -> {
                        this@BaseConnect.vpnActive = true
                        this@BaseConnect.onVpnStateChanged(1)
                        AppPrefs.putBoolean("key.vpnstate", true)
                        this@BaseConnect.onReady()
                    }

                    4 -> {
                        AppPrefs.putBoolean("key.vpnstate", false)
                        this@BaseConnect.onVpnStateChanged(3)
                        this@BaseConnect.vpnActive = false

                    }
                }
            }
        }
    }

    private var enabled = true
    private var handler: Handler? = Handler()
    private var retryDelay = 100

    abstract fun onVpnStateChanged(state: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectingDialog = ConnectingDialog(this)
        connectingDialog!!.setCancelable(false)
        // Binding to the service is delayed 130 ms after creation, and dropped if destroyed first.
        pendingTask = Runnable {
            bindRemoteService()
        }
        VpnApp.applicationHandler.postDelayed(pendingTask!!, 130)
        random = Random()
    }

    override fun onDestroy() {
        super.onDestroy()
        // pendingTask is assigned in onCreate, so it is set by the time onDestroy runs.
        VpnApp.applicationHandler.removeCallbacks(pendingTask!!)
        releaseService()
        // With the callback set to null, any later registerListener call does nothing.
        stateCallback = null
    }

    override fun onStart() {
        super.onStart()
        registerListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterListener()
    }

    open fun registerListener() {
        // Registration needs both a connected service and a live callback. The flag stops onStart
        // and onServiceConnected from both registering it.
        if (remoteService != null && stateCallback != null && !listenerRegistered) {
            try {
                remoteService!!.registerCallback(stateCallback)
                listenerRegistered = true
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

    }

    fun unregisterListener() {
        if (remoteService != null && stateCallback != null && listenerRegistered) {
            try {
                remoteService!!.unregisterCallback(stateCallback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            // The flag is cleared even when the remote call fails, so a later registerListener can
            // try again.
            listenerRegistered = false
        }
    }

    /**
     * Releasing first sets remoteService to null, so the null check in bindRemoteService lets the
     * new bind go ahead.
     */
    override fun binderDied() {
        releaseService()
        bindRemoteService()
    }

    fun bindRemoteService() {
        if (remoteService == null) {
            val serviceIntent = Intent(VpnApp.context, MyService::class.java)
            serviceIntent.setAction("com.v2.cs.come.back.SERVICE")
            serviceConnection = ServiceBinding()
            bindService(serviceIntent, serviceConnection!!, BIND_AUTO_CREATE)
        }

    }

    fun onReady() {}

    inner class ServiceBinding : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
            serviceBinder = binder
            try {

                // This link makes the system call binderDied on this activity if the service
                // process dies.
                binder.linkToDeath(this@BaseConnect, 0)
                remoteService = IVpnService.Stub.asInterface(binder)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            // onStart may have run before the connection existed, and then registerListener did
            // nothing, so the callback is registered again here.
            registerListener()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            unregisterListener()
            remoteService = null
            serviceBinder = null
        }
    }

    fun releaseService() {
        unregisterListener()
        if (serviceConnection != null) {
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // bound, and that exception is ignored here.
                unbindService(serviceConnection!!)
            } catch (exc: IllegalArgumentException) {
            }
            serviceConnection = null
        }
        if (serviceBinder != null) {
            serviceBinder!!.unlinkToDeath(this, 0)
            serviceBinder = null
        }
        remoteService = null
    }
}
