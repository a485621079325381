/*
 * Holds a clock and a raw Map of configs, both fixed at construction.
 */
package scheduling;

import java.util.Map;

import time.Clock;

public final class SchedulerConfig {
    public final Clock clock;

    public final Map configs;

    public SchedulerConfig(Clock clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
