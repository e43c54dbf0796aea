package app.sections;

/**
 * When set on the drawer list, small sections are merged into the one before them.
 */
public class SectionHandler {
}
