/*
 * Builds the PriorityConfig used for job scheduling from a Clock built with 24 and a map from
 * Priority to PriorityTiming. DEFAULT and HIGHEST get timings with the empty flag set and differ
 * only in their first value. VERY_LOW gets equal first and second values and requires DEVICE_IDLE.
 * Every get call builds a new clock, map and config.
 */
package app.jobs;

import clocks.Clock;

import config.JobFlag;
import config.PriorityConfig;
import config.PriorityTiming;

import delegate.Factory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import priority.Priority;

/**
 * Builds the scheduling configuration with timings for each priority.
 */
public final class JobConfigFactory implements Factory {
  @Override
  public final Object get() {
    Clock clock = new Clock(24);
    HashMap map = new HashMap<>();
    // DEFAULT and HIGHEST share this empty set, so neither timing carries any JobFlag.
    Set flags = Collections.EMPTY_SET;
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    PriorityTiming defaultTiming = new PriorityTiming(30000L, 86400000L, flags);
    map.put(Priority.DEFAULT, defaultTiming);
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    PriorityTiming highestTiming = new PriorityTiming(1000L, 86400000L, flags);
    map.put(Priority.HIGHEST, highestTiming);
    if (flags == null) {
      throw new NullPointerException("Null flags");
    }
    JobFlag[] idleFlagArray = {JobFlag.DEVICE_IDLE};
    // VERY_LOW's flags are a read-only set holding only DEVICE_IDLE.
    Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlagArray)));
    if (idleFlags == null) {
      throw new NullPointerException("Null flags");
    }
    PriorityTiming veryLowTiming = new PriorityTiming(86400000L, 86400000L, idleFlags);
    map.put(Priority.VERY_LOW, veryLowTiming);
    // Only three keys are put, so the check passes only if Priority has at most three constants. A
    // fourth constant with no entry makes every get call throw IllegalStateException.
    if (map.keySet().size() < Priority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    new HashMap<>();
    return new PriorityConfig(clock, map);
  }
}
