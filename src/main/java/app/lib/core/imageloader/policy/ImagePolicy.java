package app.lib.core.imageloader.policy;

import org.json.JSONObject;

/**
 * Turns template text into a segment that renders against JSON data.
 */
public interface ImagePolicy {

    /**
     * The returned segment renders later against a JSONObject context.
     */
    Segment createTemplate(String entry);

    interface Segment {
        Object render(JSONObject context);
    }
}
