/*
 * Holds a clock and a per-priority map of ConfigValue entries, and turns a priority, target time
 * and attempt number into a delay. Equality and hashing cover both fields.
 */
package app.scheduling;

import java.util.HashMap;

import model.Priority;

import time.Clock;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap map) {
        this.clock = clock;
        this.values = map;
    }

    // Backoff of 3^(attempt - 1) * delta, scaled up for small deltas, never below the time
    // left until targetTime and never above maxAllowedDelay.
    public final long computeDelay(Priority priority, long targetTime, int attemptNumber) {
        // Time left until targetTime, which is negative once the target has passed.
        long delta = targetTime - this.clock.getTime();
        ConfigValue value = (ConfigValue) this.values.get(priority);
        long configDelta = value.delta;
        int attempt = attemptNumber - 1;
        long base = configDelta > 1L ? configDelta : 2L;
        // For attemptNumber 1 the log of zero makes factor 1. Example: delta 10 and attemptNumber
        // 2 give base 10 and factor log(10000)/log(10) = 4, so the result is 3 * 10 * 4 = 120.
        double factor = Math.max(1.0, Math.log(10000.0) / Math.log(base * attempt));
        // maxAllowedDelay is applied last, so it wins even when the time left is larger.
        return Math.min(Math.max((long) (Math.pow(3.0, attempt) * configDelta * factor), delta), value.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof SchedulerConfig)) {
                return false;
            }
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            if (!this.clock.equals(schedulerConfig.clock) || !this.values.equals(schedulerConfig.values)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
