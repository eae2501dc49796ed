/*
 * Packs one of many small deferred actions into a single Runnable so it can be handed to an
 * executor or handler: a constructor stores an integer kind plus two untyped operands, and run()
 * switches on kind, casts both operands to the types that branch expects and performs it. Several
 * branches publish a freshly built ad view host into a loader under that loader's lock, then
 * notify its listeners outside the lock. Others forward billing, player, work-scheduling, upload
 * and plugin results to their callbacks. The object is immutable after construction, so one
 * instance may be posted and run more than once.
 */
package app.tasks;

import app.factory.TaggedDelegate;
import app.factory.TransportHolder;

import util.TraceUtil;

import android.app.job.JobParameters;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import status.StatusDelivery;
import status.StatusEvent;
import status.StatusObserver;

import ads.controller.AdContainerView;
import ads.controller.AdSdkContext;
import ads.controller.AdLoader;
import ads.controller.AdPresenter;
import ads.controller.AdSlotImpl;
import ads.controller.AdSlotLoader;
import ads.controller.LoadState;
import ads.controller.SlotListenerBridge;

import com.amazon.device.iap.model.RequestId;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.cf_2;
import com.google.android.gms.internal.ads.ds1;
import com.google.android.gms.internal.ads.i3_2;
import com.google.android.gms.internal.ads.ij0;
import com.google.android.gms.internal.ads.jf_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.ms;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.td1;
import com.google.android.gms.internal.ads.uz;
import com.google.common.util.concurrent.ListenableFuture;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.amazon.handler.UserDataHandler;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.google.BillingWrapper;

import futures.AdViewHost;
import futures.FutureValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import media.VideoSizeInfo;

import platform.DeviceInfo;

import playback.ParametersEvent;
import playback.PlayerCallbacks;

import source.PeriodId;

import analytics.EventRelay;
import analytics.EventStamp;
import events.EventDispatch;

import requests.NamedRequest;
import appopen.AdHandle;
import logging.AdLogger;
import display.ViewState;

import ads.AdResponse;
import ads.AdCallbackHolder;
import app.holder.MultiHolder;
import app.holder.WorkSpecQueries;
import slot.SlotConfig;
import media.Dimensions;
import events.AdEventObserver;
import constraints.ConstraintTracker;
import conditions.Condition;
import conditions.TrackedCondition;
import outcomes.ConditionMet;
import outcomes.ConditionState;
import outcomes.ConditionUnmet;
import channels.ResultChannel;
import callbacks.LambdaFunction;
import billing.PaymentResult;
import request.AdRequest;
import session.SessionHolder;
import render.AdRenderer;
import loading.TaskCallback;
import work.WorkScheduler;
import room.SqlQuery;
import upload.UploadJob;
import transport.DeliveryContext;
import transport.DeliveryService;
import priority.DeliveryPriority;
import results.ResultSink;
import plugin.PluginRegistry;
import apps.AppDirectory;
import bridge.ChannelBridge;
import db.ValueSource;
import sessions.SessionStore;
import batch.BatchReceiver;

public final class DispatchTask implements Runnable {
   // selects which action run() performs
   public final int kind;
   /**
    * First operand. Its real type depends entirely on kind, and a mismatch surfaces only as a
    * ClassCastException when run() executes.
    */
   public final Object primary;
   /**
    * Second operand, cast per kind just like primary. It may be null only where the branch never
    * dereferences it.
    */
   public final Object secondary;

    /**
     * Always produces a kind-26 task, whatever the third argument is. This ties the host to the
     * future whose completion it must reflect.
     */
    public DispatchTask(AdViewHost primary, ListenableFuture secondary, int unusedKind) {
        kind = 26;
        this.primary = primary;
        this.secondary = secondary;
    }

