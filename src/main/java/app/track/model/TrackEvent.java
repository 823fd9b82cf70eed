/*
 * Holds one tracked event's id, label, tag, target, cell type, priority and timestamp. These are
 * set once in the constructor and only read through getters. TrackEventBuilder creates it,
 * defaulting unset fields to 0, empty strings, NO_VALUE and CLICK.
 */
package app.track.model;

public class TrackEvent {
    private long id;
    private String label;
    private String tag;
    private Target target;
    private CellType cellType;
    private EventPriority priority;
    private long timestamp;

    public TrackEvent(long id, String label, String tag, Target target, CellType cellType, EventPriority priority, long timestamp) {
        this.id = id;
        this.label = label;
        this.tag = tag;
        this.target = target;
        this.cellType = cellType;
        this.priority = priority;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public EventPriority getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public CellType getCellType() {
        return cellType;
    }

    public Target getTarget() {
        return target;
    }

    public long getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
