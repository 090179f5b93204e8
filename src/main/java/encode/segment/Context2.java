/*
 * Packs many unrelated behaviours into one class. Every constructor sets kind, and kind decides
 * what the untyped fields first, second and third hold and which methods apply. Kind 0 turns a
 * backward-linked ModeSegment chain into an ordered Chunk list, totals its bits and settles on a
 * version. Other kinds fetch a configuration file, send a presence update, bind or remove
 * view-model LiveData observers, run queued eager-instance entries, forward deframer calls through
 * a task queue, post state-machine events to a PerfTracker, or find and call a public method by
 * reflection. Methods cast the fields to the types their own kind stores, so calling one on an
 * instance of another kind can fail at a cast.
 */
package encode.segment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import jalvedor.JalveDorDialog;
import jalvedor.PendingWagerBridge;
import app.betting.SbkIMViewModel;

import app.transport.g4_2;
import app.transport.g_2;
import app.transport.j_2;
import app.transport.l5_2;
import app.transport.p0_2;
import app.transport.s3_2;
import app.transport.u1_2;
import app.transport.u3_2;

import playback.q_2;

import callbacks.PendingWagerCallback;

import app.chat.dialog.ConversationSession;
import app.chat.dialog.DialogManager;

import commands.Command;

import app.util.Resource;
import app.util.UiHelper;

import http2.k_2;

import converters.l_2;
import converters.z_2;

import http.HttpRequest;
import http.PlainRequest;

import infra.Labeled;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.lobby.events.LifecycleListener;

import logging.Logger;

import messages.PresenceUpdate;

import app.messaging.ActionTask;

import com.evdedex.infra.statemachine.BaseStateMachine;

import com.evdedex.infra.statemachine.interfaces.IEvent;

import com.evdedex.infra.statemachine.interfaces.IStateMachineExecutor;

import app.model2.DialogState;

import app.net.RequestDispatcher;

import kotlin.collections.CollectionsKt;

import app.koin.LiveDataObserver;

import app.util2.PerfTracker;

import presence.PresenceStatus;

import app.socket.SocketManager;

import app.velderio.events.BetPlacementCallback;

import zo.i1_2;
import zo.k1_2;
import zo.l1_2;
import zo.q0_2;
import zo.t1_2;

public final class Context2 implements Command, Labeled, p0_2, er.e_2, IStateMachineExecutor {
  // Selects which of the merged behaviours this instance provides
  public int kind;
  /**
   * The three fields change type with kind. For example, kind 0 keeps the Chunk list in first, the
   * chosen version in second and the input in third.
   */
  public Object first;
  public Object second;
  public Object third;

  /**
   * The switch works on status - 1. Status 0 throws NullPointerException, status 2 observes the
   * LiveData through the LifecycleListener in third and shows the resource message, status 4 only
   * observes, and any other status is ignored.
   */
  public static final void onResource(Context2 owner, int status, LiveData liveData, Resource resource) {
    if (status == 0) {
      throw new NullPointerException();
    }
    switch (status - 1) {
      case 1:
        ((LifecycleListener) owner.third).observeLifecycle(liveData);
        UiHelper.INSTANCE.showError(String.valueOf(resource.message));
        return;
      case 3:
        LifecycleListener listener = (LifecycleListener) owner.third;
        Integer errorCode = resource.sbkErrorCode;
        listener.observeLifecycle(liveData);
        return;
      default:
        return;
    }
  }

  /**
   * Only kind and second are set here. Kind 8 also gets an immutable empty list in first, so first
   * is not null and adding to it throws UnsupportedOperationException.
   */
  public Context2(int kind) {
    this.kind = kind;
    if (kind != 8) {
      this.second = zo.c_2.b;
    } else {
      this.first = Collections.emptyList();
      this.second = zo.c_2.b;
    }
  }

  /**
   * Kind 9: stores size in the deframer's b field and notifies nothing else.
   */
  @Override
  public final void c(int size) {
    ((u3_2) this.third).b = size;
  }

  /**
   * The deframer's q flag is already set when the closing task is handed to first's a.
   */
  @Override
  public final void close() {
    u3_2 deframer = (u3_2) this.third;
    deframer.q = true;
    ((s3_2) this.first).a(new q_2(this, new g_2(this, 1), 0));
  }

