/*
 * Collects flags, delta and maximum delay in public fields, then build copies them into an
 * immutable Config record; the Set itself is shared, not copied.
 */
package util;

import java.util.Set;

public final class ConfigBuilder {
    public Set flags;

    public long delta;

    public long maxAllowedDelay;

    public ConfigBuilder(int kind) {
        // The scheduler config is the only thing this builder makes, so kind is not read.
    }

    public final Config build() {
        return new Config(flags, delta, maxAllowedDelay);
    }

    public record Config(Set flags, long delta, long maxAllowedDelay) {
    }
}
