package app.track.model;

/**
 * Any field that is not set keeps its default: id and timestamp 0, empty label and tag, NO_VALUE
 * target and cell type, CLICK priority.
 */
public class TrackEventBuilder {
    private long id = 0;
    private String label = "";
    private String tag = "";
    private Target target = Target.NO_VALUE;
    private CellType cellType = CellType.NO_VALUE;
    private EventPriority priority = EventPriority.CLICK;
    private long timestamp = 0;

    /**
     * Each call creates a new TrackEvent from the current fields, so one builder can produce
     * several events.
     */
    public TrackEvent build() {
        return new TrackEvent(id, label, tag, target, cellType, priority, timestamp);
    }

    /**
     * Sets the priority for the event.
     *
     * @param priority priority for the event
     */
    public TrackEventBuilder withPriority(EventPriority priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Sets the label for the event.
     *
     * @param label label for the event
     */
    public TrackEventBuilder withLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Sets the target for the event. 目标区域
     *
     * @param target target for the event
     */
    public TrackEventBuilder withTarget(Target target) {
        this.target = target;
        return this;
    }

    /**
     * optional ,用于记录时间戳
     *
     * @param timestamp timestamp of the event.
     */
    public TrackEventBuilder withTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * @param id id for the event.
     */
    public TrackEventBuilder withId(long id) {
        this.id = id;
        return this;
    }

    /**
     * Sets the tag for the event.
     *
     * @param tag tag for the event
     */
    public TrackEventBuilder withTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Sets the category for the event. 用于设置所在播放类型：是视频还是直播
     *
     * @param cellType 视频类型
     */
    public TrackEventBuilder withCategory(CellType cellType) {
        this.cellType = cellType;
        return this;
    }
}
