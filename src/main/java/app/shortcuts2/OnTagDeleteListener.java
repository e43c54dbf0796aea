package app.shortcuts2;

/** Accepted by RMTagView, whose tags cannot be deleted. */
public interface OnTagDeleteListener {
}
