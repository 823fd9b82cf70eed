/*
 * Checks through a log which image tasks ImageLoaderManager runs. init runs the tasks of the given
 * config; mergeConfig runs the DefaultConfig tasks first, then the config's tasks not already
 * among them. A fresh DefaultConfig sees what another instance added, so clearDefaults empties
 * that list after each test to keep it from leaking into the next.
 */
package app.imageloader;

import static org.junit.Assert.*;

import android.widget.ImageView;
import app.lib.core.imageloader.config.DefaultConfig;
import app.lib.core.imageloader.request.ImageRequest;
import app.lib.core.imageloader.request.ImageTask;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class ImageLoaderManagerTest {
    final List<String> log = new ArrayList<>();
    /**
     * Each task records its letter when run, so the log's order is the order of running.
     */
    final ImageTask a = () -> log.add("a"), b = () -> log.add("b"), d = () -> log.add("d");

    @After
    public void clearDefaults() {
        new DefaultConfig().getTasks().clear();
    }

    @Test
    public void initReadiesTasksAndMergePutsDefaultsFirst() {
        ImageLoader loader = new ImageLoader() {
            public void load(ImageRequest r, String url, BitmapCallback c) {}
            public void load(ImageRequest r, String url, ImageView v) {}
            public void load(ImageRequest r, String url, ImageView v, int w, int h) {}
        };
        ImageLoaderManager m = ImageLoaderManager.getInstance();
        m.init(null, () -> Arrays.asList(a, b), loader);
        assertSame(loader, m.getImageLoader());
        new DefaultConfig().getTasks().add(d);
        m.mergeConfig(() -> Arrays.asList(b, d));
        // a and b come from init; then d from the defaults, then b, with the config's own d left
        // out as a duplicate of the default.
        assertEquals("[a, b, d, b]", log.toString());
    }

    @Test
    public void nullConfigsReadyNothingOrTheDefaults() {
        ImageLoaderManager.getInstance().init(null, null, null);
        // A null config runs nothing, and the null context and loader are accepted too.
        assertTrue(log.isEmpty());
        new DefaultConfig().getTasks().add(d);
        ImageLoaderManager.getInstance().mergeConfig(null);
        assertEquals("[d]", log.toString());
    }
}
