/*
 * Holds the executor, backend registry, TopAppBarScrollBehavior, EventStore and Uploader that
 * JobSchedulerFactory pulls from its providers. It defines only a constructor that stores them.
 */
package app.jobs;

import backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.SchedulingRuntime;

import storage.EventStore;

import androidx.compose.material3.TopAppBarScrollBehavior;

import upload.Uploader;

public final class JobScheduler implements Scheduler {

	/**
	 * The logger takes SchedulingRuntime's class name, so this class's messages appear under that
	 * name.
	 */
	public static final Logger logger = Logger.getLogger(SchedulingRuntime.class.getName());

	public final Executor executor;
	public final BackendRegistry config;
	public final TopAppBarScrollBehavior store;
	public final EventStore clock;
	public final Uploader uploader;

	public JobScheduler(Executor executor, BackendRegistry config, TopAppBarScrollBehavior store, EventStore clock, Uploader uploader) {
		this.executor = executor;
		this.config = config;
		this.store = store;
		this.clock = clock;
		this.uploader = uploader;
	}

}
