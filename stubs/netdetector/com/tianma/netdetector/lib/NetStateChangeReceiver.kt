/*
 * Stand-in for the netdetector library (com.tianma.netdetector, not served by Maven Central): tells the
 * registered observers when the network connects or drops.
 */
package com.tianma.netdetector.lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

enum class NetworkType { NETWORK_WIFI, NETWORK_MOBILE, NETWORK_NO }

interface NetStateChangeObserver {
    fun onNetDisconnected()
    fun onNetConnected(networkType: NetworkType)
}

class NetStateChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        @Suppress("DEPRECATION")
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        @Suppress("DEPRECATION")
        val type = when {
            info == null || !info.isConnected -> NetworkType.NETWORK_NO
            info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            else -> NetworkType.NETWORK_MOBILE
        }
        observers.toList().forEach { if (type == NetworkType.NETWORK_NO) it.onNetDisconnected() else it.onNetConnected(type) }
    }

    companion object {
        private val receiver = NetStateChangeReceiver()
        private val observers = ArrayList<NetStateChangeObserver>()

        @Suppress("DEPRECATION")
        @JvmStatic
        fun registerReceiver(context: Context) {
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        @JvmStatic
        fun unregisterReceiver(context: Context) {
            context.unregisterReceiver(receiver)
        }

        @JvmStatic
        fun registerObserver(observer: NetStateChangeObserver) {
            if (observer !in observers) observers.add(observer)
        }

        @JvmStatic
        fun unregisterObserver(observer: NetStateChangeObserver) {
            observers.remove(observer)
        }
    }
}