   /**
    * Builds the view host without holding the loader lock, so construction cannot block other lock
    * users. Only the swap of controller and state happens under the lock, and listeners are
    * notified after it is released. A null container is passed here, unlike the kind-4 path.
    */
   private void notifyLoaded() {
      SlotListenerBridge holder = (SlotListenerBridge)this.primary;
      SlotConfig config = (SlotConfig)this.secondary;
      AdLoader updated = (AdLoader)holder.slot;
      ads.controller.AdViewHost slot = ads.controller.AdViewHost.create(updated.context, updated.adRequest, null, updated.session, updated.clock, config, updated.adConfig, updated.listeners);
      // The slot is re-read inside the lock so the writes target whatever loader is current at
      // publication time, not the one captured above.
      synchronized(((AdLoader)holder.slot).lock) {
         updated = (AdLoader)holder.slot;
         updated.controller = slot;
         updated.state = LoadState.LOADED;
      }

      // The loop iterates a CopyOnWriteArrayList snapshot, so a listener that adds or removes
      // observers during onAdEvent cannot cause a ConcurrentModificationException.
      for (AdEventObserver listener : (CopyOnWriteArrayList<AdEventObserver>)updated.listeners.f) {
         listener.onAdEvent();
      }

   }

   /**
    * Used by kind 16. Acquiring and immediately releasing the lock orders this dispatch after
    * whatever section currently holds it. Then the update is stamped against the player's current
    * period and sent.
    */
   private void dispatchUpdate() {
      MultiHolder holder = (MultiHolder)this.primary;
      ds1 lock = (ds1)this.secondary;
      // waits until any current owner of the lock has released it
      synchronized(lock) {
      }
      PlayerCallbacks callbacks = (PlayerCallbacks)holder.second;
      int sdkLevel = DeviceInfo.sdkLevel;
      EventRelay relay = callbacks.player.eventRelay;
      EventStamp stamp = relay.createStamp((PeriodId)relay.periodQueue.currentPeriod);
      // The stamp is created before dispatch so the event carries the period that was current at
      // this moment, even if the queue advances afterwards.
      relay.dispatch(stamp, 1020, new EventDispatch(stamp, lock, 15));
   }

