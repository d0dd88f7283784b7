// Stand-in: okio.Buffer under the name app/json uses, handing on to a real Buffer.
package bytes;

import okio.Buffer;

public final class WriteBuffer {
    public final Buffer buffer = new Buffer();

    /** Buffer.readByteString() */
    public ByteBlock readBytes() {
        return new ByteBlock(buffer.readByteString());
    }
}
