// Stand-in for Joda-Time's BasePeriod as a writable period: its values and their period type.
package impl;

import core.FieldValues;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;

public abstract class BaseWritableValue extends FieldValues implements ReadWritablePeriod {
    public PeriodType valueType;
}
