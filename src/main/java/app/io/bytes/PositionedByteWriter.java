/*
 * Writer built on a ByteSource whose streams are ByteStreamImpl instances; wrap adapts an existing
 * ByteBuffer as such a source.
 */
package app.io.bytes;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PositionedByteWriter extends ByteSources {

    public PositionedByteWriter(ByteSources.ByteSource byteSource) {
        super(byteSource);
    }

    public static PositionedByteWriter wrap(ByteBuffer byteBuffer) {
        ByteSources.ByteBufferSource byteSource =
                new ByteSources.ByteBufferSource() {
                    // Each request rewinds the same buffer to position 0, so every stream starts
                    // at its beginning; the cast to Buffer keeps the call bound to the method that
                    // older Java runtimes have.
                    @Override
                    public ByteBuffer getBuffer() {
                        ((Buffer) byteBuffer).position(0);
                        return byteBuffer;
                    }
                };
        return new PositionedByteWriter(byteSource);
    }

    @Override
    protected ByteStreams.ByteStream createStream(
            ByteSources.ByteSource source, ByteStreams.ByteStream.StreamOptions options) {
        return newStreamImpl(source, options);
    }

    /**
     * Subclasses can override this to supply another stream implementation, since createStream
     * delegates here.
     */
    protected ByteStreams.ByteStreamImpl newStreamImpl(ByteSources.ByteSource source, ByteStreams.ByteStream.StreamOptions options) {
        return new ByteStreams.ByteStreamImpl(source, options);
    }
}
