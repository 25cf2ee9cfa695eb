/*
 * Runs one of many small deferred actions chosen by an integer id, so a single Runnable type can
 * carry all of them. Each action casts target and value to the types it needs and works on them; a
 * wrong type for the id fails with a ClassCastException. Most actions run once and finish. The
 * worker action (id 3) keeps running: it pulls more tasks from its dispatcher and stores each one
 * back into value. Any throwable from run() is rethrown unchanged through sneakyThrow, so checked
 * exceptions are not wrapped.
 */
package task.dispatch;

import dispatch.ParallelDispatcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.util.Consumer;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.download.library.ResourceRequest;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.a0_2;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.s;
import com.tencent.tmsbeacon.a.b.d_2;
import com.tencent.tmsbeacon.a.d.g;
import com.tencent.tmsbeacon.base.util.c_2;
import com.tencent.tmsbeacon.event.EventBean;
import com.tencent.tmsbeacon.qimei.IAsyncQimeiListener;
import com.tencent.tmsbeacon.qimei.Qimei;
import com.tencent.tmsbeacon.qimei.QimeiSDK;

import web.DownloadAction;
import web.DownloadController;
import web.JsResultCallback;
import web.UrlHandler;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.nio.channels.FileLock;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

// The task id selects one of the actions in run(); target and value are its operands.
public final class TaskRunnable implements Runnable {
   /**
    * Picks the branch in run(); any id not handled by a case falls to the default branch, which
    * unregisters a network callback.
    */
   public final int taskId;
   public final Object target;
   /**
    * Not final because the worker branch (id 3) overwrites it with each task it polls, so it
    * always holds the task about to run.
    */
   public Object value;

   /**
    * Stores the id and both operands as given, with no checks.
    */
   public TaskRunnable(int id, Object target, Object value) {
      this.taskId = id;
      this.target = target;
      this.value = value;
   }

   /**
    * Same fields as the three-argument constructor but in a different argument order; the boolean
    * is not stored.
    */
   public TaskRunnable(Object value, int id, Object target, boolean flag) {
      this.taskId = id;
      this.value = value;
      this.target = target;
   }

   /**
    * Builds the download action with id 14; the controller becomes target and the url becomes
    * value, and the other arguments are not stored.
    */
   public TaskRunnable(DownloadController controller, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
      this.taskId = 14;
      this.target = controller;
      this.value = url;
   }

