// Stand-in for Jolyglot's JolyglotGenerics (not served by any registry): the JSON binding RxCache
// writes its records with and reads them back by their generic type.
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface JolyglotGenerics {

    String toJson(Object src);

    <T> T fromJson(String json, Type typeOfT);

    Type newParameterizedType(Type rawType, Type... typeArguments);
}
