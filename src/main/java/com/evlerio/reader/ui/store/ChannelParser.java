/*
 * Turns channel JSON into a Channel with Gson. A custom deserializer handles every Data value
 * inside it and picks the concrete subclass from which id key the object has. The deserializer
 * converts through the same Gson instance, so it stays in use for nested Data values. parseChannel
 * returns null when parsing fails for any reason.
 */
package com.evlerio.reader.ui.store;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.AudioBook;
import com.evlerio.reader.ui.store.data.cms.Book;
import com.evlerio.reader.ui.store.data.cms.Channel;
import com.evlerio.reader.ui.store.data.cms.ComicBook;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ChannelParser {
    public Gson gson;
    public ChannelParser() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Data.class, new DataDeserializer());
        gson = builder.create();
    }


    /**
     * This is an inner class so it can reach the enclosing gson field.
     */
    public class DataDeserializer implements JsonDeserializer<Data> {
        @Override
        public Data deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject dataObj = json.getAsJsonObject();
            // The order of these checks decides the type: an object that has ad_id becomes an
            // Advertisement even if it also has any of the other id keys.
            if (dataObj.has("ad_id")) {
                JsonElement elementObj = dataObj.get("data");
                if (elementObj != null && !elementObj.isJsonNull() && elementObj.isJsonObject()) {
                    JsonObject jsonObject = elementObj.getAsJsonObject();
                    // A single non-empty object is wrapped into a one-element list. For example,
                    // {"ad_id":1,"data":{"x":2}} becomes {"ad_id":1,"data":{"data":[{"x":2}]}}.
                    // The input tree is changed in place.
                    if (!jsonObject.isJsonNull() && jsonObject.size() != 0 && !jsonObject.has("data")) {
                        dataObj.remove("data");
                        final JsonObject jsonObjData = new JsonObject();
                        JsonArray jsonArray = new JsonArray();
                        jsonArray.add(jsonObject);
                        jsonObjData.add("data", jsonArray);
                        dataObj.add("data", jsonObjData);
                    }
                }
                // The adapter is registered for Data.class only, so converting to the concrete
                // subclass does not call this deserializer again for the same object.
                return gson.fromJson(json, Advertisement.class);
            } else if (dataObj.has("audio_id")) {
                return gson.fromJson(json, AudioBook.class);
            } else if (dataObj.has("comic_id")) {
                return gson.fromJson(json, ComicBook.class);
            } else if (dataObj.has("book_id")) {
                return gson.fromJson(json, Book.class);
            } else if (dataObj.has("fiction_id")) {
                return gson.fromJson(json, Fiction.class);
            }
            // Objects that have none of the known id keys become null.
            return null;
        }
    }

    public Channel parseChannel(String data) {
        try {
            return gson.fromJson(data, Channel.class);
        } catch (Throwable e) {
            return null;
        }
    }
}
