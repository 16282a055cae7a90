// Stand-in for Jolyglot's GsonSpeaker (not served by any registry): JolyglotGenerics through Gson.
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GsonSpeaker implements JolyglotGenerics {

    /**
     * Always default Gson; Jolyglot's GsonSpeaker can also take a caller's Gson.
     */
    private final Gson gson = new Gson();

    @Override
    public String toJson(Object src) {
        return gson.toJson(src);
    }

    @Override
    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    @Override
    public Type newParameterizedType(Type rawType, Type... typeArguments) {
        return TypeToken.getParameterized(rawType, typeArguments).getType();
    }
}
