package com.renlalin.vpnsdk.interfaces;

/** A listener the SDK keeps for notification settings; the SDK calls none of its members. */
public interface NotificationListener {
}
