/*
 * Sends the candidate's experience requests through the shared REST client and routes each answer
 * through a StoringResultCallback before the caller hears of it. The list and the deletion use
 * that storing callback with its flag set to true, and the creation and the change use it with the
 * flag set to false. For creation and change, storingOne also turns the answer into a wrapped
 * experience for the typed callback. One instance serves the whole app and is built eagerly.
 */
package com.zenmetra.jobs.candidate.newexperience;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.localstorage.StoringResultCallback;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealm;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealmWrapper;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.RestCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.rest.ServiceResultCallbackAdapter;
import com.zenmetra.jobs.common.rest.TypedResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in candidate's experiences on the backend, with their local copies kept in step: the list replaces the
 * stored ones, a created or changed experience is saved over its copy, a deletion leaves the experiences answered.
 */
public class NewExperienceService extends BaseService {
    /**
     * Built when the class loads, so getInstance needs no lock and always returns this same
     * object.
     */
    private static final NewExperienceService INSTANCE = new NewExperienceService();

    public static NewExperienceService getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private NewExperienceService() {
    }

    /** The callback may be null. */
    public void getExperiences(ServiceResultCallback callback) {
        // The plain callback goes through ServiceResultCallbackAdapter before it reaches the
        // storing callback. The deletion below skips that adapter.
        restClient.getApiService().getNewExperiences().enqueue(new RestCallback<>(ResultType.GET_NEW_EXPERIENCES,
                new StoringResultCallback(CJNewExperience.class, true, new ServiceResultCallbackAdapter(callback))));
    }

    /** Answers the experience as the backend stored it (with its id). */
    public void createExperience(ServiceCallbackTyped<CJNewExperience> callback, CJNewExperience experience) {
        // The body is the object that CJNewExperienceRealmWrapper.copyOf gives for the experience,
        // not the experience as passed. The answer goes through storingOne.
        restClient.getApiService().createNewExperience(CJNewExperienceRealmWrapper.copyOf(experience).getObject())
                .enqueue(new RestCallback<>(ResultType.CREATE_NEW_EXPERIENCE, storingOne(callback)));
    }

    /**
     * Takes the same path as createExperience. Only the endpoint and the ResultType differ.
     */
    public void updateExperience(ServiceCallbackTyped<CJNewExperience> callback, CJNewExperience experience) {
        restClient.getApiService().updateNewExperience(CJNewExperienceRealmWrapper.copyOf(experience).getObject())
                .enqueue(new RestCallback<>(ResultType.UPDATE_NEW_EXPERIENCE, storingOne(callback)));
    }

    public void deleteExperience(ServiceResultCallback callback, String experienceId) {
        // The id travels in the request body under the key objectId.
        Map<String, Object> body = new HashMap<>();
        body.put("objectId", experienceId);
        // Uses flag true, as getExperiences does, but hands the caller's callback over without an
        // adapter.
        restClient.getApiService().deleteNewExperience(body).enqueue(new RestCallback<>(ResultType.DELETE_NEW_EXPERIENCE,
                new StoringResultCallback(CJNewExperience.class, true, callback)));
    }

    /**
     * Shared by create and update. TypedResultCallback's mapper reads the answer as a ParseResult
     * holding a CJNewExperienceRealm and puts it into a new wrapper, so the typed callback
     * receives that wrapper.
     */
    private static ServiceResultCallback storingOne(ServiceCallbackTyped<CJNewExperience> callback) {
        return new StoringResultCallback(CJNewExperience.class, false, new TypedResultCallback<>(callback, data -> {
            CJNewExperienceRealmWrapper experience = new CJNewExperienceRealmWrapper();
            // This cast is unchecked: an answer of any other shape fails here with a
            // ClassCastException.
            experience.setObject(((ParseResult<CJNewExperienceRealm>) data).getResult());
            return experience;
        }));
    }
}
