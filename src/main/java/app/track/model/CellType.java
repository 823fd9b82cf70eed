/*
 * Lists the cell kinds an event can belong to, each with a lowercase name.
 */
package app.track.model;

public enum CellType {
    NO_VALUE,
    VIDEO_CELL,
    VIDEO_HEAD,
    LIVE_CELL,
    LIVE_CARD;

    public String toLowerCaseName() {
        return this.name().toLowerCase();
    }
}
