/*
 * Contract for any type that exposes a name as a String.
 */
package app.model;

public interface NamedItem {
    String getName();
}
