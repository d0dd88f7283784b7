// Stand-in: okio.ByteString under the name app/json uses.
package bytes;

import okio.ByteString;

public final class ByteBlock {
    public final ByteString bytes;

    public ByteBlock(ByteString bytes) {
        this.bytes = bytes;
    }
}
