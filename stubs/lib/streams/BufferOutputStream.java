// Stand-in: the OutputStream of okio.Buffer.outputStream() under the name app/json uses (the int is
// the R8 lambda-group index and selects nothing here).
package streams;

import java.io.OutputStream;

import bytes.WriteBuffer;

public final class BufferOutputStream extends OutputStream {
    public final OutputStream out;

    public BufferOutputStream(WriteBuffer buffer, int kind) {
        this.out = buffer.buffer.outputStream();
    }

    @Override
    public void write(int b) throws java.io.IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] data, int offset, int count) throws java.io.IOException {
        out.write(data, offset, count);
    }
}
