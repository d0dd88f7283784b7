// Stand-in: com.google.gson.reflect.TypeToken under the name app/json uses (TypeToken.get(type)).
package jsontype;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

public final class TypeReference {
    public final TypeToken<?> token;

    public TypeReference(Type type) {
        this.token = TypeToken.get(type);
    }
}
