/*
 * Tracks whether a Wi-Fi, cellular or Ethernet network is available and exposes the result as a
 * StateFlow<Boolean>. A single instance, obtained through getInstance, seeds the flag from the
 * active network and registers a callback. onAvailable and onLost update a set of matching
 * networks under a lock and recompute the flag from that set. Callers either read the current
 * value or collect the flow.
 */
package com.ab.drinkwaterapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.ab.drinkwaterapp.utils.logger.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkConnection private constructor(
    context: Context
) {
    private val cm: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val connectionMutableStateFlow = MutableStateFlow(false)
    private val connectionStateFlow = connectionMutableStateFlow.asStateFlow()

    fun getConnectionStateFlow(): StateFlow<Boolean> = connectionStateFlow

    /**
     * Because several transport types are listed, a network that has any one of them matches the
     * request.
     */
    private val request = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()


    /**
     * Callbacks can arrive on a ConnectivityManager thread, so the set and the flag are changed
     * together inside its monitor.
     */
    private val availableNetworks = mutableSetOf<Network>()

    /**
     * Matching networks are tracked, so the state stays true while any one of them is still up.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.i("Network is available")
                synchronized(availableNetworks) {
                    availableNetworks.add(network)
                    connectionMutableStateFlow.value = true
                }
            }

            override fun onLost(network: Network) {
                Log.i("Network is lost")
                synchronized(availableNetworks) {
                    availableNetworks.remove(network)
                    connectionMutableStateFlow.value = availableNetworks.isNotEmpty()
                }
            }
        }

    fun isConnectToNetwork(): Boolean {
        return connectionStateFlow.value
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * runs after request and networkCallback exist; placed above them, it would register null
     * values.
     */
    init {
        // Starts from the current network; the callback then follows its changes.
        connectionMutableStateFlow.value = cm.activeNetwork != null
        cm.registerNetworkCallback(request, networkCallback)
    }

    companion object {

        /**
         * The context from the first getInstance call is used only to get the ConnectivityManager;
         * contexts passed later are ignored.
         */
        private var networkConnection: NetworkConnection? = null
        private val lock = Any()

        fun getInstance(context: Context): NetworkConnection {
            // The fast path skips the lock once the instance exists. The second check inside the
            // lock stops two racing first calls from each registering a callback.
            return networkConnection
                ?: synchronized(lock) {
                val instance = networkConnection
                if (instance == null) NetworkConnection(context)
                    .also {
                        networkConnection = it
                    }
                else networkConnection!!
            }
        }
    }
}
