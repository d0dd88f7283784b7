package t;

/** The same actions as {@link HomeActions}, under the name the home screen uses. */
public final class CapturingAction extends HomeActions {
    public CapturingAction(int variant, Object owner, Object value) {
        super(variant, owner, value);
    }
}
