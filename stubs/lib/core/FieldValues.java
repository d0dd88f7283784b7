// Stand-in for Joda-Time's BasePeriod as the converters see it: the field values, one per field
// of the period type.
package core;

public abstract class FieldValues {
    public int[] values;

    public int size() {
        return values.length;
    }
}
