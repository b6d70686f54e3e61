package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the transport runtime's job service. */
public abstract class JobInfoSchedulerService extends android.app.job.JobService {
}
