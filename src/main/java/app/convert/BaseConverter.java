package app.convert;

import core.FieldValues;
import org.joda.time.PeriodType;
import org.joda.time.convert.Converter;

public abstract class BaseConverter implements Converter {

    public PeriodType defaultValue(FieldValues values) {
        return PeriodType.standard();
    }

    /**
     * The label shows the target class name, or "null" when getSupportedType returns null.
     */
    @Override
    public final String toString() {
        return com.google.android.gms.ads.internal.client.a_2.r(new StringBuilder("Converter["),
                getSupportedType() == null ? "null" : getSupportedType().getName(), "]");
    }
}
