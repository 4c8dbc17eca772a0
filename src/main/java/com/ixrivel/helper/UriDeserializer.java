/*
 * Lets Gson turn a JSON string value into an android.net.Uri. deserialize hands every element
 * straight to parseUri, which reads the value with getAsString and parses it with Uri.parse.
 */
package com.ixrivel.helper;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

 public class UriDeserializer implements JsonDeserializer<Uri>{
    @Override
    public Uri deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        return parseUri(jsonElement, type, context);
    }

    /**
     * Parses the element's string value; the type and context arguments are not used.
     */
    public Uri parseUri( JsonElement jsonElement, Type type, JsonDeserializationContext context ) throws JsonParseException {
        // If Gson cannot read the element as a string, getAsString throws, and the exception
        // passes out of deserialize.
        String uriString = jsonElement.getAsString();
        return Uri.parse(uriString);
    }

}