  /**
   * Kind 5: uses the LifecycleOwner in second. Each BetPlacementCallback gets the bridge, this
   * instance and its own LiveData, with index 0 for leagues and 1 for markets. A second call adds
   * new observer objects rather than replacing the first ones.
   */
  public final void bindJalveDor(JalveDorDialog bridge) {
    MutableLiveData leagues = ((SbkIMViewModel) this.first).getLeaguesLiveData();
    leagues.observe(
        (LifecycleOwner) this.second,
        new BetPlacementCallback(bridge, this, leagues, 0)::invoke
    );
    MutableLiveData markets = ((SbkIMViewModel) this.first).getMarketsLiveData();
    markets.observe((LifecycleOwner) this.second, new BetPlacementCallback(bridge, this, markets, 1)::invoke);
  }

  /**
   * Kind 2 fetches the configuration file from the host in second. Every other kind takes the
   * default branch, which casts first to DialogManager and so only fits the kind 4 layout.
   */
  @Override
  public final void execute() {
    switch (this.kind) {
      case 2: {
        String url = String.format("https://%s/mobile/configuration/androidConfig.json", (String) this.second);
        HttpRequest request = new PlainRequest(url);
        // A 30000 ms timeout gives 30 seconds. The params in first travel as request items, and
        // the response goes to a fresh r0_2 built with 4 and this.
        request.timeout = 30000;
        request.items = (List) this.first;
        request.listener = new androidx.fragment.app.r0_2(4, this);
        RequestDispatcher.dispatch(request);
        return;
      }
      default: {
        DialogManager dm = (DialogManager) this.first;
        ConversationSession active = dm.getActiveDialog();
        // A presence update is sent only for an active dialog in state OPEN; with no active
        // dialog, or any other state, the call does nothing.
        if (active != null && active.state == DialogState.OPEN) {
          SocketManager.getInstance().send(
              new PresenceUpdate((String) this.third, active.dialogId, active.conversationId, (PresenceStatus) this.second)
          );
        }
        return;
      }
    }
  }

  /**
   * Kind 14: runs every entry in the set in third through b, all sharing one kind-13 context built
   * from the Koin in first and koin.a.d, then empties the set. The clear also runs when the set
   * was already empty. Because the entries are removed after the loop, a later call does nothing
   * unless new entries were added.
   */
  public final void createEagerInstances() {
    HashSet instances = (HashSet) this.third;
    if (!instances.isEmpty()) {
      if (((org.koin.core.Koin) this.first).c.h(1)) {
        ((org.koin.core.Koin) this.first).c.d("Creating eager instances ...");
      }
      org.koin.core.Koin koin = (org.koin.core.Koin) this.first;
      Context2 context = new Context2(koin, koin.a.d);
      Iterator iterator = instances.iterator();
      while (iterator.hasNext()) {
        ((vq.c_2) iterator.next()).b(context);
      }
    }
    ((HashSet) this.third).clear();
  }

  /**
   * Kind 0: every chunk pays a 4-bit header plus mode.a(version) bits, then a payload chosen by
   * the mode's ordinal. Ordinals without a case add no payload and cost only the header.
   */
  public final int totalBits(xd.c_2 version) {
    int total = 0;
    for (Chunk chunk : (List<Chunk>) this.first) {
      int bits = 4 + chunk.mode.a(version);
      switch (chunk.mode.ordinal()) {
        case 1: {
          // Three characters pack into 10 bits, and a remainder of one or two into 4 or 7 bits.
          // Example: length 7 gives 2 groups and remainder 1, so 20 + 4 = 24 bits.
          int groups = chunk.length / 3;
          int rem = 0;
          int extra = chunk.length % 3;
          if (extra == 1) {
            rem = 4;
          } else if (extra == 2) {
            rem = 7;
          }
          bits += groups * 10 + rem;
          break;
        }

        case 2: {
          // Pairs take 11 bits and an odd last character takes 6. Example: length 5 gives 2 * 11 +
          // 6 = 28 bits.
          int pairs = chunk.length / 2;
          int leftover = chunk.length % 2 == 1 ? 6 : 0;
          bits += pairs * 11 + leftover;
          break;
        }

        case 4:
          // This counts encoded bytes rather than characters, so the chunk's charset affects the
          // cost.
          bits += 8 * chunk.characterCount();
          break;

        case 5:
          // A fixed 8 bits, whatever the chunk length.
          bits += 8;
          break;

        case 6:
          // 13 bits per character.
          bits += 13 * chunk.length;
          break;

        default:
          break;
      }
      total += bits;
    }
    return total;
  }