   @Override
   public final void run() {
      int kind = this.kind;
      int index = 0;
      // index is only used by kind 22 as its loop counter. Every branch ends in return, except
      // kind 14, which throws.
      switch(kind) {
      // Hands the request's name together with the result list to the request's target.
      case 0: {
         NamedRequest request = (NamedRequest)this.primary;
         List results = (List)this.secondary;
         ((ResultTarget)request.target).deliver((String)request.name, results);
         return;
      }
      // Does not deliver directly. It posts a new delivery object onto the observer's own
      // dispatcher, so the observer receives the event on that dispatcher's thread.
      case 1: {
         StatusObserver observer = (StatusObserver)this.primary;
         StatusEvent event = (StatusEvent)this.secondary;
         observer.dispatcher.post(new StatusDelivery(event, observer));
         return;
      }
      // Forwards the string key to the handle's delegate. A RemoteException from that call is
      // logged with an empty message and swallowed.
      case 2: {
         TaggedDelegate delegate = (TaggedDelegate)this.primary;
         String key = (String)((cf_2)this.secondary).c;
         // Forces a NullPointerException here if the key is null, before any remote call is
         // attempted.
         key.getClass();
         jf_2 target = (jf_2)(AdHandle)delegate.target;

         try {
            if (false) {
               throw (RemoteException)null;
            }
            ((ms)target.b).c(key);
         } catch (RemoteException e) {
            AdLogger.warn("", e);
         }

         return;
      }
      // Sets the host's toggle, then rebuilds its ViewState so the enabled flag agrees with it.
      case 3: {
         ads.controller.AdViewHost loadedAd = (ads.controller.AdViewHost)this.primary;
         boolean enabled = ((androidx.datastore.preferences.protobuf.j_2)this.secondary).b();
         loadedAd.toggle.set(enabled);
         MultiHolder transform = loadedAd.stateHolder;
         ViewState state = (ViewState)transform.second;
         int mode = state.mode;
         int level = state.level;
         // The state is replaced rather than mutated. Source, mode, level and extra are carried
         // over unchanged, and only the enabled flag takes the new value.
         transform.second = ViewState.of(state.source, mode, level, enabled, state.extra);
         return;
      }
      // Same publish-then-notify sequence as notifyLoaded, but for the slot loader type and
      // passing its container into the new host.
      case 4: {
         SlotListenerBridge holder = (SlotListenerBridge)this.primary;
         SlotConfig config = (SlotConfig)this.secondary;
         AdSlotLoader updated = (AdSlotLoader)holder.slot;
         ads.controller.AdViewHost slot = ads.controller.AdViewHost.create(updated.context, updated.adRequest, updated.container, updated.session, updated.clock, config, updated.adConfig, updated.listeners);
         synchronized(((AdSlotLoader)holder.slot).lock) {
            updated = (AdSlotLoader)holder.slot;
            updated.controller = slot;
            updated.state = LoadState.LOADED;
         }

         for (AdEventObserver listener : (CopyOnWriteArrayList<AdEventObserver>)updated.listeners.f) {
            listener.onAdEvent();
         }

         return;
      }
      // Same publish-then-notify sequence for the slot implementation, which stores the host in
      // adView and the state in loadState instead.
      case 5: {
         SlotListenerBridge holder = (SlotListenerBridge)this.primary;
         SlotConfig config = (SlotConfig)this.secondary;
         AdSlotImpl updated = (AdSlotImpl)holder.slot;
         ads.controller.AdViewHost slot = ads.controller.AdViewHost.create(updated.context, updated.sdkContext, null, updated.slotController, updated.slotBuffer, config, updated.adConfig, updated.listenerList);
         synchronized(((AdSlotImpl)holder.slot).lock) {
            updated = (AdSlotImpl)holder.slot;
            updated.adView = slot;
            updated.loadState = LoadState.LOADED;
         }

         for (AdEventObserver listener : (CopyOnWriteArrayList<AdEventObserver>)updated.listenerList.f) {
            listener.onAdEvent();
         }

         return;
      }
      // Rejects a creative without a usable content size before anything is built, so the ratio
      // below can never divide by zero.
      case 6: {
         SlotListenerBridge holder = (SlotListenerBridge)this.primary;
         SlotConfig config = (SlotConfig)this.secondary;
         Dimensions size = config.creative.contentSize;
         // For example, a 300 by 250 size passes and later yields a height-to-width ratio of 250 /
         // 300 ≈ 0.833. A null size, or a zero in either dimension, takes the failure branch.
         if (size == null || size.width == 0 || size.height == 0) {
            AdPresenter failed;
            synchronized(((AdPresenter)holder.slot).lock) {
               failed = (AdPresenter)holder.slot;
               failed.state = LoadState.ERROR;
            }

            // On failure the presenter is marked ERROR under its lock, an error record with the
            // current session state is reported through the ad config, and the listeners are told
            // of failure code 5. No host is created.
            SessionHolder info = new SessionHolder(AdResponse.FIVE_AD_NATIVE_CONFIG_HEIGHT_TO_WIDTH_RATIO_UNAVAILABLE, null, null, 15);
            ((uz)failed.adConfig).h(new ij0(config.handlerKey, (AdRequest)failed.slot, info, ((SessionHolder)failed.clock).currentState(), 0L, null, null));
            ((AdPresenter)holder.slot).listeners.notifyFailure(5);
            return;
         }

         // Success path: the host is built outside the lock, published with state LOADED, the
         // container gets the ratio as a double, and the observers are notified afterwards.
         AdPresenter updated = (AdPresenter)holder.slot;
         ads.controller.AdViewHost slot = ads.controller.AdViewHost.create(updated.context, (AdSdkContext)updated.adRequest, updated.container, (AdCallbackHolder)updated.session, (SessionHolder)updated.clock, config, (uz)updated.adConfig, updated.listeners);
         synchronized(((AdPresenter)holder.slot).lock) {
            updated = (AdPresenter)holder.slot;
            updated.controller = slot;
            updated.state = LoadState.LOADED;
         }

         ((AdContainerView)updated.adView).setConfigHeightToWidthRatio((double)size.height / (double)size.width);
         for (AdEventObserver listener : (CopyOnWriteArrayList<AdEventObserver>)((AdPresenter)holder.slot).listeners.f) {
            listener.onAdEvent();
         }

         return;
      }
      case 7:
         this.notifyLoaded();
         return;
      // Kinds 8 through 13 simply forward both operands to a single handler or helper and add no
      // logic of their own.
      case 8: {
         ProductDataHandler handler = (ProductDataHandler)this.primary;
         RequestId requestId = (RequestId)this.secondary;
         ProductDataHandler.a(handler, requestId);
         return;
      }
      case 9: {
         UserDataHandler handler = (UserDataHandler)this.primary;
         RequestId requestId = (RequestId)this.secondary;
         UserDataHandler.a(handler, requestId);
         return;
      }
      case 10: {
         Runnable command = (Runnable)this.primary;
         Dispatcher dispatcher = (Dispatcher)this.secondary;
         Dispatcher.a(command, dispatcher);
         return;
      }
      case 11: {
         PaymentResult result = (PaymentResult)this.primary;
         BillingWrapper wrapper = (BillingWrapper)this.secondary;
         BillingWrapper.d(result, wrapper);
         return;
      }
      case 12: {
         LambdaFunction callback = (LambdaFunction)this.primary;
         PurchasesError error = (PurchasesError)this.secondary;
         BillingWrapper.e(callback, error);
         return;
      }
      case 13: {
         i3_2 loader = (i3_2)this.primary;
         Typeface typeface = (Typeface)this.secondary;
         loader.b(typeface);
         return;
      }
      case 14: {
         ViewGroup parent = (ViewGroup)this.primary;
         parent.getClass();
         parent.endViewTransition(null);
         throw null;
      }
      // Sends event 25 with the video size wrapped in a ParametersEvent to the player's listener
      // set.
      case 15: {
         MultiHolder holder = (MultiHolder)this.primary;
         VideoSizeInfo settings = (VideoSizeInfo)this.secondary;
         PlayerCallbacks callbacks = (PlayerCallbacks)holder.second;
         int sdkLevel = DeviceInfo.sdkLevel;
         callbacks.player.listeners.sendEvent(25, new ParametersEvent(settings));
         return;
      }
      case 16:
         this.dispatchUpdate();
         return;
      // Evaluates every tracked condition against the tracker's current state and pushes either an
      // unmet result carrying the condition's reason or the shared met instance into that entry's
      // channel.
      case 17: {
         Iterable tracked = (List)this.secondary;
         ConstraintTracker tracker = (ConstraintTracker)this.primary;

         for (TrackedCondition entry : (Iterable<TrackedCondition>)tracked) {
            // The state is read again for each entry, so entries later in the list may see a newer
            // value than earlier ones.
            Object value = tracker.state;
            Condition condition = entry.condition;
            ConditionState outcome;
            if (condition.isViolatedBy(value)) {
               outcome = new ConditionUnmet(condition.reason());
            } else {
               outcome = ConditionMet.INSTANCE;
            }

            ResultChannel channel = entry.channel;
            channel.getClass();
            channel.offer(outcome);
         }

         return;
      }
      case 18: {
         AdRenderer renderer = (AdRenderer)this.primary;
         l2_2 content = (l2_2)this.secondary;
         renderer.render(content);
         return;
      }
      // Calling jobFinished with false tells the JobScheduler the job is complete and needs no
      // reschedule.
      case 19: {
         JobInfoSchedulerService service = (JobInfoSchedulerService)this.primary;
         JobParameters params = (JobParameters)this.secondary;
         int unusedValue = JobInfoSchedulerService.a;
         service.jobFinished(params, false);
         return;
      }
      // The string is forwarded only when it is non-null, but the callback fires in both cases, so
      // callers are always signalled.
      case 20: {
         td1 source = (td1)this.primary;
         TaskCallback callback = (TaskCallback)this.secondary;
         String value = (String)source.b;
         if (value != null) {
            r50 sink = (r50)source.f;
            sink.d(value);
         }

         callback.onDone();
         return;
      }
      // Cancels the work whose id is the UUID's string form.
      case 21: {
         WorkScheduler scheduler = (WorkScheduler)this.primary;
         String id = ((UUID)this.secondary).toString();
         id.getClass();
         TraceUtil.cancelWork(scheduler, id);
         return;
      }
      // Looks up the ids of work specs tagged offline_ping_sender_work whose state is not in the
      // excluded set, then cancels each one.
      case 22: {
         WorkDatabase database = (WorkDatabase)this.primary;
         WorkScheduler scheduler = (WorkScheduler)this.secondary;
         WorkSpecQueries queries = database.u();
         queries.getClass();
         // The statement has one placeholder, bound to the tag on the next line.
         SqlQuery query = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
         query.bindString(1, "offline_ping_sender_work");
         WorkDatabase queryDatabase = queries.database;
         queryDatabase.b();
         Cursor cursor = queryDatabase.m(query);

         ArrayList ids;
         try {
            ids = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               ids.add(cursor.getString(0));
            }
         } finally {
            cursor.close();
            query.release();
         }

         // Cancelling from the copied list keeps the database cursor out of the loop. An empty
         // result means nothing is cancelled.
         int size = ids.size();
         while(index < size) {
            Object id = ids.get(index);
            index++;
            TraceUtil.cancelWork(scheduler, (String)id);
         }

         return;
      }
      // Reschedules the holder's delivery context at the highest priority. The latch is counted
      // down regardless of outcome, so a thread waiting on it is never left blocked.
      case 23: {
         UploadJob job = (UploadJob)this.primary;
         CountDownLatch latch = (CountDownLatch)this.secondary;
         try {
            TransportHolder holder = job.transportHolder;
            DeliveryContext updateReq = ((DeliveryContext)holder.context).withPriority(DeliveryPriority.HIGHEST);
            DeliveryService.get().scheduler.schedule(updateReq, 1);
         } catch (Exception ignored) {
            // a failed schedule still releases the waiting thread below
         }

         latch.countDown();
         return;
      }
      // Deletes the named app and reports success. An IllegalStateException is also treated as
      // success, while any other exception goes to the sink as an error.
      case 24: {
         String appName = (String)this.primary;
         ResultSink sink = (ResultSink)this.secondary;
         HashMap instances = PluginRegistry.instances;

         try {
            AppDirectory.named(appName).delete();
            sink.success(null);
         } catch (IllegalStateException e) {
            sink.success(null);
         } catch (Exception e) {
            sink.error(e);
         }

         return;
      }
      // Sends the string through the bridge's output.
      case 25: {
         ChannelBridge bridge = (ChannelBridge)this.primary;
         String message = (String)this.secondary;
         bridge.output.send(message);
         return;
      }
      // Mirrors the state of a finished future into the host: cancellation cancels the host
      // without interrupting it, and a failure is passed to host.fail.
      case 26: {
         AdViewHost host = (AdViewHost)this.primary;
         Future input = (ListenableFuture)this.secondary;

         try {
            // The host's reference to its input is cleared before cancel, so the host no longer
            // holds the future.
            if (input.isCancelled()) {
               host.input = null;
               host.cancel(false);
            } else {
               try {
                  if (false) {
                     throw (ExecutionException)null;
                  }
                  FutureValues.getDone(input);
               } catch (ExecutionException e) {
                  // The ExecutionException itself is unwrapped, so the host sees the original
                  // cause. Any other throwable is passed through as is.
                  host.fail(e.getCause());
               } catch (Throwable e) {
                  host.fail(e);
               }
            }
         } finally {
            // finish(null) runs on every path, including cancellation and failure.
            host.finish(null);
         }

         return;
      }
      // Completes the host from the given value source.
      case 27:
         ((AdViewHost)this.primary).finish((ValueSource)this.secondary);
         return;
      // Clears the session store and reports success, or reports the thrown exception to the sink.
      case 28: {
         SessionStore store = (SessionStore)this.primary;
         ResultSink sink = (ResultSink)this.secondary;

         try {
            store.clear();
            sink.success(null);
         } catch (Exception e) {
            sink.error(e);
         }

         return;
      }
      // Any kind not listed above, including negative values or values above 28, is treated as a
      // batch delivered to a receiver.
      default: {
         BatchReceiver receiver = (BatchReceiver)this.primary;
         ArrayList batch = (ArrayList)this.secondary;
         receiver.receive(batch);
      }
      }
   }

    /**
     * General constructor. The caller must pair kind with operands of exactly the types that run()
     * casts for that kind.
     */
    public DispatchTask(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Creates a kind-17 task. The list must contain only TrackedCondition entries, or the loop in
     * run() fails on the cast.
     */
    public DispatchTask(List secondary, ConstraintTracker primary) {
        kind = 17;
        this.secondary = secondary;
        this.primary = primary;
    }
}
