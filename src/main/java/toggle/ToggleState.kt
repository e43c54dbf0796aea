package toggle

/** A switch that is on or off and may be blocked from staying on. */
class ToggleState {
    var enabled = false
    var blocked = false
}
