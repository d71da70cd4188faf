/*
 * Presents a CJNewExperience whose every property reads and writes straight through to one
 * CJNewExperienceRealm row, so a change made through the wrapper lands in that row. setObject
 * swaps which row the properties point at, and copyOf builds a wrapper over a fresh row and copies
 * the values across. The wrapper names the entities file as its storage.
 */
package com.zenmetra.jobs.common.model.newexperience

import com.zenmetra.jobs.common.model.CJRealmFile
import com.zenmetra.jobs.common.model.ICJRealmWrapper

/**
 * An experience kept in a local-storage row; a new wrapper holds an empty, unsaved row.
 */
class CJNewExperienceRealmWrapper : CJNewExperience(), ICJRealmWrapper<CJNewExperienceRealm> {

    /**
     * Starts as a new, unmanaged row with a null objectId and an empty jobTitle, so a wrapper can
     * be filled in before it is stored.
     */
    private var realmObject = CJNewExperienceRealm()

    override var objectId: String?
        get() = realmObject.objectId
        set(value) { realmObject.objectId = value }

    override var positionId: String?
        get() = realmObject.positionId
        set(value) { realmObject.positionId = value }

    override var jobTitle: String
        get() = realmObject.jobTitle
        set(value) { realmObject.jobTitle = value }

    override var companyName: String?
        get() = realmObject.companyName
        set(value) { realmObject.companyName = value }

    override var jobDescription: String?
        get() = realmObject.jobDescription
        set(value) { realmObject.jobDescription = value }

    override var startDate: Long?
        get() = realmObject.startDate
        set(value) { realmObject.startDate = value }

    override var endDate: Long?
        get() = realmObject.endDate
        set(value) { realmObject.endDate = value }

    override fun getRealmFile(): CJRealmFile = CJRealmFile.ENTITIES

    override fun getObjectClassName(): Class<*> = CJNewExperienceRealm::class.java

    override fun getObject(): CJNewExperienceRealm = realmObject

    /**
     * Adopts the given row rather than copying from it, so later property writes go to that row.
     */
    override fun setObject(value: CJNewExperienceRealm) {
        realmObject = value
    }

    companion object {
        /** A wrapper over a row of its own with the values of the experience. */
        @JvmStatic
        fun copyOf(experience: CJNewExperience) = CJNewExperienceRealmWrapper().apply {
            // Each value goes into the new wrapper's own row, so the copy shares no row with the
            // source; a null objectId is carried over as it is.
            objectId = experience.objectId
            positionId = experience.positionId
            jobTitle = experience.jobTitle
            companyName = experience.companyName
            jobDescription = experience.jobDescription
            startDate = experience.startDate
            endDate = experience.endDate
        }
    }
}
