package app.lib.core.imageloader.request;

import java.util.List;

/**
 * Supplies the tasks that ImageLoaderManager prepares.
 */
public interface ImageConfig {
    /**
     * May return a shared, mutable list, as DefaultConfig does.
     */
    List<ImageTask> getTasks();
}
