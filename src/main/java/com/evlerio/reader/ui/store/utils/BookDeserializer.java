/*
 * Gson deserializer for Data that picks the concrete class by which id key the JSON object holds.
 */
package com.evlerio.reader.ui.store.utils;

import com.evlerio.reader.ui.store.data.cms.AudioBook;
import com.evlerio.reader.ui.store.data.cms.Book;
import com.evlerio.reader.ui.store.data.cms.ComicBook;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * 根据json中的id字段选择具体的Data子类进行反序列化
 */
public class BookDeserializer implements JsonDeserializer<Data> {
    public Gson gson;

    public BookDeserializer() {
        // A plain Gson with no registered adapters reads each subclass by default field mapping,
        // so this deserializer is not invoked again for it.
        gson = new Gson();
    }

    @Override
    public Data deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // Keys are checked in order and earlier ones win: an object with both audio_id and book_id
        // becomes an AudioBook.
        if (jsonObject.has("audio_id")) {
            return gson.fromJson(json, AudioBook.class);
        } else if (jsonObject.has("comic_id")) {
            return gson.fromJson(json, ComicBook.class);
        } else if (jsonObject.has("book_id")) {
            return gson.fromJson(json, Book.class);
        } else if (jsonObject.has("fiction_id")) {
            return gson.fromJson(json, Fiction.class);
        }
        // An object with none of the four keys yields null.
        return null;
    }
}
