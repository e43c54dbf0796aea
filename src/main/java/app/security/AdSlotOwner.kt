package app.security

/** An owner of an ad slot, handed to the frequency-cap manager that guards the slot. */
interface AdSlotOwner