  /**
   * Looks the method up with findMethod and does nothing when there is no match. An
   * IllegalAccessException is swallowed. A RuntimeException thrown by the method is rethrown as
   * is, and any other thrown cause is wrapped in an AssertionError.
   */
  public final void invokeOptional(Object[] args, Object target) {
    try {
      Method method = findMethod(target.getClass());
      if (method != null) {
        try {
          method.invoke(target, args);
        } catch (IllegalAccessException ignored) {
        }
      }
    } catch (InvocationTargetException e) {
      Throwable targetException = e.getTargetException();
      if (targetException instanceof RuntimeException) {
        throw (RuntimeException) targetException;
      }
      AssertionError error = new AssertionError("Unexpected exception");
      error.initCause(targetException);
      throw error;
    }
  }

  /**
   * Kind 5: registers one observer on the pending wager LiveData through f, with a
   * PendingWagerCallback built from this, 1 and the bridge, wrapped in a LiveDataObserver.
   */
  public final void bindPendingWager(PendingWagerBridge bridge) {
    LiveData pending = ((SbkIMViewModel) this.first).pendingWagerLiveData;
    LifecycleOwner owner = (LifecycleOwner) this.second;
    PendingWagerCallback callback = new PendingWagerCallback(this, 1, bridge);
    pending.f(owner, new LiveDataObserver(1, callback));
  }

  /**
   * Kind 0 joins its chunks' own strings with commas, e.g. "A,B" for two chunks, and prev only
   * serves to skip the comma before the first. Other kinds fall back to Object's class-and-hash
   * text.
   */
  @Override
  public final String toString() {
    if (this.kind == 0) {
      StringBuilder sb = new StringBuilder();
      Chunk prev = null;
      for (Chunk current : (List<Chunk>) this.first) {
        if (prev != null) {
          sb.append(",");
        }
        sb.append(current.toString());
        prev = current;
      }
      return sb.toString();
    } else {
      return super.toString();
    }
  }

  /**
   * Kind 5: goes over seven LiveData of the view model, including the three that bindJalveDor and
   * bindPendingWager observe. It calls k with the owner in second for each one whose e() is true.
   */
  public final void removeObservers() {
    SbkIMViewModel viewModel = (SbkIMViewModel) this.first;
    LiveData[] liveData = new LiveData[] {
        viewModel.pendingWagerLiveData, viewModel.getSelectionsLiveData(), viewModel.getEventsLiveData(),
        viewModel.getLeaguesLiveData(), viewModel.getOddsLiveData(), viewModel.getMarketsLiveData(),
        viewModel.getStatusLiveData()};
    for (LiveData event : (List<LiveData>) CollectionsKt.listOf(liveData)) {
      LifecycleOwner owner = (LifecycleOwner) this.second;
      if (event.e()) {
        event.k(owner);
      }
    }
  }

  /**
   * Kind 5 layout: the view model in first, the lifecycle owner in second, and the listener that
   * onResource reads in third.
   */
  public Context2(SbkIMViewModel viewModel, LifecycleOwner owner, LifecycleListener errorBridge) {
    this.kind = 5;
    this.first = viewModel;
    this.second = owner;
    this.third = errorBridge;
  }

  public Context2(bp.t_2 var1, i1_2 var2, zo.d_2 var3) {
    this.kind = 10;
    this.third = var1;
    this.first = var2;
    this.second = var3;
  }

  /**
   * Kind 9: wraps listener in an l5_2 kept in first and builds a j_2 from it and executor, kept in
   * second. That same j_2 is installed as the deframer's a before the deframer is stored in third,
   * so the deframer and this instance share one j_2.
   */
  public Context2(k_2 listener, k_2 executor, u3_2 deframer) {
    this.kind = 9;
    l5_2 storedListener = new l5_2(listener);
    this.first = storedListener;
    j_2 appListener = new j_2(storedListener, executor);
    this.second = appListener;
    deframer.a = appListener;
    this.third = deframer;
  }

  /**
   * The caller chooses kind here, and the argument order puts var1 in third and var2 in first.
   */
  public Context2(Object var1, Object var2, int var3, Object var4) {
    this.kind = var3;
    this.third = var1;
    this.first = var2;
    this.second = var4;
  }

