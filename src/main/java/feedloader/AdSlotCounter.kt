package feedloader

/** The feed's native ad slot: [start] counts the items since the last slot, [end] is the slot's offset in a page. */
class AdSlotCounter {
    var start = 0
    var end = 0
}
