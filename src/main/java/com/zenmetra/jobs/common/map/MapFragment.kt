/*
 * Shows a map in one of two modes chosen by the "searchLocation" argument. Editable mode has a
 * search box, a fixed centre marker and zoom 15, and the user picks a place by dragging the map.
 * Read-only mode draws a 400 m circle around the given point, shows a title and uses zoom 13. The
 * lifecycle sets things up in order: initialize reads the flags, prepareView creates MapPresenter
 * and the Play Services client, onViewCreated requests the map, and onMapReady places the camera
 * and wires the camera listeners. Camera and search events go to the presenter. The presenter
 * answers through moveMapToAddress or finishViewWithAddress, which returns the chosen address as
 * the activity result.
 */
package com.zenmetra.jobs.common.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.locationwrapper.LastLocationListener
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.permissions.LocationPermissionsManager
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import com.zenmetra.jobs.common.locationwrapper.LocationServices as LocationServicesWrapper

class MapFragment : BaseFragment(), MapView, OnMapReadyCallback,
    IOnBackPressed {

    //Layout
    private var etSearchView: EditText? = null

    //SearchView
    private var svSearchView: SearchView? = null

    //Map
    private var mapView: SupportMapFragment? = null
    /**
     * Null until onMapReady. Camera and circle calls use ?., so anything called before then does
     * nothing.
     */
    private var extendedMap: GoogleMap? = null

    //Presenter
    private var presenter: MapPresenter? = null

    //Marker animation flag
    private var markerAnimated = false

    //Map moved by a user gesture
    private var mapMovedByDraggingManually = false

    //Editable
    private var editable = false
    /**
     * Read from the "geocode" argument and only handed to the presenter when the user goes back.
     */
    private var useGeocode = false

    //Zoom
    private var mapZoom = 13f


    /**
     * A null address is ignored. The move is programmatic, so the idle listener that follows
     * reports it with the manual flag false.
     */
    override fun moveMapToAddress(address: Address?) {
        if (address != null) {
            moveMapCamera(address.latitude, address.longitude)
        }
    }

    /**
     * The address goes back under "customLocationAddress" with RESULT_OK. This needs the fragment
     * to be attached, because of activity!!.
     */
    override fun finishViewWithAddress(newAddress: Address) {
        val intent = Intent()
        intent.putExtra("customLocationAddress", newAddress as Serializable)
        activity!!.setResult(Activity.RESULT_OK, intent)
        finishView()
    }

    //Google API Client
    private var googleApiClient: GoogleApiClient? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_map

    /**
     * Both onAttach overloads register the back listener, so registration happens whichever one
     * the platform calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setOnBackPressedInActivity()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        setOnBackPressedInActivity()
    }

    /**
     * Google Play Services LifeCycle
     */
    override fun onStart() {
        super.onStart()
        // The client is built in prepareView, so it is null before that. Each start connects it
        // and each stop disconnects it.
        if (googleApiClient != null) googleApiClient!!.connect()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (googleApiClient != null) googleApiClient!!.disconnect()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    /**
     * Initialize
     */
    override fun initialize() {
        setHasOptionsMenu(true)
        editable = getArgumentBoolean("searchLocation", false)
        useGeocode = getArgumentBoolean("geocode", false)
        // An editable map zooms closer (15) than a read-only one (13).
        mapZoom = if (editable) 15f else 13f
    }

    override fun prepareView(rootView: View) {
        super.prepareView(rootView)
        // Until this point, every presenter?. call does nothing.
        presenter = MapPresenter(this)
        buildGoogleApiClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map fragment is looked up here, after the view exists; camera, circle and listeners
        // are set up in onMapReady once the map is there.
        mapView = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapView?.getMapAsync(this)
        // The centre marker and location point are visible only in editable mode.
        showMarker(editable)
        setUpActionBar()
    }

    /**
     * Menu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only editable maps get a search box. A read-only map adds no menu items.
        if (editable) {
            inflater.inflate(R.menu.expanded_searchview_menu, menu)
            val item = menu.findItem(R.id.action_search)
            svSearchView = item?.actionView as SearchView
            etSearchView = svSearchView?.findViewById(R.id.search_src_text)
            etSearchView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
            svSearchView?.queryHint = getString(R.string.search)
            svSearchView?.setIconifiedByDefault(false)
            svSearchView?.setPadding(0, 0, 0, 0)
            // The maximum width lets the expanded search box fill the action bar.
            svSearchView?.maxWidth = Int.MAX_VALUE
            //Hide search icon
            val magImage = svSearchView?.findViewById<View>(R.id.search_mag_icon) as ImageView
            (magImage.parent as ViewGroup).removeView(magImage)
            //Listeners
            createSearchActionListener()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            hideSoftKeyboard()
            // The up arrow closes the keyboard and then takes the same presenter path as the back
            // key.
            presenter?.onBackClicked(editable, useGeocode)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Google Maps
     */
    override fun onMapReady(map: GoogleMap) {
        extendedMap = map
        extendedMap?.uiSettings?.isMyLocationButtonEnabled = true
        try {
            // A failure here is printed and ignored, and map setup carries on.
            MapsInitializer.initialize(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // -1.0 means the argument is absent. initializeCamera then falls back to the device
        // location.
        val latitude = getArgumentDouble("latitude", -1.0)
        val longitude = getArgumentDouble("longitude", -1.0)
        initializeCamera(latitude, longitude)
        if (!editable) {
            addCircle(latitude, longitude)
        }
        changeMyLocationButtonPosition()
        if (extendedMap != null) {
            // Only gesture-started moves lift the marker 36 px over 100 ms and mark the move as
            // manual.
            extendedMap!!.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    markerAnimated = true
                    mapMovedByDraggingManually = true
                    requireView().findViewById<View>(R.id.iv_marker).animate().translationY(-36f)
                        .setDuration(100)
                }
            }
            // When the camera settles after a gesture, the marker bounces back to 2 px over 320
            // ms.
            extendedMap!!.setOnCameraIdleListener {
                if (markerAnimated) {
                    requireView().findViewById<View>(R.id.iv_marker).animate()
                        .setInterpolator(BounceInterpolator()).translationY(2f).setDuration(320)
                    markerAnimated = false
                }
                val position = extendedMap!!.cameraPosition
                if (position != null) {
                    val centerLatitude = position.target.latitude
                    val centerLongitude = position.target.longitude
                    // Every idle reports the centre, including after programmatic moves; the
                    // manual flag lets the presenter tell the two apart. The flag is reset after
                    // each report, so only a gesture-started move counts as manual.
                    presenter?.onMapLocationChangedByDragging(
                        centerLatitude,
                        centerLongitude, mapMovedByDraggingManually
                    )
                    mapMovedByDraggingManually = false
                }
            }
        }
    }

    /**
     * Back Button
     */
    override fun onBackPressed() {
        presenter?.onBackClicked(editable, useGeocode)
    }

    /**
     * Location
     */
    @Synchronized
    private fun buildGoogleApiClient() {
        // The client is connected right away here and again on every onStart.
        googleApiClient = GoogleApiClient.Builder(context())
            .addApi(LocationServices.API)
            .build()
        googleApiClient?.connect()
    }

    private fun setOnBackPressedInActivity() {
        val activity = getActivity()
        // Registers only when hosted by MapActivity. Any other host keeps its own back handling.
        if (activity is MapActivity) {
            (getActivity() as MapActivity?)!!.setOnBackPressed(this)
        }
    }

    /**
     * Search View
     */
    private fun createSearchActionListener() {
        // Only the search action sends the text to the presenter. Returning false lets the default
        // editor action handling continue.
        etSearchView?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard()
                presenter?.onQueryTextChanged(v?.text.toString())
            }
            false
        }
    }

    /**
     * Camera/View
     */
    private fun showMarker(show: Boolean) {
        // The marker and the location point are always shown or hidden together.
        val visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.iv_marker).visibility = visibility
        requireView().findViewById<View>(R.id.iv_location_point).visibility = visibility
    }

    private fun moveMapCamera(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        // The camera jumps without animation to the point at the current mode's zoom.
        extendedMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mapZoom))
    }

    private fun initializeCamera(latitude: Double, longitude: Double) {
        // Coordinates from the arguments are used directly. Otherwise the permission check decides
        // between the device location and the presenter's fallback.
        if (latitude != -1.0 && longitude != -1.0) {
            moveMapCamera(latitude, longitude)
        } else {
            val locationPermissionsManager =
                LocationPermissionsManager(mapView?.context as BaseActivity?)
            locationPermissionsManager.executeProcess { result: Int ->
                // 1 means the location permission is granted
                if (result == 1) {
                    requestLocationUpdatesFromGps()
                } else {
                    presenter?.locationPermissionResponseUnknown()
                }
            }
        }
    }

    private fun requestLocationUpdatesFromGps() {
        // The isAdded check skips the request if the fragment is no longer attached. The last
        // known location goes to the presenter, which can then move the map.
        if (isAdded()) {
            LocationServicesWrapper.getLastLocation(
                context(),
                googleApiClient,
                object : LastLocationListener {
                    override fun onLastLocationReceived(location: Location) {
                        if (presenter != null) presenter!!.onLocationChanged(
                            location.latitude,
                            location.longitude
                        )
                    }
                })
        }
    }

    private fun setUpActionBar() {
        if (!editable) {
            // For read-only maps, the title comes from "actionBarTitle". If no title was passed,
            // it is empty.
            val actionBar = (activity as MapActivity).supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(true)
                actionBar.title =
                    getArgumentString("actionBarTitle", "")
            }
        }
    }

    private fun addCircle(latitude: Double, longitude: Double) {
        // The circle has a 400 m radius, centred on the coordinates from the arguments.
        val circleOptions = CircleOptions()
            .center(LatLng(latitude, longitude))
            .fillColor(ContextCompat.getColor(context(), R.color.color1_trans))
            .strokeWidth(2f)
            .strokeColor(android.R.color.transparent)
            .radius(400.0)
        extendedMap?.addCircle(circleOptions)
    }

    private fun changeMyLocationButtonPosition() {
    }

    companion object {
        fun newInstance(): MapFragment {
            return MapFragment()
        }
    }
}
