/*
 * Checks that TrackEventBuilder yields default values when nothing is set and copies each set
 * value into the built event, and that CellType gives lower-case names.
 */
package app.track.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class TrackEventBuilderTest {
    /**
     * Joins the fields with "|" so that one string compare covers all of them; for example, an
     * unset label and tag show up as empty parts, as in "0|||…".
     */
    static String text(TrackEvent e) {
        return e.getId() + "|" + e.getLabel() + "|" + e.getTag() + "|" + e.getTarget() + "|"
                + e.getCellType() + "|" + e.getPriority() + "|" + e.getTimestamp();
    }

    @Test
    public void buildsEventsWithDefaultsAndSetValues() {
        TrackEventBuilder builder = new TrackEventBuilder();
        assertEquals("0|||NO_VALUE|NO_VALUE|CLICK|0", text(builder.build()));
        builder.withId(7).withLabel("l").withTag("t").withCategory(CellType.LIVE_CARD)
                .withTimestamp(9).withTarget(Target.NO_VALUE).withPriority(EventPriority.CLICK);
        assertEquals("7|l|t|NO_VALUE|LIVE_CARD|CLICK|9", text(builder.build()));
        assertEquals("video_head", CellType.VIDEO_HEAD.toLowerCaseName());
    }
}
