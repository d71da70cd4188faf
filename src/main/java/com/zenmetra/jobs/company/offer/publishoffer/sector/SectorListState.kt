package com.zenmetra.jobs.company.offer.publishoffer.sector

/** What the sector list shows: nothing yet, loading, an error; the sectors and a pick are their own states. */
sealed class SectorListState

object DefaultSectorListState : SectorListState()

object LoadingSectorListState : SectorListState()

/**
 * An object carries no data, so this error state holds no message or cause.
 */
object ErrorSectorListState : SectorListState()