  /**
   * Kind 2 layout for execute: host in second, request params in first. The r0_2 in third is not
   * read by execute, which builds its own listener.
   */
  public Context2(String host, List params, androidx.fragment.app.r0_2 listener) {
    this.kind = 2;
    this.second = host;
    this.first = params;
    this.third = listener;
  }

  /**
   * When var1 is a Class, this is the layout findMethod reads: required return class in first,
   * method name in second, parameter classes in third.
   */
  public Context2(GenericDeclaration var1, Object var2, Object var3, int var4) {
    this.kind = var4;
    this.first = var1;
    this.second = var2;
    this.third = var3;
  }

  /**
   * Kind 0: walks the chain from its last segment back through previous, merging consecutive
   * segments of one mode and charset into a Chunk. Each chunk is inserted at index 0, so the list
   * ends up in forward order. Example: chain C(mode Y, 1) -> B(X, 3) -> A(X, 2) yields [X from A's
   * start with length 5, Y from C's start with length 1].
   */
  public Context2(n3.c_2 input, xd.c_2 version, ModeSegment segment) {
    this.kind = 0;
    this.third = input;
    this.first = new ArrayList<Chunk>();
    boolean usesBinary = false;
    int binaryChunkLength = 0;
    while (segment != null) {
      binaryChunkLength += segment.length;
      xd.b_2 currentMode = segment.mode;
      // A charset change is detected as in ModeSegment: a first byte segment with a non-zero
      // charset index, or any segment whose index differs from its predecessor's. Such a change
      // also sets usesBinary.
      boolean encodingChanged = (currentMode == xd.b_2.BYTE && segment.previous == null && segment.charsetIndex != 0) ||
          (segment.previous != null && segment.charsetIndex != segment.previous.charsetIndex);
      if (encodingChanged) {
        usesBinary = true;
      }
      // A chunk closes at the first segment of a run, so it takes that segment's start and the
      // length summed since the last emitted chunk.
      if (segment.previous == null || segment.previous.mode != currentMode || encodingChanged) {
        ((List<Chunk>) this.first).add(0, new Chunk(this, currentMode, segment.start, segment.charsetIndex, binaryChunkLength));
        binaryChunkLength = 0;
      }
      // Inserting the ECI marker at index 0 after the data chunk places it just in front of that
      // chunk. The marker carries the new charset index and length 0.
      if (encodingChanged) {
        ((List<Chunk>) this.first).add(0, new Chunk(this, xd.b_2.ECI, segment.start, segment.charsetIndex, 0));
      }
      segment = segment.previous;
    }
    // An ECI chunk with index 0 is prepended if any charset change was seen and the list does not
    // already start with ECI. After that, FNC1_FIRST_POSITION goes right after a leading ECI, or
    // at the front. Reading get(0) needs at least one segment.
    if (input.b) {
      Chunk firstChunk = ((List<Chunk>) this.first).get(0);
      if (firstChunk != null && firstChunk.mode != xd.b_2.ECI && usesBinary) {
        ((List<Chunk>) this.first).add(0, new Chunk(this, xd.b_2.ECI, 0, 0, 0));
      }
      Chunk[] firstChunkHolder = new Chunk[1];
      firstChunkHolder[0] = ((List<Chunk>) this.first).get(0);
      ((List<Chunk>) this.first).add(firstChunkHolder[0].mode == xd.b_2.ECI ? 1 : 0,
          new Chunk(this, xd.b_2.FNC1_FIRST_POSITION, 0, 0, 0));
    }

    // The value r.h_2.c gives for the version's size class (1 for 1-9, 2 for 10-26, 3 otherwise)
    // picks the search range: 0 bounds it to 1-9, 1 to 10-26, and anything else to 27-40.
    int versionNumber = version.a;
    int capacityBits = r.h_2.c(versionNumber <= 9 ? 1 : versionNumber <= 26 ? 2 : 3);
    int minWorkingVersion;
    int maxSupportedVersion;
    switch (capacityBits) {
      case 0:
        minWorkingVersion = 1;
        maxSupportedVersion = 9;
        break;
      case 1:
        minWorkingVersion = 10;
        maxSupportedVersion = 26;
        break;
      default:
        minWorkingVersion = 27;
        maxSupportedVersion = 40;
    }

    // Pick the smallest version of the same size class that still fits the data
    int dataBits = this.totalBits(version);
    // dataBits comes from the starting version and is reused for every candidate. The first loop
    // climbs until b_2.c accepts a version or the range top is reached. The second loop then
    // descends while the next smaller version is still accepted, never below the range minimum.
    // Example: start 5 in 1-9, accepted from 3 upward: the first loop stays at 5 and the second
    // stops at 3.
    int chosenVersion = versionNumber;
    while (chosenVersion < maxSupportedVersion &&
        !b_2.c(dataBits, xd.c_2.b(chosenVersion), (xd.a_2) input.e)) {
      chosenVersion++;
    }
    while (chosenVersion > minWorkingVersion &&
        b_2.c(dataBits, xd.c_2.b(chosenVersion - 1), (xd.a_2) input.e)) {
      chosenVersion--;
    }
    this.second = xd.c_2.b(chosenVersion);
  }

