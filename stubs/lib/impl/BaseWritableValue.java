// Stand-in for Joda-Time's BasePeriod as a writable period: its values and their period type.
package impl;

import core.FieldValues;
import core.ValueType;
import core.WritableValue;

public abstract class BaseWritableValue extends FieldValues implements WritableValue {
    public ValueType valueType;
}
