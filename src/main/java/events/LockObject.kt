package events

// Posted on the bus when the master password is deleted.
class LockObject