  /**
   * Kind 14: Koin in first, a ConcurrentHashMap in second, and in third the set that
   * createEagerInstances drains.
   */
  public Context2(org.koin.core.Koin koin) {
    this.kind = 14;
    this.first = koin;
    this.second = new ConcurrentHashMap<>();
    this.third = new HashSet<>();
  }

  /**
   * Kind 13 with a null third; createEagerInstances builds its shared context this way.
   */
  public Context2(org.koin.core.Koin var1, br.b_2 var2) {
    this(var1, var2, (yq.a_2) null);
  }

  public Context2(org.koin.core.Koin var1, br.b_2 var2, yq.a_2 var3) {
    this.kind = 13;
    this.first = var1;
    this.second = var2;
    this.third = var3;
  }

  /**
   * Kind 4 layout for execute's default branch: DialogManager in first, status in second, and in
   * third the string sent as the update's first argument.
   */
  public Context2(DialogManager var1, String var2, PresenceStatus var3) {
    this.kind = 4;
    this.first = var1;
    this.third = var2;
    this.second = var3;
  }

  /**
   * Kind 3: tag in first, state machine in second, and in third a new PerfTracker built from the
   * tag, which post, schedule, cancel and shutdown use.
   */
  public Context2(BaseStateMachine var1, String var2) {
    this.kind = 3;
    this.first = var2;
    this.second = var1;
    this.third = new PerfTracker(var2);
  }

  public Context2(t1_2 var1, Object var2) {
    this(var1, var2, 0);
  }

  /**
   * var3 is accepted but not stored, and third is set to null.
   */
  public Context2(t1_2 var1, Object var2, int var3) {
    this.kind = 6;
    j5.g_2.m(var1, "status");
    this.first = var1;
    this.second = var2;
    this.third = null;
  }

