/*
 * Wires and starts a reactive pipeline during construction: three flowables from ChannelState are
 * merged, each item passes through FeatureCallback(12), moves to the processing scheduler, is
 * turned into an inner flow by ChannelMapper, moves to the delivery scheduler and ends at
 * ConsumerAction(this, 2). The constructor first asks the installations client to fetch and
 * attaches FeatureCallback(0) on the given executor. Because subscribe runs before the constructor
 * returns, building an instance starts the whole chain. The store, sink and executor are kept as
 * fields, and ConsumerAction receives this instance, so it can reach them.
 */
package app.feature;

import app.actions.ConsumerAction;
import app.callbacks.ChannelMapper;
import app.callbacks.ChannelState;
import app.callbacks.EventSink;
import app.callbacks.SchedulerPair;
import app.callbacks.StateStore;
import app.fusion.ScalarValue;
import app.handlers.SectionHandler;
import app.installations.InstallationsClient;
import app.listeners.ListenerHub;
import app.rxchecks.Checks;
import app.rxops.ArrayFlowable;
import app.rxops.ConcatMapFlowable;
import app.rxops.EmptyFlowable;
import app.rxops.MergeFlowable;
import app.rxops.ObserveOnFlowable;
import app.rxops.ScalarMapFlowable;
import app.rxops.SourceFlowable;
import app.rxops.TransformedFlowable;
import app.rxops.UnboundedRequest;
import app.rxutil.FailurePolicy;
import app.streams.StreamSource;
import app.subscribers.CallbackSubscriber;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

public final class ReactiveSetup {
    public ListenerHub resultHolder;
    public final StateStore stateStore;
    public final EventSink eventSink;
    public final Executor executor;

    /**
     * Needs all three sources and both schedulers in channelState to be non-null, or construction
     * fails before anything subscribes.
     */
    public ReactiveSetup(ChannelState channelState, Q6.f_2 firebaseInstallationsApi, StateStore stateStore, EventSink eventSink, Executor executor) {
        this.stateStore = stateStore;
        this.eventSink = eventSink;
        this.executor = executor;
        ((InstallationsClient) firebaseInstallationsApi).fetch().addOnSuccessListener(executor, new FeatureCallback(0));
        // Merge the three sources, handle them on one scheduler and deliver the results on the other.
        SourceFlowable secondSource = channelState.flowableHolder.flowable;
        // Flowable.BUFFER_SIZE is the RxJava default buffer size, reused for the merge and for
        // both scheduler hops.
        int bufferSize = Flowable.BUFFER_SIZE;
        SourceFlowable firstSource = channelState.firstFlowable;
        // Each null check fails with the given message before any operator is built, so a missing
        // source fails the constructor, not the later subscription.
        Checks.requireNonNull(firstSource, "source1 is null");
        Checks.requireNonNull(secondSource, "source2 is null");
        SourceFlowable thirdSource = channelState.thirdFlowable;
        Checks.requireNonNull(thirdSource, "source3 is null");
        // Order is first, second, third, matching the check messages; the flowable held by
        // channelState.flowableHolder sits in the middle.
        StreamSource[] sources = {firstSource, secondSource, thirdSource};
        ArrayFlowable arraySource = new ArrayFlowable(sources, 0);
        SectionHandler sectionHandler = Checks.defaultMapper;
        Checks.verifyPositive(3, "maxConcurrency");
        Checks.verifyPositive(bufferSize, "bufferSize");
        Flowable merged;
        // The scalar shortcut applies only when the source can hand over one value synchronously:
        // null becomes an empty flow, any other value is mapped by sectionHandler alone.
        if ((Object) arraySource instanceof ScalarValue) {
            Object value = ((ScalarValue) (Object) arraySource).call();
            merged = value == null ? EmptyFlowable.INSTANCE : new ScalarMapFlowable(1, value, sectionHandler);
        } else {
            merged = new MergeFlowable(arraySource, bufferSize);
        }
        FeatureCallback featureCallback = new FeatureCallback(12);
        // FeatureCallback(12) is applied to every merged item before the first scheduler hop.
        TransformedFlowable transformed = new TransformedFlowable(merged, featureCallback);
        SchedulerPair schedulers = channelState.schedulers;
        Scheduler processingScheduler = schedulers.processingScheduler;
        Checks.requireNonNull(processingScheduler, "scheduler is null");
        Checks.verifyPositive(bufferSize, "bufferSize");
        // From here on items are handled on processingScheduler, with at most bufferSize of them
        // queued for it.
        ObserveOnFlowable observed = new ObserveOnFlowable(transformed, processingScheduler, bufferSize);
        // Maps each processed item to an inner flow; ConcatMapFlowable subscribes to those inner
        // flows one after another, in item order.
        ChannelMapper mapper = new ChannelMapper(channelState, 1);
        Checks.verifyPositive(2, "prefetch");
        Flowable concatenated;
        // Same scalar shortcut as above, this time with the ChannelMapper as the single-value
        // mapper.
        if ((Object) observed instanceof ScalarValue) {
            Object value = ((ScalarValue) (Object) observed).call();
            concatenated = value == null ? EmptyFlowable.INSTANCE : new ScalarMapFlowable(1, value, mapper);
        } else {
            concatenated = new ConcatMapFlowable(observed, mapper, FailurePolicy.IMMEDIATE);
        }
        Scheduler deliveryScheduler = schedulers.deliveryScheduler;
        Checks.requireNonNull(deliveryScheduler, "scheduler is null");
        Checks.verifyPositive(bufferSize, "bufferSize");
        // A second hop moves results to deliveryScheduler, so the consumer runs there rather than
        // on the processing scheduler.
        Flowable delivered = new ObserveOnFlowable(concatenated, deliveryScheduler, bufferSize);
        ConsumerAction onNext = new ConsumerAction(this, 2);
        UnboundedRequest onSubscribe = UnboundedRequest.INSTANCE;
        Checks.requireNonNull(onSubscribe, "onSubscribe is null");
        // Subscribing here is what starts the sources; the returned subscriber is not kept, so
        // this class holds no handle to stop the flow.
        delivered.subscribe(new CallbackSubscriber(onNext, onSubscribe));
    }
}
