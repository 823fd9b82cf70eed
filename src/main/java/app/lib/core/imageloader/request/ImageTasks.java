package app.lib.core.imageloader.request;

import java.util.List;

public final class ImageTasks {

    private ImageTasks() {
    }

    /**
     * Readies the tasks in list order.
     */
    public static void prepare(List<ImageTask> tasks) {
        // An exception from one task ends the loop, leaving later tasks unprepared.
        for (ImageTask task : tasks) {
            task.prepare();
        }
    }
}
