package com.zenmetra.jobs.candidate.wall

/** A row of the candidate's offer wall. */
interface WallItem
