package app.shortcuts2;

/** Told which tag of an RMTagView was tapped. */
public interface OnTagClickListener {
    void onTagClick(RMTag tag, int position);
}
