/*
 * Checks that each stream PositionedByteWriter opens writes from index 0 of the wrapped buffer
 * whatever its position, and how ByteWriter moves its position and sizes its array.
 */
package app.io.bytes;

import static org.junit.Assert.*;

import app.io.bytes.ByteStreams.ByteStream.StreamOptions;
import app.io.bytes.base.ByteWriter;
import java.nio.ByteBuffer;
import org.junit.Test;

public class PositionedByteWriterTest {
    @Test
    public void eachStreamWritesFromPositionZeroOfTheBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.position(3);
        PositionedByteWriter writer = PositionedByteWriter.wrap(buffer);
        writer.openStream(new StreamOptions()).writeBytes(new byte[] {1, 2});
        writer.openStream(new StreamOptions()).writeByte((byte) 9);
        // The second stream overwrote index 0 with 9, index 1 keeps the 2 from the first stream,
        // and index 3 stays 0 though the buffer position was 3.
        assertArrayEquals(new byte[] {9, 2, 0, 0}, buffer.array());
    }

    @Test
    public void byteWriterAdvancesAndEnsureCapacityClears() {
        ByteWriter w = new ByteWriter();
        w.writeByte((byte) 1);
        w.advance(2);
        w.writeBytes(new byte[] {5});
        // One byte written, two skipped, one written gives position 4, with the 5 at index 3.
        assertEquals(4, w.getPosition());
        assertEquals(5, w.toByteArray()[3]);
        w.ensureCapacity(8);
        assertEquals(0, w.getPosition());
        // toByteArray returns the whole array: 10240 bytes after asking for 8, and exactly 20000
        // after asking for 20000.
        assertEquals(10240, w.toByteArray().length);
        w.ensureCapacity(20000);
        assertEquals(20000, w.toByteArray().length);
    }
}
