package com.zenmetra.jobs.common.rest;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;

/**
 * Custom Gson Converter
 * This converter is used when a rest method does not return a body,
 * it returns null instead of deserializing the body
 */
public class LorvoVikGsonConverter extends GsonConverter {
    public LorvoVikGsonConverter(Gson gson) {
        super(gson);
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // before deserializing void return null (no body)
        if (type.equals(Void.TYPE) || type.equals(Void.class)) {
            return null;
        }
        return super.fromBody(body, type);
    }
}
