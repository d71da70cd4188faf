/*
 * State emitted when the user taps a sector, carrying the chosen sector.
 */
package com.zenmetra.jobs.company.offer.publishoffer.sector

import com.zenmetra.jobs.common.model.sector.CJSector

data class OnClickSectorListState(val sector: CJSector?) : SectorListState()
