package app.shortcuts2;

/** Accepted by RMTagView, whose tags do nothing on a long click. */
public interface OnTagLongClickListener {
}
