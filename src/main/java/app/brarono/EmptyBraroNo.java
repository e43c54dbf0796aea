/*
 * A BraroNoBase subtype with no state, shared through one static instance.
 */
package app.brarono;

public final class EmptyBraroNo extends BraroNoBase {
    public static final EmptyBraroNo instance = new EmptyBraroNo();
}
