/*
 * Map screen contract: centre on an address, or close returning one.
 */
package com.zenmetra.jobs.common.map

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.Address

interface MapView : BaseView {
    fun moveMapToAddress(address: Address?)

    fun finishViewWithAddress(newAddress: Address)
}
