/*
 * State holding the sectors from a successful load, which may be empty.
 */
package com.zenmetra.jobs.company.offer.publishoffer.sector

import com.zenmetra.jobs.common.model.sector.CJSector

data class RetrievedSectorListState(val sectorCustoms: List<CJSector>) : SectorListState()
