package app.lib.core.imageloader.config;

import app.lib.core.imageloader.request.ImageTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The default tasks, one list shared by every DefaultConfig; callers add theirs to it.
 */
public class DefaultConfig implements ConfigSource {
    /**
     * Static, so every instance returns this same list. Tasks added through one instance are seen
     * by all.
     */
    private static final List<ImageTask> tasks = new ArrayList<>();

    @Override
    public List<ImageTask> getTasks() {
        return tasks;
    }
}
