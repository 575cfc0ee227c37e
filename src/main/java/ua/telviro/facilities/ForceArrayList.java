package ua.telviro.facilities;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A list read from JSON that may hold either an array or a single value; a single value becomes
 * a list of one (see Deserializer, registered in RestModule's Gson).
 */
public class ForceArrayList<T> extends ArrayList<T> {

    public static class Deserializer<T> implements JsonDeserializer<ForceArrayList<T>> {
        @Override
        public ForceArrayList<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Type elementType = Object.class;
            if (typeOfT instanceof ParameterizedType) {
                elementType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            }
            ForceArrayList<T> result = new ForceArrayList<>();
            if (json == null || json.isJsonNull()) {
                return result;
            }
            if (json.isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray()) {
                    T value = context.deserialize(element, elementType);
                    result.add(value);
                }
            } else {
                T value = context.deserialize(json, elementType);
                result.add(value);
            }
            return result;
        }
    }
}
