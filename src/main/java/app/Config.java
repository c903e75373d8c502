/*
 * Holds one global boolean flag, enabled, parsed from a constant string.
 */
package app;

public final class Config {

    public static final boolean enabled = Boolean.parseBoolean("true");
}
