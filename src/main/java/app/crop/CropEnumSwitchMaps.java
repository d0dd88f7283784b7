/*
 * Builds two lookup tables, one for w_2 and one for u_2. Each table maps a constant's ordinal slot
 * to the case number a switch uses. Slots that are not set stay 0.
 */
package app.crop;

import app.crop.u_2;
import app.crop.w_2;

public abstract class CropEnumSwitchMaps {
    public static final int[] $SwitchMap$l7$w_2;
    public static final int[] $SwitchMap$l7$u_2;

    static {
        // The table is sized by the count of w_2.values(). Ordinals 0, 2, 3 and 1 get cases 1 to
        // 4, so for example slot 1 holds 4.
        int[] wCases = new int[w_2.values().length];
        try {
            wCases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            wCases[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            wCases[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            wCases[1] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$l7$w_2 = wCases;
        // For u_2, slot 1 gets case 1 and slot 0 gets case 2. Any further slots keep 0.
        int[] uCases = new int[u_2.values().length];
        try {
            uCases[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            uCases[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$l7$u_2 = uCases;
    }
}
