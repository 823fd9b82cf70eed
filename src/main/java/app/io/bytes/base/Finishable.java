/*
 * Single completion hook, which may fail with an IOException.
 */
package app.io.bytes.base;

import java.io.IOException;

public interface Finishable {
    void finish() throws IOException;
}
