package app.io.bytes;

import java.nio.ByteBuffer;

/**
 * Opens byte streams over one source; subclasses choose the stream.
 */
public abstract class ByteSources {
    private final ByteSource source;

    public ByteSources(ByteSource source) {
        this.source = source;
    }

    /**
     * Each call asks the subclass for a new stream over the same source.
     */
    public ByteStreams.ByteStream openStream(ByteStreams.ByteStream.StreamOptions options) {
        return createStream(source, options);
    }

    /**
     * Called once per openStream call, with the source given to the constructor and the options
     * unchanged.
     */
    protected abstract ByteStreams.ByteStream createStream(ByteSource source, ByteStreams.ByteStream.StreamOptions options);

    /**
     * Where a stream's bytes go.
     */
    public interface ByteSource {
    }

    public interface ByteBufferSource extends ByteSource {
        ByteBuffer getBuffer();
    }
}
