/*
 * Immutable wrapper around a list of candidate sectors.
 */
package com.zenmetra.jobs.common.model.sector.extended

import com.zenmetra.jobs.common.model.sector.CJCandidateSector

import java.util.ArrayList

data class ExtendedSectorList(
        val sectors: ArrayList<CJCandidateSector>
)
