/*
 * Holds the name of a preferences store, set at construction.
 */
package datastore;

public final class PreferencesSpec {
    public final String name;

    public PreferencesSpec(String name) {
        this.name = name;
    }
}
