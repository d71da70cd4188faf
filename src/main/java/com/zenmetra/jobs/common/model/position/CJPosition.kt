/*
 * Abstract position model whose create factory returns a Realm-backed wrapper built from the given
 * id, country, name and order.
 */
package com.zenmetra.jobs.common.model.position

import com.zenmetra.jobs.common.model.CJBaseObject

abstract class CJPosition : CJBaseObject(), IPosition {

    companion object {
        fun create(objectId: String, country: String, name: String, order: Int) : CJPosition = CJPositionRealmWrapper(objectId, country, name, order)
    }
}
