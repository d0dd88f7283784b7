package t;

/** The same actions as {@link r_2}, under the name the home screen uses. */
public final class CapturingAction extends r_2 {
    public CapturingAction(int variant, Object owner, Object value) {
        super(variant, owner, value);
    }
}
