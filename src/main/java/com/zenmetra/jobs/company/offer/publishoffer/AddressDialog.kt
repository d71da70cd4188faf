package com.zenmetra.jobs.company.offer.publishoffer

import android.app.Activity
import android.app.AlertDialog
import android.location.Location
import android.widget.EditText
import android.widget.Toast
import com.parse.ParseGeoPoint
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.map.interactor.GetLocationFromStringInteractor
import com.zenmetra.jobs.common.model.Address

/**
 * Asks for the offer's address, geocodes it (backend geocodeAddress, the user's country first) and keeps the place
 * found; the form hears the address through setOfferLocation.
 */
class AddressDialog {
    /**
     * keep sets all three together, and only once a place is found; a failed search leaves the
     * last found place as it was.
     */
    var addressDialogPoint: ParseGeoPoint? = null
    var addressDialogFormattedAddress: String? = null
    var addressDialogCountryCode: String? = null

    /**
     * This form hands the user's country to the geocoder; the older form's search hands it none.
     */
    fun showAddressDialog(activity: Activity, country: String, view: PublishOfferView) = askAddress(activity) { text ->
        GetLocationFromStringInteractor(country).execute(text, object : BaseSubscriber<Address>() {
            override fun onNext(address: Address) {
                keep(address)
                view.setOfferLocation(address.formattedAddress)
            }

            override fun onError(e: Throwable) {
                // An error without a message shows empty text.
                view.showOnScreenMessage(Toast.LENGTH_SHORT, e.message ?: "")
            }
        })
    }

    /** The older form's dialog: the address is looked up through its interactor. */
    fun showAddressDialog(activity: Activity, interactor: PublishOfferInteractor, view: OlderPublishOfferPresenter.PublishOfferView) =
        askAddress(activity) { text ->
            interactor.requestAddressSearch(text) { address ->
                if (address != null) {
                    keep(address)
                    view.setOfferLocation(address.formattedAddress)
                } else {
                    // null covers both a failed lookup and no place found; the kept place is left
                    // unchanged.
                    view.showOnScreenMessage(Toast.LENGTH_SHORT, R.string.somethingwentwrong)
                }
            }
        }

    private fun keep(address: Address) {
        addressDialogPoint = ParseGeoPoint(address.latitude, address.longitude)
        addressDialogFormattedAddress = address.formattedAddress
        addressDialogCountryCode = address.countryCode
    }

    private fun askAddress(activity: Activity, search: (String) -> Unit) {
        val field = EditText(activity)
        // The field starts with the last found address, so a second search edits the previous one.
        field.setText(addressDialogFormattedAddress)
        AlertDialog.Builder(activity)
            .setTitle(R.string.post_offer_location)
            .setView(field)
            .setPositiveButton(R.string.ok) { _, _ -> search(field.text.toString()) }
            .setNegativeButton(R.string.general_cancel, null)
            .show()
    }

    companion object {
        /** The picked point, else the device's last location. */
        @JvmStatic
        fun getGeoPointFromLocations(point: ParseGeoPoint?, formattedAddress: String?, location: Location?): ParseGeoPoint? =
            point ?: location?.let { ParseGeoPoint(it.latitude, it.longitude) }

        /** The picked address, also once its point is dropped (a reset form shows it, and asks for a place again). */
        @JvmStatic
        fun getFormattedAddressFromLocations(point: ParseGeoPoint?, formattedAddress: String?): String? = formattedAddress
    }
}
