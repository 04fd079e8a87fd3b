/*
 * Bundles several unrelated callback and factory roles into one class: the int kind picks the role
 * and the single target field holds the state that role works on. Constructors fix both, and each
 * interface method casts target to the type it expects, so calling a method on an instance built
 * for another kind fails with a ClassCastException. Most methods pass data straight through: they
 * write a parcel and send a one-way binder call, forward to a handler, or build an object from a
 * setup holder. balance is the one stateful path; it keeps a stack of pieces ordered by the sorted
 * length table g_2.u.
 */
package app.util

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.U_2
import androidx.lifecycle.X_2

import com.bumptech.glide.f_2
import com.bumptech.glide.load.engine.a_2
import com.bumptech.glide.load.engine.b_2
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.location.LocationResult
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.Stack

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.g_2

import retrofit2.HttpException

import tj.teztar.partner.data.models.network.ApiError
import tj.teztar.partner.data.models.network.Status
import tj.teztar.partner.data.repositories.ApiException
import tj.teztar.partner.data.repositories.ConnectionTimeoutException
import tj.teztar.partner.data.repositories.SessionException
import tj.teztar.partner.data.repositories.UnknownException

import buffer.TextBuffer
import callback.LocationRequestHolder
import construct.InstanceAllocator
import construct.ObjectConstructor
import contextstore.ContextStore
import diskcache.CacheProvider
import engine.EngineSetup
import executor.TaskExecutor
import factory.InstanceFactory
import geo.LocationClient
import http.DataHolder
import http.ResponseBody
import insets.InsetsListener
import insets.ViewInsets
import jobs.JobSetup
import json.BufferJsonReader
import json.BufferJsonWriter
import json.JsonCodecRegistry
import json.LenientJsonCodec
import jsonutil.Annotations
import layoutparams.ChildLayoutParams
import loader.DefaultLoader
import loader.Loader
import loader.LoaderConfig
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.SizedCache
import net.CompletionTask
import net.HandlerExecutor
import observe.StateListener
import observe.StateSource
import reflection.ReflectionHelper
import remote.ListenerNotifier
import remote.ListenerReference
import remote.RemoteCall
import request.DeliveryRunnable
import request.Request
import request.Response
import resource.Resource
import state.DeferredState
import tasks.CancelListener
import tasks.TaskSource
import telemetry.TelemetryClient
import telemetry.TelemetryService
import viewmodel.ViewModelExtras
import work.EngineJobFactory

