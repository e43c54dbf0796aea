package actionbutton

/** Which of ShieldActionButton's two buttons shows: the flat text one or the contained one. */
enum class ButtonStyle {
    TEXT,
    CONTAINED
}
