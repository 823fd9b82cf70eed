package app.lib.core.imageloader.request;

/**
 * A task of the image loader's configuration, readied before loading starts.
 */
public interface ImageTask {
    /**
     * ImageTasks.prepare calls this once per list entry, in list order.
     */
    void prepare();
}
