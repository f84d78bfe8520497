package de.evdetor.bmm.utils.enums

/**
 * A property of a marker or marker set; [text] is the command that sets it (LINE_WIDTH is "line-width").
 */
enum class MarkerArg(private val command: String? = null) {
    POSITION,
    /**
     * This command is "direction", not the "add-position" the name would give.
     */
    ADD_POSITION("direction"),
    ADD_EDGE("edge"),
    ANCHOR,
    LABEL,
    DETAIL,
    ICON,
    LINK,
    NEW_TAB,
    MIN_DISTANCE,
    MAX_DISTANCE,
    X_RADIUS,
    Z_RADIUS,
    HEIGHT,
    MAX_HEIGHT,
    LINE_WIDTH,
    POINTS,
    LINE_COLOR,
    FILL_COLOR,
    DEPTH_TEST,
    LISTED,
    LISTING_POSITION,
    ID,
    MARKER_SET,
    TOGGLEABLE,
    DEFAULT_HIDDEN;

    /**
     * LINE_WIDTH gives "line-width". An entry with its own command keeps it, so ADD_EDGE stays
     * "edge".
     */
    val text: String get() = command ?: name.lowercase().replace('_', '-')
}
