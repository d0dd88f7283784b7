package t1;

import callbacks.ReceiverCallback;

/** The same observers as {@link ReceiverCallback}, under the name the activities use. */
public final class l0_2 extends ReceiverCallback {
    public l0_2(Object owner, int variant) {
        super(owner, variant);
    }
}
