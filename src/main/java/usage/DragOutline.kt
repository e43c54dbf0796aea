package usage

/** Host screen of the usage-access walkthrough dialog. */
interface DragOutline
