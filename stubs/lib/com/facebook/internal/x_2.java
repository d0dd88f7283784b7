// Stand-in for an R8 grab-bag class (static helpers of several libraries) under its R8 name;
// members are added as callers need them.
package com.facebook.internal;

import formatting.ValueFormatter;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import parsing.ValueParser;
import parsing.ValuePrinter;

public final class x_2 {
    private x_2() {
    }

    /** Joda-Time's ISOPeriodFormat.standard(), as a ValueFormatter. */
    public static ValueFormatter B0() {
        PeriodFormatter iso = ISOPeriodFormat.standard();
        return new ValueFormatter(new ValuePrinter(iso.getPrinter()), new ValueParser(iso.getParser()), iso.getLocale(), null);
    }
}
