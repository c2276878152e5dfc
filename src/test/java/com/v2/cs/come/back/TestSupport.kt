package com.v2.cs.come.back

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.v2.cs.come.back.vpnconfig.MyService
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.AppPrefs

/** Runs the backend's replacement from stubs/ on this machine for one test, fresh from its seed. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(BackendServer.DEFAULT_PORT)
    }

    override fun after() {
        server.stop()
    }
}

/** Runs the main looper until the condition holds, while background requests finish. */
fun waitUntil(condition: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("condition not reached", condition())
}

/** What SplashActivity keeps from action -2, so other screens can reach the backend directly. */
fun keepApiAddress() {
    AppPrefs.putString("key.urls", "[\"http://127.0.0.1:${BackendServer.DEFAULT_PORT}/api\"]")
}

/** Makes bindService reach the real MyService, created by Robolectric as Android would. */
fun bindRealService(): MyService {
    val intent = Intent(RuntimeEnvironment.getApplication(), MyService::class.java).setAction("com.v2.cs.come.back.SERVICE")
    val service = Robolectric.buildService(MyService::class.java, intent).create().get()
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        intent, ComponentName(RuntimeEnvironment.getApplication(), MyService::class.java), service.onBind(intent)
    )
    return service
}
