package app.io.bytes;

import app.io.bytes.base.ByteWriter;
import app.io.bytes.base.Finishable;

public final class ByteStreams {

    private ByteStreams() {
    }

    public interface ByteStream extends Finishable {
        void writeByte(byte value);

        void writeBytes(byte[] data);

        /**
         * Options of an opened stream.
         */
        class StreamOptions {
        }
    }

    /**
     * Writes into the buffer of its source, from the position that the source gives it.
     */
    public static class ByteStreamImpl extends ByteWriter implements ByteStream {
        /**
         * Needs a ByteBufferSource: any other ByteSource throws ClassCastException here. Writes go
         * into the buffer that getBuffer returns.
         */
        public ByteStreamImpl(ByteSources.ByteSource source, ByteStream.StreamOptions options) {
            buffer = ((ByteSources.ByteBufferSource) source).getBuffer();
        }
    }
}
