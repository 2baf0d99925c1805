package kr.co.dralero.valrazo.presentation.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import javax.inject.Inject

/**
 * Finds the device's location for a web page that asks for it, over Google Play services'
 * fused location: the screen hands in its clients and callbacks, and is told at each step what
 * it must ask the user (permission, location settings) or what was found.
 */
class LocationProvider @Inject constructor(private val context: Context) {

    interface LocationCallback {
        fun onLocationResult(locationResult: LocationResult)
    }

    interface SettingsCallback {
        fun onSuccess()
        fun onFailure(e: Exception)
    }

    interface TrackingCallback {
        /** The location could not be read for want of permission. */
        fun onPermissionDenied()

        /** Ask for fine location (before Android 12). */
        fun onFineLocationRequest()

        /** Ask for fine and coarse location together (Android 12 on, where either may be given). */
        fun onTarget31Request()

        /** Location is off on the device: check the location settings. */
        fun onSettingsRequired()

        /** A fresh high-accuracy location, null when none could be had. */
        fun onLocation(location: Location?)

        /** The last known location, null when there is none. */
        fun onLastLocation(location: Location?)
    }

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var settingsClient: SettingsClient? = null
    private var locationCallback: LocationCallback? = null

    private val locationRequest: LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build()

    /** Hands one result of [startUpdates] on, then stops the updates. */
    private val updatesCallback = object : com.google.android.gms.location.LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            fusedLocationClient?.removeLocationUpdates(this)
            locationCallback?.onLocationResult(result)
        }
    }

    fun setFusedLocationClient(client: FusedLocationProviderClient) {
        fusedLocationClient = client
    }

    fun setSettingsClient(client: SettingsClient) {
        settingsClient = client
    }

    fun setLocationCallback(callback: LocationCallback) {
        locationCallback = callback
    }

    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Without permission, asks for it; with location off, asks for the settings; else answers
     * the last known location, or a fresh one when the last can't be read.
     */
    @SuppressLint("MissingPermission")
    fun startTracking(callback: TrackingCallback) {
        if (!hasPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) callback.onTarget31Request() else callback.onFineLocationRequest()
            return
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)) {
            callback.onSettingsRequired()
            return
        }
        val client = fusedLocationClient ?: return callback.onPermissionDenied()
        try {
            client.lastLocation
                .addOnSuccessListener { callback.onLastLocation(it) }
                .addOnFailureListener {
                    client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                        .addOnSuccessListener { location -> callback.onLocation(location) }
                        .addOnFailureListener { callback.onLocation(null) }
                }
        } catch (e: SecurityException) {
            callback.onPermissionDenied()
        }
    }

    /** Checks that the device's location settings allow high-accuracy updates. */
    fun requestSettings(callback: SettingsCallback) {
        val client = settingsClient ?: return callback.onFailure(IllegalStateException("no settings client"))
        val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        client.checkLocationSettings(request)
            .addOnSuccessListener { callback.onSuccess() }
            .addOnFailureListener { callback.onFailure(it) }
    }

    /** Asks for one fresh location; it arrives in the [LocationCallback]. */
    @SuppressLint("MissingPermission")
    fun startUpdates() {
        val client = fusedLocationClient ?: return
        try {
            client.requestLocationUpdates(locationRequest, updatesCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            locationCallback?.onLocationResult(LocationResult.create(emptyList()))
        }
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 1_000L
    }
}
