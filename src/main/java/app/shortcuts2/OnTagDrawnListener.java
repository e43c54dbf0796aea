package app.shortcuts2;

/** Set on an RMTagView whose drawn tags count as impressions (the view asks its ContainerViewBinder). */
public interface OnTagDrawnListener {
}
