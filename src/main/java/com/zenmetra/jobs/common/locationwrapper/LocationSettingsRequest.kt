/*
 * Describes which location requests a settings check should cover, together with the alwaysShow
 * and needBle flags, without exposing Google types to callers. The nested Builder collects wrapped
 * LocationRequest objects and the two flags, which default to false, and build produces this data
 * class. getGoogleSettingsRequest unwraps each request and feeds the result to Google's own
 * builder. LocationServices.getLocationStatus sends that result to the settings client.
 */
package com.zenmetra.jobs.common.locationwrapper

data class LocationSettingsRequest(
    val locationServicesList: List<LocationRequest>,
    val alwaysShow: Boolean,
    val needBle: Boolean
) {

    companion object {
        fun getGoogleSettingsRequest(locationSettingsRequest: LocationSettingsRequest): com.google.android.gms.location.LocationSettingsRequest =
            com.google.android.gms.location.LocationSettingsRequest.Builder()
                .addAllLocationRequests(mapToGoogleRequestList(locationSettingsRequest.locationServicesList))
                .setAlwaysShow(locationSettingsRequest.alwaysShow)
                .setNeedBle(locationSettingsRequest.needBle)
                .build()

        /**
         * Unwraps each element in list order. getGoogleLocationRequest casts, so a wrapper that
         * does not hold a Google request makes this throw.
         */
        private fun mapToGoogleRequestList(locationRequestList: List<LocationRequest>): List<com.google.android.gms.location.LocationRequest> {
            return mutableListOf<com.google.android.gms.location.LocationRequest>().apply {
                locationRequestList.forEach {
                    it?.getGoogleLocationRequest()?.let { googleRequest -> add(googleRequest) }
                }
            }.toMutableList()
        }
    }

    class Builder {

        /**
         * build hands this same list object to the result, so requests added after build also
         * appear in any request already built.
         */
        private val locationRequestList = mutableListOf<LocationRequest>()
        private var alwaysShow = false
        private var needBle: Boolean = false

        fun addAllLocationRequests(locationRequests: Collection<LocationRequest>?): Builder {
            // The `!!` throws NullPointerException when null is passed, despite the nullable
            // parameter type.
            locationRequestList.addAll(locationRequests!!)
            return this
        }

        fun addLocationRequest(locationRequest: LocationRequest): Builder {
            locationRequestList.add(locationRequest)
            return this
        }

        fun build() = LocationSettingsRequest(locationRequestList, alwaysShow, needBle)

        fun setAlwaysShow(alwaysShow: Boolean): Builder {
            this.alwaysShow = alwaysShow
            return this
        }

        fun setNeedBle(needBle: Boolean): Builder {
            this.needBle = needBle
            return this
        }
    }
}
