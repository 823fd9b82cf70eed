/*
 * Empty final class with no members, state or behavior.
 */
package app.reflect;

public final class Placeholder {
}
