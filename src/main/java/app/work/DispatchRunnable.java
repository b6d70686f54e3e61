/*
 * A single Runnable that holds a kind code, a target and a payload, and whose run method casts
 * target and payload to the types that kind expects, then performs one small action on them. Kind
 * 0 is the wrapper that SerialExecutor queues: it runs the task and then asks the executor for its
 * next one. Other kinds update player state, send analytics events, release audio or surface
 * resources, complete futures and task sources, or register values with lazy providers and sets.
 * Kinds with no case of their own, such as 2, 3 and 22, fall to the default branch, which treats
 * target as a value supplier and payload as a completion source.
 */
package app.work;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.n3_2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import codec.CompositeTimeline;
import codec.MediaTimeline;
import codec.PendingMessage;
import codec.PeriodInfo;
import codec.PlaybackState;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run; each branch casts target and payload to fixed types, so the
     * creator must pair kind with matching objects or run fails with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Long.MIN_VALUE + 1 serves as the unset discontinuity position; only kind 6 can replace
        // it before passing it on to the player.
        long discontinuityUs = -9223372036854775807L;
        // Shared scratch value: kind 6 uses it as the report-a-discontinuity switch, starting at
        // 1, and kind 11 uses it as the data type 1 for periods that are not live.
        int flag = 1;
        boolean unbounded = false;
        switch (kind) {
            case 0: {
                SerialExecutor executor = (SerialExecutor) target;
                Runnable runnable = (Runnable) payload;
                // getClass() throws NullPointerException on a null executor before the task
                // starts, so the task never runs without an executor to call runNext afterwards.
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    // runNext sits in finally so the queue keeps moving even when the task throws;
                    // without it the executor's active slot would stay set, and every later
                    // execute call would only enqueue without starting anything.
                    executor.runNext();
                }
                return;
            }

            case 1:
                ((runtime.FontTarget) target).applyTypeface((Typeface) payload);
                return;

            case 4: {
                String location = (String) target;
                strictmode.PolicyViolation violation = (strictmode.PolicyViolation) payload;
                strictmode.ViolationPolicy policy = strictmode.StrictChecks.currentPolicy;
                checks.NullChecks.checkNotNull(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + location, violation);
                // After logging, the violation itself is thrown, so this kind never returns
                // normally.
                throw violation;
            }

            case 5: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) payload;
                // The false argument tells JobScheduler not to reschedule the finished job.
                service.jobFinished(parameters, false);
                return;
            }

            case 6: {
                codec.ExoPlayerImpl player = (codec.ExoPlayerImpl) target;
                codec.PlaybackInfoUpdate update = (codec.PlaybackInfoUpdate) payload;
                // Each update acknowledges some number of pending operations, and the new state is
                // applied only when the count reaches zero; for example, 3 pending minus 2
                // acknowledged leaves 1, so only the reasons below are recorded and nothing else
                // happens yet.
                int remaining = player.pendingAcks - update.operationAcks;
                player.pendingAcks = remaining;
                // The discontinuity and play-when-ready reasons are recorded on every update, even
                // partial ones, so the latest values survive until the final acknowledgement
                // applies them.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyReason) {
                    player.pendingPlayWhenReadyReason = update.playWhenReadyReason;
                }
                if (remaining == 0) {
                    MediaTimeline timeline = ((PlaybackState) update.playbackInfo).timeline;
                    // When the timeline changes from non-empty to empty, the masking window index
                    // and position reset to -1 and 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a composite with exactly one child per
                        // source snapshot; checkState rejects a count mismatch before each
                        // snapshot receives its child by index.
                        List timelines = Arrays.asList(((CompositeTimeline) timeline).timelines);
                        asserts.StateChecks.checkState(timelines.size() == player.snapshots.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((codec.SourceSnapshot) player.snapshots.get(index)).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    if (player.hasPendingDiscontinuity) {
                        // An update that stays on the same period at the same position as the
                        // current state reports no discontinuity, so flag becomes 0.
                        if (((PlaybackState) update.playbackInfo).periodId.equals(player.playbackInfo.periodId) && ((PlaybackState) update.playbackInfo).startPositionUs == player.playbackInfo.positionUs) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            // For a non-ad period in a non-empty timeline, getPeriodByUid fills
                            // player.period and the start is moved from period time to window
                            // time; for example, a start of 2,000,000 us plus a period offset of
                            // 500,000 us gives 2,500,000 us. Otherwise the raw start position is
                            // used.
                            if (!timeline.isEmpty() && !((PlaybackState) update.playbackInfo).periodId.isAd()) {
                                PlaybackState state = (PlaybackState) update.playbackInfo;
                                source.PeriodId periodId = state.periodId;
                                long startUs = state.startPositionUs;
                                Object uid = periodId.uid;
                                PeriodInfo period = player.period;
                                timeline.getPeriodByUid(uid, period);
                                discontinuityUs = startUs + period.positionInWindowUs;
                            } else {
                                discontinuityUs = ((PlaybackState) update.playbackInfo).startPositionUs;
                            }
                        }
                    } else {
                        // With no pending discontinuity, the position stays unset and none is
                        // reported.
                        discontinuityUs = -9223372036854775807L;
                        flag = 0;
                    }
                    // Cleared before the update is applied, so the next batch of acknowledgements
                    // starts with no pending discontinuity.
                    player.hasPendingDiscontinuity = false;
                    // flag != 0 tells the player whether to report a position discontinuity,
                    // passed together with the recorded reason and the computed position.
                    player.updatePlaybackInfo((PlaybackState) update.playbackInfo, 1, player.pendingPlayWhenReadyReason, false, flag != 0, player.pendingDiscontinuityReason, discontinuityUs, -1, false);
                    return;
                }
                return;
            }

            case 7: {
                codec.PlayerInternal internal = (codec.PlayerInternal) target;
                PendingMessage message = (PendingMessage) payload;
                internal.getClass();
                try {
                    if (false) {
                        throw (codec.PlayerException) null;
                    }
                    codec.PlayerInternal.deliverMessage(message);
                    return;
                } catch (codec.PlayerException e) {
                    util.Logs.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // The delivery error is logged and then wrapped in a RuntimeException, so it
                    // propagates out of run.
                    throw new RuntimeException(e);
                }
            }

            // Kinds 8, 16 and 18 share one pattern: reach the player's analytics collector through
            // the listener, create an event time, and send a TextEvent or ExceptionEvent under a
            // fixed event id.
            case 8: {
                n3_2 holder = (n3_2) target;
                String name = (String) payload;
                codec.PlayerListener listener = (codec.PlayerListener) holder.J;
                int sdk = util.Platform.sdkInt;
                analytics.EventCollector collector = (analytics.EventCollector) listener.player.analytics;
                analytics.EventTimeInfo eventTime = collector.createEventTime();
                collector.send(eventTime, 1012, new analytics.TextEvent(eventTime, name, 1));
                return;
            }

            case 9: {
                AudioTrack track = (AudioTrack) target;
                ReleaseSignal signal = (ReleaseSignal) payload;
                Object lock = audio.AudioSinkImpl.releaseLock;
                try {
                    track.flush();
                    track.release();
                    return;
                } finally {
                    // The signal fires in finally, so whoever waits on this release is woken even
                    // if flush or release throws.
                    signal.signal();
                    // The shared release executor is shut down once the last pending release completes.
                    synchronized (audio.AudioSinkImpl.releaseLock) {
                        // The decrement and the zero test run under releaseLock, so each finished
                        // release counts down exactly once, even when several finish at the same
                        // time.
                        if (--audio.AudioSinkImpl.pendingReleaseCount == 0) {
                            audio.AudioSinkImpl.releaseExecutor.shutdown();
                            audio.AudioSinkImpl.releaseExecutor = null;
                        }
                    }
                }
            }

            case 10: {
                drm.SessionReference reference = (drm.SessionReference) target;
                codec.TrackFormat format = (codec.TrackFormat) payload;
                drm.SessionManager manager = reference.manager;
                // A session is acquired only while the manager is prepared, meaning prepareCount
                // is nonzero, and the reference has not been released meanwhile; otherwise this
                // kind does nothing.
                if (manager.prepareCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    // getClass() throws NullPointerException if the manager has no playback
                    // looper, before any session is acquired.
                    looper.getClass();
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                    // The reference joins the manager's list only after its session has been
                    // acquired.
                    manager.references.add(reference);
                    return;
                }
                return;
            }

            case 11: {
                source.ProgressivePeriod period = (source.ProgressivePeriod) target;
                extract.SeekMapping seekMap = (extract.SeekMapping) payload;
                // With ICY headers present, a FixedSeekMap with the unset duration replaces the
                // supplied map, while durationUs and isSeekable below are still read from the
                // supplied map.
                period.seekMap = period.icyHeaders == null ? seekMap : new extract.FixedSeekMap(-9223372036854775807L);
                period.durationUs = seekMap.durationUs();
                // The period is live only when its length is unknown and the supplied map reports
                // the unset duration; a live period gets data type 7, any other gets 1 from flag.
                if (!period.lengthKnown && seekMap.durationUs() == -9223372036854775807L) {
                    unbounded = true;
                }
                period.isLive = unbounded;
                period.dataType = unbounded ? 7 : flag;
                long durationUs = period.durationUs;
                boolean seekable = seekMap.isSeekable();
                boolean isLive = period.isLive;
                period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                // Preparation is finished only on the first seek map; later ones only refresh the
                // source info.
                if (!period.prepared) {
                    period.maybeFinishPrepare();
                    return;
                }
                return;
            }

            case 12: {
                helpers.Values.requireValue(((tracks.TrackHolder) target).value);
                int counter = chunks.ChunkState.counter;
                throw null;
            }

            case 13: {
                playlist.PlaylistBundle bundle = (playlist.PlaylistBundle) target;
                Uri uri = (Uri) payload;
                bundle.loadPending = false;
                bundle.loadPlaylist(uri);
                return;
            }

            case 14:
                text.CueOutput.dispatch((text.CueOutput) target, (List) payload);
                return;

            case 15: {
                util.NetworkTypeMonitor monitor = (util.NetworkTypeMonitor) target;
                bandwidth.NetworkTypeListener typeListener = (bandwidth.NetworkTypeListener) payload;
                // The network type is read from the monitor when this runs, not when it was
                // scheduled.
                typeListener.onTypeChanged(monitor.currentType());
                return;
            }

            case 16: {
                video.VideoEvents videoEvents = (video.VideoEvents) target;
                String name = (String) payload;
                videoEvents.getClass();
                int sdk = util.Platform.sdkInt;
                analytics.EventCollector collector = (analytics.EventCollector) ((codec.PlayerListener) videoEvents.listener).player.analytics;
                analytics.EventTimeInfo eventTime = collector.createEventTime();
                collector.send(eventTime, 1019, new analytics.TextEvent(eventTime, name, 0));
                return;
            }

            case 17: {
                video.VideoEvents videoEvents = (video.VideoEvents) target;
                video.VideoSizeInfo size = (video.VideoSizeInfo) payload;
                videoEvents.getClass();
                int sdk = util.Platform.sdkInt;
                codec.ExoPlayerImpl player = ((codec.PlayerListener) videoEvents.listener).player;
                // The size is stored on the player before listeners get event 25, so a listener
                // reading videoSize sees the new value.
                player.videoSize = size;
                events.EventInvoker invoker = new events.EventInvoker(16, size);
                player.listeners.sendEvent(25, invoker);
                return;
            }

            case 18: {
                video.VideoEvents videoEvents = (video.VideoEvents) target;
                Exception error = (Exception) payload;
                videoEvents.getClass();
                int sdk = util.Platform.sdkInt;
                analytics.EventCollector collector = (analytics.EventCollector) ((codec.PlayerListener) videoEvents.listener).player.analytics;
                analytics.EventTimeInfo eventTime = collector.createEventTime();
                collector.send(eventTime, 1030, new analytics.ExceptionEvent(eventTime, error, 0));
                return;
            }

            case 19: {
                display.SurfaceHost host = (display.SurfaceHost) target;
                SurfaceTexture texture = (SurfaceTexture) payload;
                SurfaceTexture oldTexture = host.surfaceTexture;
                Surface oldSurface = host.surface;
                // The new Surface is handed to every listener's player before the old texture and
                // surface are released, so no player is left holding a released surface; on the
                // first call the old ones are null and are skipped.
                Surface newSurface = new Surface(texture);
                host.surfaceTexture = texture;
                host.surface = newSurface;
                // A CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // during the loop do not disturb it.
                for (codec.PlayerListener listener : (CopyOnWriteArrayList<codec.PlayerListener>) host.listeners) {
                    listener.player.setSurface(newSurface);
                }
                if (oldTexture != null) oldTexture.release();
                if (oldSurface != null) oldSurface.release();
                return;
            }

            case 20:
                deliverProvision();
                return;

            case 21:
                addSetValue();
                return;

            case 23: {
                concurrent.ThreadConfig config = (concurrent.ThreadConfig) target;
                Runnable runnable = (Runnable) payload;
                // The thread priority and the optional StrictMode policy are applied to the
                // current thread before the wrapped runnable runs, so it runs under those
                // settings.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }

            case 24: {
                Callable callable = (Callable) target;
                PendingResult pending = (PendingResult) payload;
                try {
                    Object result = callable.call();
                    concurrent.ResultFuture future = (concurrent.ResultFuture) pending.future;
                    int serial = concurrent.ResultFuture.instanceSerial;
                    future.getClass();
                    // The compare-and-set expects null as the not-yet-completed state, so a null
                    // result is stored as NULL_VALUE; the future is completed only if the value
                    // was still unset.
                    Object value = result == null ? futures.FutureBase.NULL_VALUE : result;
                    if (futures.FutureBase.ATOMIC.casValue(future, null, value)) {
                        futures.FutureBase.complete(future);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception thrown by call fails the pending result instead of leaving
                    // run.
                    pending.fail(e);
                    return;
                }
            }

            case 25: {
                sender.UrgentSender urgentSender = (sender.UrgentSender) target;
                CountDownLatch latch = (CountDownLatch) payload;
                urgentSender.getClass();
                try {
                    runtime.TransportClient transport = urgentSender.transport;
                    delivery.SendPriority priority = delivery.SendPriority.HIGHEST;
                    if (transport instanceof runtime.TransportClient) {
                        // The destination is copied at HIGHEST priority and handed to the
                        // runtime's uploader.
                        runtime.TransportTarget destination = transport.destination.withPriority(priority);
                        runtime.DeliveryRuntime.getInstance().uploader.upload(destination, 1);
                    } else {
                        String tag = logging.LogTags.tag("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException e) {
                    // Database errors are ignored; the latch is released either way.
                }
                latch.countDown();
                return;
            }

            case 26: {
                f1_2 receiver = (f1_2) target;
                Intent intent = (Intent) payload;
                receiver.getClass();
                f1_2.a(intent);
                return;
            }

            default: {
                tasks.ValueSupplier supplier = (tasks.ValueSupplier) target;
                taskapi.CompletionSource completion = (taskapi.CompletionSource) payload;
                supplier.getClass();
                try {
                    // The supplier's result, or the exception it throws, completes the source, so
                    // a waiting caller gets one or the other.
                    completion.setResult(supplier.compute());
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            }
        }
    }

    /**
     * Sets the provider's delegate once; a second call finds it already set and throws
     * IllegalStateException. The pending callback is taken and cleared under the provider's lock,
     * then invoked with the value after the lock is released.
     */
    private final void deliverProvision() {
        inject.LazyProvider provider = (inject.LazyProvider) target;
        provide.ValueProvider value = (provide.ValueProvider) payload;
        if (provider.delegate != inject.LazyProvider.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        provide.ProviderCallback previous;
        synchronized (provider) {
            previous = provider.pendingCallback;
            provider.pendingCallback = null;
            provider.delegate = value;
        }
        previous.onProvided(value);
    }

    /**
     * The set's lock makes the check of values and the add one step for all other code that locks
     * the same set, so the item always goes into the collection that matches the current state.
     */
    private final void addSetValue() {
        inject.LazySet set = (inject.LazySet) target;
        provide.ValueProvider value = (provide.ValueProvider) payload;
        Object item = value;
        synchronized (set) {
            java.util.Set target1;
            // Before the set is materialized the provider itself is stored; afterwards its value.
            if (set.values == null) {
                target1 = set.providers;
            } else {
                target1 = set.values;
                item = value.get();
            }
            target1.add(item);
        }
    }
}
