/*
 * Holds one process-wide set of image-loading settings: the task configuration, the loader, a
 * policy and a request builder. init stores the configuration and loader and rebuilds the task
 * list from that configuration, which is then handed to ImageTasks.prepare. The policy and request
 * builder are set and read independently. mergeConfig combines the default tasks with another
 * source's tasks without changing this object's fields.
 */
package app.imageloader;

import app.lib.core.imageloader.config.ConfigMerger;
import app.lib.core.imageloader.config.ConfigSource;
import app.lib.core.imageloader.config.DefaultConfig;
import app.lib.core.imageloader.policy.ImagePolicy;
import app.lib.core.imageloader.request.ImageConfig;
import app.lib.core.imageloader.request.ImageTask;
import app.lib.core.imageloader.request.ImageTasks;
import app.lib.core.imageloader.request.builder.RequestBuilder;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ImageLoaderManager {
    private static volatile ImageLoaderManager instance;
    private ImageConfig config;
    private ImageLoader imageLoader;
    private ImagePolicy policy;
    private RequestBuilder requestBuilder;
    private List<ImageTask> entries;

    private ImageLoaderManager() {
    }

    /**
     * Double-checked locking: the volatile field makes the instance created inside the lock
     * visible to threads that skip the lock.
     */
    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any earlier list on each call; with a null config an empty list is still prepared.
     */
    private void populateEntries() {
        entries = new ArrayList<>();
        if (config != null) {
            entries.addAll(config.getTasks());
        }
        ImageTasks.prepare(entries);
    }

    public void init(Context ctx, ImageConfig cfg, ImageLoader loader) {
        config = cfg;
        imageLoader = loader;
        populateEntries();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setPolicy(ImagePolicy imagePolicy) {
        this.policy = imagePolicy;
    }

    public void setRequestBuilder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public ImagePolicy getPolicy() {
        return policy;
    }

    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    public void mergeConfig(ConfigSource secondary) {
        DefaultConfig defaultConfig = new DefaultConfig();
        // Default tasks come first, then the secondary source's tasks; a null source merges the
        // defaults alone.
        List<ImageTask> mergedTasks = new ArrayList<>(defaultConfig.getTasks());
        if (secondary != null) {
            mergedTasks.addAll(secondary.getTasks());
        }
        ConfigMerger.merge(mergedTasks);
    }
}
