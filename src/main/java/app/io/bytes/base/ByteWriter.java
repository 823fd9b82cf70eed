/*
 * Collects bytes in a little-endian heap ByteBuffer that starts with room for 10240 bytes and does
 * not grow while writing.
 */
package app.io.bytes.base;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteWriter implements Finishable {
    protected ByteBuffer buffer;

    public ByteWriter() {
        ensureCapacity(10240);
    }

    public void writeByte(byte value) {
        buffer.put(value);
    }

    /**
     * Returns the whole backing array, whose length is the capacity rather than the number of
     * bytes written.
     */
    public byte[] toByteArray() {
        return buffer.array();
    }

    public int getPosition() {
        return buffer.position();
    }

    /**
     * Skips distance bytes by moving the position; going past the limit makes Buffer.position
     * throw IllegalArgumentException.
     */
    public void advance(int distance) {
        ((Buffer) buffer).position(distance + getPosition());
    }

    public void writeBytes(byte[] data) {
        buffer.put(data);
    }

    /**
     * Reallocates only when size exceeds the current capacity, and the old contents are not
     * copied. In either case clear resets the position to 0, so earlier writes are dropped.
     */
    public void ensureCapacity(int size) {
        if (this.buffer == null || size > this.buffer.capacity()) {
            this.buffer = ByteBuffer.allocate(size);
            this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) this.buffer).clear();
    }

    @Override
    public void finish() {
    }

}
