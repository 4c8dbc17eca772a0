/*
 * Lets Gson turn a JSON value into an Android Uri by parsing the value's text.
 */
package com.evrarix.helper;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class UriDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Delegates to parse, which returns the same result typed as Uri for callers that use it
        // directly.
        return parse(json, typeOfT, context);
    }

    public Uri parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // read primitives as plain text; toString() would keep a string's quotes
        return Uri.parse(json.isJsonPrimitive() ? json.getAsString() : json.toString());
    }
}
