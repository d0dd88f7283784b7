package app.convert;

import core.FieldValues;
import core.ValueType;

public abstract class BaseConverter implements Converter {

    public ValueType defaultValue(FieldValues values) {
        return ValueType.defaultType();
    }

    /**
     * The label shows the target class name, or "null" when targetClass returns null.
     */
    @Override
    public final String toString() {
        return com.google.android.gms.ads.internal.client.a_2.r(new StringBuilder("Converter["),
                targetClass() == null ? "null" : targetClass().getName(), "]");
    }
}
