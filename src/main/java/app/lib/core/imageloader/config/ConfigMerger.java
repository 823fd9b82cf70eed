package app.lib.core.imageloader.config;

import app.lib.core.imageloader.request.ImageTask;
import app.lib.core.imageloader.request.ImageTasks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ConfigMerger {

    private ConfigMerger() {
    }

    /**
     * Keeps the first place of a task listed more than once and readies each task once, in order.
     */
    public static void merge(List<ImageTask> tasks) {
        // The LinkedHashSet drops later equal tasks and keeps first-seen order, e.g. [a, b, a]
        // prepares a then b. A null list throws NullPointerException.
        ImageTasks.prepare(new ArrayList<>(new LinkedHashSet<>(tasks)));
    }
}
