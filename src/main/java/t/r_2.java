package t;

import kotlin.Unit;

/**
 * The home screen's queued actions (an R8 lambda group), each holding its screen and its value.
 */
public class r_2 implements th.a_2<Unit> {
    public final int variant;
    public final Object owner;
    public final Object value;

    public r_2(int variant, Object owner, Object value) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
