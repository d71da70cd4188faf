package com.zenmetra.jobs.common.rest;

import retrofit2.Call;

/*
    Wrapper for enqueuing Retrofit calls
 */
public class RestQueue<T> {

    /*
        Enqueues the Call object of Retrofit with the given callback if the call is not null
     */
    public void enqueue(Call<T> call, RestCallback<T> callback) {
        // A null call is silently ignored and the callback is never invoked.
        if(call != null) {
            call.enqueue(callback);
        }
    }
}
