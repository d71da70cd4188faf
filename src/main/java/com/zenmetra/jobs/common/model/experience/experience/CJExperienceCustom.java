package com.zenmetra.jobs.common.model.experience.experience;

/**
 * An experience that the candidate filled in (CJExperience.Type.CUSTOM).
 */
public class CJExperienceCustom extends CJExperience {
}
