// Stand-in for Joda-Time's ReadWritablePeriod (the period a converter fills).
package core;

public interface WritableValue {
}