  /**
   * Walks up past non-public classes, because a Method reached through a non-public class can fail
   * with IllegalAccessException when invoked from elsewhere. Returns null for a null class, when
   * the chain runs out, or when no public method with this name and these parameter types exists.
   */
  public static Method findPublicMethod(final Class someClass, final String methodName, final Class<?>[] parameterTypes) {
    if (someClass == null) {
      return null;
    }

    // Check if the class is public; if not, try its superclass.
    if ((someClass.getModifiers() & Modifier.PUBLIC) == 0) {
      return findPublicMethod(someClass.getSuperclass(), methodName, parameterTypes);
    }

    try {
      final Method method = someClass.getMethod(methodName, parameterTypes);
      return (method.getModifiers() & Modifier.PUBLIC) != 0
          ? method
          : null;
    } catch (final NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Kind 9: hands first's a a task that carries count, just as close and q hand it their own
   * tasks.
   */
  @Override
  public final void a(int count) {
    ((s3_2) this.first).a(new q_2(this, new g2.q_2(this, count, 5), 0));
  }

  @Override
  public final Type b() {
    return (Type) this.first;
  }

  /**
   * Kind 9: hands first's a the data wrapped in a u1_2 task, together with a bp.f_2 built from the
   * same data.
   */
  @Override
  public final void f(g4_2 data) {
    ((s3_2) this.first).a(new bp.h_2(this, new u1_2(this, 1, data), new bp.f_2(data)));
  }

  public final q0_2 buildAddresses() {
    // Uses first as the list and second as the zo.c_2. An instance from the int constructor with
    // kind 8 gives an empty list, zo.c_2.b and a null third.
    return new q0_2((List) this.first, (zo.c_2) this.second, this.third);
  }

  @Override
  public final void h(zo.m_2 decompressor) {
    ((u3_2) this.third).h(decompressor);
  }

  @Override
  public final Object i(z_2 call) {
    Executor ex = (Executor) this.second;
    // With no Executor in second, the same call object is returned unwrapped.
    return ex != null ? new l_2(ex, call) : call;
  }

  public final l1_2 buildResult() {
    // Same fields as buildAddresses, but third is cast to k1_2.
    return new l1_2((List) this.first, (zo.c_2) this.second, (k1_2) this.third);
  }

  /**
   * Returns a method only when second names one, findPublicMethod finds it with the parameter
   * classes in third, and its return type is assignable to the class in first. A null first
   * accepts any return type. Example: first String.class rejects a method returning Object, while
   * Object.class accepts it.
   */
  public final Method findMethod(Class targetClass) {
    String methodName = (String) this.second;
    if (methodName != null) {
      Method method = findPublicMethod(targetClass, methodName, (Class[]) this.third);
      if (method == null) {
        return method;
      }
      Class returnType = (Class) this.first;
      if (returnType == null || returnType.isAssignableFrom(method.getReturnType())) {
        return method;
      }
    }
    return null;
  }

  /**
   * Unlike invokeOptional, a missing method raises an AssertionError naming the method and object,
   * and IllegalAccessException is wrapped the same way. An exception thrown by the method itself
   * stays inside InvocationTargetException for the caller.
   */
  public final Object invokeMethod(Object[] send, Object absObj) throws InvocationTargetException {
    Method method = findMethod(absObj.getClass());
    if (method == null) {
      throw new AssertionError("Method " + (String) this.second + " not supported for object " + absObj);
    }
    try {
      return method.invoke(absObj, send);
    } catch (IllegalAccessException e) {
      AssertionError illegalAccess = new AssertionError("Unexpectedly could not call: " + method);
      illegalAccess.initCause(e);
      throw illegalAccess;
    }
  }

  /**
   * Kind 9: hands first's a the g_2 task built with 0; close uses 1, after setting the deframer
   * flag.
   */
  @Override
  public final void q() {
    ((s3_2) this.first).a(new q_2(this, new g_2(this, 0), 0));
  }

  /**
   * Same lookup and errors as invokeMethod, but an InvocationTargetException is unwrapped. A
   * RuntimeException cause is rethrown directly, and any other cause, whether a checked exception
   * or an Error, becomes an AssertionError.
   */
  public final Object invokeUnchecked(Object[] args, Object target) {
    try {
      return invokeMethod(args, target);
    } catch (InvocationTargetException e) {
      Throwable targetException = e.getTargetException();
      if (targetException instanceof RuntimeException) {
        throw (RuntimeException) targetException;
      }
      AssertionError error = new AssertionError("Unexpected exception");
      error.initCause(targetException);
      throw error;
    }
  }

  // Kind 3 runs a state machine's events on its dispatch queue (first: tag, second: machine, third: queue).
  @Override
  public void post(IEvent event) {
    // An event posted after the queue has died is dropped; only the log line from
    // isDispatchQueueDead records it.
    if (!isDispatchQueueDead()) {
      ((PerfTracker) this.third).post(new ActionTask(this, event));
    }
  }

  /**
   * Returns the posted task for later use with cancel, or null when the queue is dead and nothing
   * was scheduled.
   */
  @Override
  public Runnable schedule(IEvent event, long delayMillis) {
    ActionTask task = null;
    if (!isDispatchQueueDead()) {
      task = new ActionTask(this, event);
      ((PerfTracker) this.third).postDelayed(task, delayMillis);
    }
    return task;
  }

  @Override
  public void cancel(Runnable delayedRunnable) {
    ((PerfTracker) this.third).removeCallbacks(delayedRunnable);
  }

  @Override
  public void shutdown() {
    ((PerfTracker) this.third).quit();
  }

  @Override
  public boolean isInitialized() {
    // On a dead queue every call also writes the log line.
    return !isDispatchQueueDead();
  }

  public final boolean isDispatchQueueDead() {
    // Liveness is checked on every call rather than cached, so the log repeats for each call once
    // the queue has stopped.
    if (!((PerfTracker) this.third).isAlive()) {
      Logger.log((String) this.first, "State Machine DispatchQueue is dead.");
      return true;
    } else {
      return false;
    }
  }
}