   /**
    * Used by id 11; failures are printed and not rethrown, so a failed registration does not stop
    * the caller.
    */
   private final void registerBuglyReceiver() {
      try {
         al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
         // Registration happens while holding value's monitor, and the receiver arguments are
         // taken from target.
         synchronized ((aq)this.value) {
            aq.b((aq)this.target).registerReceiver(aq.b(), aq.a((aq)this.target), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   // Runs the task while holding the properties file lock.
   private final void runWithFileLock() {
      try {
         // Holding target's monitor serializes threads in this process, while the FileLock is what
         // excludes other processes.
         synchronized ((g)this.target) {
            FileLock lock = null;

            try {
               // If taking the lock throws, the task in value never runs and only the error below
               // is logged and reported.
               lock = g.e((g)this.target).lock();
               ((Runnable)this.value).run();
            } catch (Exception e) {
               c_2.b("[properties]", "file get lock error:" + e.getMessage());
               // The failure is reported with code "504" and also logged, and is not rethrown.
               d_2.b().a("504", "[properties] File get lock error!", e);
            } finally {
               // The lock stays null when acquiring it failed, so only a lock that was actually
               // taken is released; a failed release is ignored.
               if (lock != null) {
                  try {
                     lock.release();
                  } catch (IOException ignored) {
                  }
               }
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public final void run() {
      try {
         switch (this.taskId) {
            case 0: {
               com.tencent.tmsbeacon.event.d_2 eventModule = (com.tencent.tmsbeacon.event.d_2)this.target;
               com.tencent.tmsbeacon.event.a.a_2 eventStore = com.tencent.tmsbeacon.event.d_2.a(eventModule);
               EventBean event = (EventBean)this.value;
               // When eventStore.a reports the type as full, the event is dropped, a "602" report
               // is sent, and nothing is inserted.
               if (eventStore.a(event.getEventType())) {
                  d_2.b().a("602", "type: " + com.tencent.tmsbeacon.event.c.d_2.a(event.getEventType()) + " max db count!");
                  c_2.a("[EventModule]", 2, "event: %s. insert to DB false. reason: DB count max!", new Object[]{event.getEventCode()});
               } else {
                  Object[] args = new Object[2];
                  boolean inserted = com.tencent.tmsbeacon.event.d_2.a(eventModule).a(event);
                  args[0] = event.getEventCode();
                  args[1] = inserted;
                  c_2.a("[EventModule]", 2, "event: %s. insert to DB %s", args);
                  // eventModule.b() runs only after a successful insert, so a failed insert only
                  // gets logged.
                  if (inserted) {
                     eventModule.b();
                  }
               }
               break;
            }
            case 1:
               // Holding the listener list's lock across the check and the add makes them one step
               // for other code that locks the same list.
               synchronized (((QimeiSDK)this.target).qimeiListeners) {
                  Qimei qimei = ((QimeiSDK)this.target).getQimei();
                  // With no id yet, or an empty one, the listener is queued instead of called.
                  // Otherwise it is called at once below.
                  if (qimei == null || qimei.isEmpty()) {
                     ((QimeiSDK)this.target).qimeiListeners.add((IAsyncQimeiListener)this.value);
                     break;
                  }

                  // A listener that throws is passed to logQimeiCallbackError, so its failure does
                  // not escape run().
                  try {
                     ((IAsyncQimeiListener)this.value).onQimeiDispatch(qimei);
                  } catch (Throwable e) {
                     ((QimeiSDK)this.target).logQimeiCallbackError(e);
                  }
                  break;
               }
            case 2:
               try {
                  // The outcome goes into a static field, so it is kept after this task ends and a
                  // later report replaces it.
                  com.alipay.sdk.m.i0.c.e =
                     ((DataReportService)((com.alipay.sdk.m.i0.c)this.target).c).reportData((DataReportRequest)this.value);
                  Log.d("APSecuritySdk", "rpc success");
               } catch (Throwable e) {
                  // On any failure a result with success set to false takes the place of the
                  // missing one, and the stack trace is written into resultCode.
                  DataReportResult result = new DataReportResult();
                  com.alipay.sdk.m.i0.c.e = result;
                  result.success = false;
                  StringWriter resultWriter = new StringWriter();
                  e.printStackTrace(new PrintWriter(resultWriter));
                  result.resultCode = "static data rpc upload error, " + resultWriter.toString();
                  StringWriter logWriter = new StringWriter();
                  e.printStackTrace(new PrintWriter(logWriter));
                  Log.d("APSecuritySdk", "rpc failed:" + logWriter.toString());
               }
               break;
            case 3:
               try {
                  // Counts the extra tasks polled after the first; it is never reset, so once it
                  // reaches 16 the hand-back check runs after every later task.
                  int runCount = 0;

                  while (true) {
                     try {
                        ((Runnable)this.value).run();
                     } catch (Throwable e) {
                        // A task's own failure goes to the coroutine exception handler, so one bad
                        // task does not end the loop.
                        CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, e);
                     }

                     // An empty queue ends this worker by returning normally.
                     Runnable next = ((ParallelDispatcher)this.target).pollTask();
                     if (next == null) {
                        return;
                     }

                     this.value = next;
                     ++runCount;
                     // After 16 tasks the worker is handed back to the dispatcher when it asks for it.
                     if (runCount >= 16) {
                        ParallelDispatcher dispatcher = (ParallelDispatcher)this.target;
                        // value already holds the next task, so when this same runnable is
                        // dispatched again it starts with that task. Example: with 20 queued
                        // tasks, the check first runs after the 16th poll.
                        if (dispatch.DispatcherSupport.isDispatchNeeded(dispatcher.delegate, dispatcher)) {
                           dispatcher = (ParallelDispatcher)this.target;
                           dispatch.DispatcherSupport.dispatch(dispatcher.delegate, dispatcher, this);
                           return;
                        }
                     }
                  }
               } catch (Throwable e) {
                  // Only pollTask or the hand-back dispatch can throw here, since task failures
                  // are caught above. The running-worker count is lowered under workerLock before
                  // the throwable is rethrown.
                  ParallelDispatcher dispatcher = (ParallelDispatcher)this.target;
                  synchronized (dispatcher.workerLock) {
                     ParallelDispatcher.runningWorkers.decrementAndGet(dispatcher);
                  }
                  throw e;
               }
            case 4: {
               String firstRecord = (String)this.value;
               // A non-empty first record is sent first, and a false result ends the task before
               // any stored records are read.
               if (!TextUtils.isEmpty(firstRecord) && !com.alipay.sdk.m.m.a.c.a((Context)this.target, firstRecord)) {
                  return;
               }

               // Uploads up to four stored records, stopping at the first empty or failed one.
               for (int attempt = 0; attempt < 4; attempt++) {
                  Context context = (Context)this.target;
                  String peeked;
                  // The peek holds the class monitor, so it does not overlap other code that locks
                  // the same class.
                  synchronized (com.alipay.sdk.m.m.a.b.class) {
                     com.alipay.sdk.m.y.g.b("RecordPref", "stat peek");
                     peeked = null;
                     if (context != null) {
                        com.alipay.sdk.m.m.a.b.a table = com.alipay.sdk.m.m.a.b.a(context);
                        if (!table.a.isEmpty()) {
                           try {
                              // Reads the value of the map's first entry without removing it; a
                              // failure is logged and leaves peeked null.
                              peeked = (String)((Map.Entry)table.a.entrySet().iterator().next()).getValue();
                           } catch (Throwable e) {
                              com.alipay.sdk.m.y.g.a(e);
                           }
                        }
                     }
                  }
                  // A null or empty peek, or a false result from c.a, ends the loop. Example: the
                  // third pass peeks nothing, so the loop stops after two sends.
                  if (TextUtils.isEmpty(peeked) || !com.alipay.sdk.m.m.a.c.a((Context)this.target, peeked)) {
                     break;
                  }
               }
               break;
            }
            case 5:
               ((androidx.core.app.a_2)this.value).d = this.target;
               break;
            case 6:
               ((Application)this.value).unregisterActivityLifecycleCallbacks((androidx.core.app.a_2)this.target);
               break;
            case 7:
               try {
                  Object token = this.target;
                  Object activityThread = this.value;
                  // Calls the three-argument stop method when it is present, and otherwise the
                  // two-argument method in e with the same token and false.
                  Method stopMethod = androidx.core.app.b_2.d;
                  if (stopMethod != null) {
                     stopMethod.invoke(activityThread, token, false, "AppCompat recreation");
                  } else {
                     androidx.core.app.b_2.e.invoke(activityThread, token, false);
                  }
               } catch (RuntimeException e) {
                  // Only a plain "Unable to stop" failure is passed on.
                  if (e.getClass() != RuntimeException.class) {
                     return;
                  }

                  // A plain RuntimeException whose message starts with "Unable to stop" is
                  // rethrown. Subclasses and other messages are dropped without logging, and other
                  // throwables are logged below.
                  if (e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                     return;
                  }

                  throw e;
               } catch (Throwable e) {
                  Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
               }
               break;
            case 8: {
               // The callback is read from value's field e; when it is null the loaded Typeface in
               // target is not delivered.
               fonts.FontCallback callback = (fonts.FontCallback)((androidx.compose.ui.scrollcapture.n_2)this.value).e;
               if (callback != null) {
                  callback.onFontLoaded((Typeface)this.target);
               }
               break;
            }
            case 9:
               ((Consumer)this.value).accept(this.target);
               break;
            case 10:
               ((Runnable)this.value).run();
               // Runs after the task in value and only if it returned normally, because an
               // exception skips this block and leaves through the outer catch.
               synchronized (ai.a((ai)this.target)) {
                  ai.b((ai)this.target);
                  break;
               }
            case 11:
               this.registerBuglyReceiver();
               break;
            case 12: {
               String tracePath = (String)this.value;
               ay anrHandler = ((a0_2)this.target).a;
               // Trace handling only happens when anrHandler.a(true) returns true.
               if (anrHandler.a(true)) {
                  try {
                     al.c("read trace first dump for create time!");
                     TraceFileHelper.a dumpInfo = TraceFileHelper.readFirstDumpInfo(tracePath, false);
                     long dumpTime;
                     // -1 stands for "no time found", both when no dump info was read and when its
                     // time field holds -1.
                     if (dumpInfo != null) {
                        dumpTime = dumpInfo.c;
                     } else {
                        dumpTime = -1L;
                     }

                     // anrHandler.a(dumpTime, tracePath) is only called when
                     // anrHandler.a(dumpTime) returns false, so whether it runs depends on that
                     // time.
                     if (dumpTime != -1L) {
                        if (!anrHandler.a(dumpTime)) {
                           anrHandler.a(dumpTime, tracePath);
                        }
                     } else {
                        al.d("trace dump fail could not get time!");
                        // With no time from the trace, the current wall-clock time is used
                        // instead, so the trace is still handled.
                        dumpTime = System.currentTimeMillis();
                        if (!anrHandler.a(dumpTime)) {
                           anrHandler.a(dumpTime, tracePath);
                        }
                     }
                  } catch (Throwable e) {
                     // The stack trace is printed only when al.a(e) returns false, but the error
                     // class is logged either way.
                     if (!al.a(e)) {
                        e.printStackTrace();
                     }

                     String errorClass = e.getClass().toString();
                     al.e("handle anr error %s", errorClass);
                  }
               }
               break;
            }
            case 13:
               // Passes the Context in value and the strategy in target to s.b.
               s.b((Context)this.value, (BuglyStrategy)this.target);
               break;
            case 14: {
               DownloadController controller = (DownloadController)this.target;
               Reference activityRef = controller.activityRef;
               // Nothing happens when the activity has been collected or is finishing, not even
               // the request registration below.
               if (activityRef.get() != null && !((Activity)activityRef.get()).isFinishing()) {
                  String url = (String)this.value;
                  ResourceRequest request = controller.buildRequest(url);
                  // The request is stored under its url before any prompt, so a later confirmation
                  // can look it up; the same url again replaces the earlier entry.
                  controller.pendingRequests.put(url, request);
                  // When canSkipPrompt returns true, the network check is skipped and the download
                  // starts at once.
                  if (!controller.canSkipPrompt(url)) {
                     NetworkInfo networkInfo = ((ConnectivityManager)controller.context.getSystemService("connectivity")).getActiveNetworkInfo();
                     // With no active network, or a network type other than 0, control goes
                     // straight to startDownload after this block.
                     if (networkInfo != null && networkInfo.getType() == 0) {
                        int subtype = networkInfo.getSubtype();
                        // On these mobile subtypes the user is asked before the download starts.
                        switch (subtype) {
                           case 1:
                           case 2:
                           case 3:
                           case 4:
                           case 5:
                           case 6:
                              break;
                           default:
                              switch (subtype) {
                                 case 12:
                                 case 13:
                                 case 14:
                                 case 15:
                                    break;
                                 default:
                                    controller.startDownload(url);
                                    return;
                              }
                        }

                        // Reached only for subtypes 1–6 and 12–15. For example, subtype 13 ends up
                        // here and waits for the user, while subtype 7 starts the download at
                        // once.
                        Activity activity = (Activity)activityRef.get();
                        if (activity != null && !activity.isFinishing()) {
                           web.DownloadPrompt prompt = (web.DownloadPrompt)controller.promptRef.get();
                           if (prompt != null) {
                              // The download waits for the prompt to call back with the
                              // DownloadAction. If there is no prompt, or the activity is
                              // finishing by now, nothing starts.
                              prompt.confirmDownload(url, new DownloadAction(0, url, controller));
                           }
                        }
                        return;
                     }
                  }

                  // Covers the skipped prompt, no active network, and a network type other than 0.
                  controller.startDownload(url);
               }
               break;
            }
            case 15:
               ((web.WebViewHolder)this.target).webView.loadUrl((String)this.value);
               break;
            case 16: {
               UrlHandler handler = (UrlHandler)this.target;
               String url = (String)this.value;
               handler.handle(url);
               break;
            }
            case 17:
               ((kotlinx.coroutines.CancellableContinuationImpl)this.target).resumeUndispatched((kotlinx.coroutines.CoroutineDispatcher)this.value, kotlin.Unit.INSTANCE);
               break;
            case 18: {
               ConditionVariable condition = (ConditionVariable)this.target;

               try {
                  ((Runnable)this.value).run();
               } finally {
                  // Opened in finally, so waiters on the condition are released even if the task
                  // throws.
                  condition.open();
               }
               break;
            }
            case 19:
               ((com.tencent.tmsbeacon.a.a.b_2)this.target).b((com.tencent.tmsbeacon.a.a.c_2)this.value);
               break;
            case 20:
               // The task in value runs only while both the monitor and the file lock are held.
               this.runWithFileLock();
               break;
            case 21: {
               // The script comes from target and the WebView from value; the result goes to a new
               // JsResultCallback built with 1.
               JsResultCallback callback = new JsResultCallback(1);
               ((WebView)this.value).evaluateJavascript((String)this.target, callback);
               break;
            }
            default: {
               // Reached for any id without a case. Both casts must succeed, and the value object
               // is itself the callback being unregistered.
               network.NetworkWatcher watcher = (network.NetworkWatcher)this.target;
               network.NetworkWatcher callback = (network.NetworkWatcher)this.value;
               watcher.connectivityManager.unregisterNetworkCallback(callback);
            }
         }
      } catch (Throwable e) {
         // Any throwable, checked ones included, leaves run() unchanged, because Runnable.run
         // cannot declare checked exceptions.
         throw sneakyThrow(e);
      }
   }

   /**
    * T is inferred as RuntimeException at each call, so the compiler accepts a checked throwable.
    * The method never returns; its return type lets callers write throw sneakyThrow(e).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
