/*
 * Sets up process-wide state at app start: it stores the application context and a main-thread
 * handler in static fields, initializes preferences, installs a tunnel config, then queues
 * AppInitializer.start on the main looper so it runs after onCreate returns.
 */
package com.v2.cs.come.back

import android.app.Application
import android.content.Context
import android.os.Handler
import tunnel.ConfigBuilder
import tunnel.VpnTunnel
import util.AppInitializer
import util.AppPrefs

class VpnApp : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        applicationHandler = Handler(mainLooper)

        AppPrefs.initialize(this)
        val config = ConfigBuilder.from(this)
            .setMode(1)
            .build()
        VpnTunnel.install(config)

        applicationHandler.post {
            AppInitializer.start()
        }
    }

    companion object {
        /**
         * Reading either field before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        lateinit var applicationHandler: Handler
    }
}