class ApiResponseHandler : RemoteCall, ObjectConstructor, CancelListener, ListenerNotifier, InstanceFactory,
    InsetsListener, LoaderFactory {

    // Selects which of the implemented behaviours this instance provides.
    @JvmField
    val kind: Int

    /**
     * Per-kind state; its runtime type must match the cast in whichever method is called.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun build(registry: LoaderRegistry): Loader {
        // target must be a LoaderConfig, as the kind 28 constructor sets up.
        return DefaultLoader(target as LoaderConfig, 1)
    }

    // Merges the given string into the stack of balanced rope pieces.
    @Suppress("UNCHECKED_CAST")
    fun balance(string: ByteString) {
        if (string.o()) {
            val size = string.size()
            val minLengths = g_2.u
            // The table must be sorted for binarySearch to be valid.
            var depth = Arrays.binarySearch(minLengths, size)
            // A miss returns minus the insertion point minus one; the two steps turn it into
            // insertion point minus one, the last entry not above size. For a table {1,2,3,5,8}
            // and size 4 the search returns -4, depth becomes -3 and then 2, and table[2]=3 ≤ 4 <
            // table[3]=5.
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // A stack top shorter than the next entry up must be joined before this string can be
            // pushed, or shorter pieces would sit under longer ones.
            val nextMin = minLengths[depth + 1]
            val stack = target as Stack<ByteString>
            if (!stack.isEmpty() && stack.peek().size() < nextMin) {
                val depthMin = minLengths[depth]
                var merged: ByteString = stack.pop()
                // Shorter pieces are folded in with the popped one on the left, which keeps the
                // original byte order.
                while (!stack.isEmpty() && stack.peek().size() < depthMin) {
                    val left = stack.pop()
                    merged = g_2(left, merged)
                }
                var rope = g_2(merged, string)
                // The joined result keeps absorbing tops shorter than the table entry above its
                // own depth, and stops at the first top that is at least that long.
                while (!stack.isEmpty()) {
                    val lengths = g_2.u
                    var ropeDepth = Arrays.binarySearch(lengths, rope.o)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val limit = lengths[ropeDepth]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val left = stack.pop()
                    rope = g_2(left, rope)
                }
                stack.push(rope)
                return
            }
            // The stack is empty or its top is long enough, so the string goes on as it is.
            stack.push(string)
            return
        }
        // When o() is false the string must be a g_2. Its p and q halves are balanced in that
        // order, so their order is kept.
        if (string !is g_2) {
            val type = string.javaClass.toString()
            throw IllegalArgumentException("Has a new type of ByteString been created? Found $type")
        }
        balance(string.p)
        balance(string.q)
    }

    override fun accept(o1: Any?, o2: Any?) {
        val client = o1 as TelemetryClient
        val task = o2 as TaskSource
        val service = client.q() as TelemetryService
        // Layout: the interface token, then a 0/1 presence flag, then the data only when present.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        val data = target as TelemetryData?
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel and the call returns
            // without waiting for the remote side.
            service.remote.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws.
            parcel.recycle()
        }
        // Runs only after transact returns, so a thrown exception leaves the task incomplete.
        task.setResult(null)
    }

    override fun onApplyInsets(view: View, insets: ViewInsets): ViewInsets {
        val layout = target as CoordinatorLayout
        var result = insets
        // Nothing changes and no layout is requested unless the insets differ from the stored
        // ones.
        if (!Objects.equals(layout.A, insets)) {
            layout.A = insets
            val topInset = insets.topInset()
            val hasInset = topInset > 0
            layout.B = hasInset
            // With no top inset and no background the layout skips its own drawing.
            layout.setWillNotDraw(!hasInset && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    val behavior = (child.layoutParams as ChildLayoutParams).behavior
                    if (child.fitsSystemWindows && behavior != null) {
                        // The behavior takes the insets first; once they are consumed, later
                        // children get none.
                        result = behavior.onApplyWindowInsets(layout, child, result)
                        if (result.impl.isConsumed()) break
                    }
                }
            }
            // Runs for every change, even when the insets were already consumed and no behavior
            // was asked.
            layout.requestLayout()
        }
        return result
    }

    override fun create(): Any {
        // Kind 17 builds an a_2. Every other kind reads target as a JobSetup.
        when (kind) {
            17 -> {
                val setup = target as EngineSetup
                val cache = setup.cache as CacheProvider
                val holder = setup.holder as DataHolder
                return a_2(cache, holder)
            }
            else -> {
                val setup = target as JobSetup
                val firstExecutor = setup.firstExecutor as TaskExecutor
                val firstCallback = setup.firstCallback as b_2
                val secondCallback = setup.secondCallback as b_2
                val secondExecutor = setup.secondExecutor as TaskExecutor
                val thirdExecutor = setup.thirdExecutor as TaskExecutor
                val fourthExecutor = setup.fourthExecutor as TaskExecutor
                val holder = setup.holder as DataHolder
                // Executors are passed first to fourth, then both callbacks, then the holder,
                // whatever order they are read in.
                return EngineJobFactory(
                    firstExecutor,
                    secondExecutor,
                    thirdExecutor,
                    fourthExecutor,
                    firstCallback,
                    secondCallback,
                    holder
                )
            }
        }
    }

    fun onValueReady(value: DataHolder) {
        val state = target as DeferredState
        // The value is stored before any listener runs, so each listener can read it.
        state.value = value
        val iterator = state.listeners.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as StateListener).onReady()
        }
        // Clearing after the loop means each registered listener is told only once, and later
        // registrations are not replayed.
        state.listeners.clear()
        state.pending = null
    }

    fun postResponse(request: Request, response: Response, task: CompletionTask?) {
        // The request is marked before it is posted, so its state is already set when the runnable
        // runs on the handler's thread.
        request.markDelivered()
        request.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(request, response, task))
    }

    override fun onCanceled() {
        val callback = target as RemoteCallback
        // Only a RemoteException is swallowed; a target of the wrong type still throws.
        try {
            val proxy = callback as RemoteCallbackProxy
            val parcel = proxy.obtainParcel()
            try {
                // Code 2, sent one-way with no reply.
                proxy.remote.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
        }
    }

    override fun construct(): Any? {
        when (kind) {
            10 -> {
                val type = target as Class<*>
                try {
                    // Kind 10 allocates through InstanceAllocator without running a constructor.
                    // Any failure is rethrown with a hint about how to register a creator.
                    return InstanceAllocator.INSTANCE.allocate(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The cause is unwrapped, so the constructor's own exception is reported
                    // rather than the reflective wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    override fun notifyListener(holder: LocationRequestHolder) {
        when (kind) {
            15 -> {
                // Kind 15 completes the task with the last location in the result's list, or null
                // when the list is empty.
                val locations = (target as LocationResult).n
                var size = locations.size
                val location: Location?
                if (size == 0) {
                    location = null
                } else {
                    size--
                    location = locations[size] as Location
                }
                (holder.task as TaskSource).trySetResult(location)
                try {
                    val client = holder.client as LocationClient
                    if (TextUtils.isEmpty("GetCurrentLocation")) {
                        throw IllegalArgumentException("Listener type must not be empty")
                    }
                    // The updates are removed after the task is completed. A RemoteException here
                    // is ignored, so the result still stands.
                    client.removeUpdates(ListenerReference(holder), false, TaskSource())
                } catch (e: RemoteException) {
                }
            }
            else -> {
                ((target as com.google.android.gms.internal.location.b_2).b.p_2 as TaskSource).trySetResult(null)
            }
        }
    }

    constructor(source: StateSource) {
        kind = 24
        // The check runs before assignment, so target is never set to null this way.
        Checks.requireNonNull(source)
        target = source
    }

    constructor(glide: f_2) {
        kind = 12
        // A HashMap copy is made, so later changes to glide.a do not show through this read-only
        // view.
        target = Collections.unmodifiableMap(HashMap(glide.a))
    }

    constructor(context: Context) {
        kind = 21
        val store = ContextStore(context, 4, false)
        target = store
    }

    constructor(handler: Handler) {
        kind = 4
        target = HandlerExecutor(handler, 1)
    }

    constructor(store: X_2, factory: U_2, defaultCreationExtras: ViewModelExtras) {
        kind = 8
        val holder = DataHolder(store, factory, defaultCreationExtras)
        target = holder
    }

    /**
     * Kind 20 leaves target null. Kinds 28 and 29 get a loader config and a size-capped cache. Any
     * other kind gets the empty stack that balance needs.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {}
            28 -> target = LoaderConfig(7)
            29 -> target = SizedCache(500L)
            else -> target = Stack<ByteString>()
        }
    }
}
