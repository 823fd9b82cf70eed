package app.lib.core.imageloader.policy;

import org.json.JSONObject;

/**
 * The template policy: turns template text into a segment that renders against a JSON object.
 */
public interface ImagePolicy {
    Segment createTemplate(String template);

    interface Segment {
        String render(JSONObject data);
    }
}
