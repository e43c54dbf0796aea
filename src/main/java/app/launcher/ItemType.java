package app.launcher;

/**
 * What an accessibility drag moves.
 */
public enum ItemType {
    ICON,
    FOLDER,
    WIDGET
}
