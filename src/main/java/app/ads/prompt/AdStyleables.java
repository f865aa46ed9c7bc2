/*
 * Holds one constant array of resource attribute IDs.
 */
package app.ads.prompt;

public final class AdStyleables {
    public static final int[] AdTemplate = {2130903078};
}
