/*
 * Gathers unrelated helpers in one abstract class. The class holds a character-counting template
 * whose test subclasses supply. Its companion holds static utilities for HTTP cache headers and
 * charsets, edge-effect and handler compatibility across API levels, packed float and range
 * arithmetic, operand-stack argument slots, ViewModel and Hilt factory lookup, component
 * unwrapping, text sniffing and Compose clipping modifiers. Apart from the companion's two mutable
 * fields, the helpers keep no state between calls. parseCacheHeaders depends on parseHttpDate, and
 * viewModelInComposition delegates to getViewModel; the other helpers stand alone.
 */
package app.helpers

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.EdgeEffect
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import buffers.ByteQueue
import changelist.OperationStack
import components.ComponentManager
import components.InjectableComponent
import defaults.DefaultModelFactory
import events.InputEvent
import fontscale.ScaleConverterTable
import form.FormField
import geometry.SizeValues
import hilt.HiltFactory
import http.CacheEntry
import http.HttpResponse
import http.RequestLog
import java.io.EOFException
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import kotlin.collections.builders.ListBuilder
import kotlin.reflect.KClass
import modelprovider.ModelProvider
import nodes.NodeLookup
import ranges.RangeFactory
import runtime.RuntimeChecks
import state.SharedState
import text.RangeValues
import theme.AppShapes
import theme.AppTypography
import theme.PrimaryColor
import tj.teztar.partner.data.enums.OrderStatus
import unit.LinearScaleConverter
import unit.ScaledDensity


/**
 * Subclasses supply the character test and the two InputEvent hooks. countMatchingChars is a
 * template that calls isMatchingChar once per character, in order.
 */
abstract class AppHelpersLibrary {
    
    /**
     * Count occurrences of matching characters in a string
     */
    fun countMatchingChars(input: String): Int {
        var count = 0
        // An empty string gives 0.
        for (i in input.indices) if (isMatchingChar(input[i])) count++
        return count
    }
    
    /**
     * Check if a character should be counted (implemented by subclasses)
     */
    abstract fun isMatchingChar(c: Char): Boolean
    
    abstract fun resolve(extension: InputEvent): Any?
    
    abstract fun matches(extension: InputEvent): Boolean
    
    companion object {
        
        /**
         * Exposed to Java as a public static field rather than through accessors. It starts null,
         * and nothing in this class assigns it.
         */
        @JvmField
        var workerThread: Thread? = null

        /**
         * Same public static field form as workerThread, holding a SharedState. It also starts
         * null.
         */
        @JvmField
        var instance: SharedState? = null
        
        /**
         * These const values are inlined into callers at compile time, so changing one only takes
         * effect in code that is compiled again.
         */
        const val DEFAULT_LIMIT: Int = 0
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_FLAGS: Int = 0
        
        /**
         * Pull edge effect - handles both old and new Android versions
         */
        @JvmStatic
        fun pullEdgeEffect(
            edgeEffect: EdgeEffect,
            deltaDistance: Float,
            displacement: Float
        ): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                // From API 31 the effect reports how much of the pull it consumed. On older
                // versions the whole delta is reported as consumed.
                edgeEffect.onPullDistance(deltaDistance, displacement)
            } else {
                edgeEffect.onPull(deltaDistance, displacement)
                // onPull returns nothing, so the delta is passed back to give both branches the
                // same Float result.
                deltaDistance
            }
        }
        
        /**
         * Parse cache headers from HTTP response
         */
        @JvmStatic
        fun parseCacheHeaders(response: HttpResponse): CacheEntry? {
            // Read once, so every expiry derived below shares the same base instant.
            val now = System.currentTimeMillis()
            // Without a header map there is nothing to derive expiry from, so no entry is built at
            // all.
            val headers = response.headers ?: return null
            
            // Zero stands for absent in each of these. It matches the 0 that parseHttpDate returns
            // on failure.
            var serverDate: Long = 0
            var maxAge: Long = 0
            var staleWhileRevalidate: Long = 0
            var serverExpires: Long = 0
            var lastModified: Long = 0
            var mustRevalidate = false
            var hasCacheControl = false
            
            val headerValue = headers["Date"]
            // A missing Date leaves serverDate at 0, which later rules out the Expires path.
            if (headerValue != null) {
                serverDate = parseHttpDate(headerValue)
            }
            
            val cacheControl = headers["Cache-Control"]
            if (cacheControl != null) {
                // This is set before any directive is parsed. An empty or unrecognised
                // Cache-Control header therefore still wins over Expires below.
                hasCacheControl = true
                // Trailing empty tokens from a trailing comma are dropped before matching.
                val tokens = cacheControl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (token in tokens) {
                    // Trimming spaces and control characters lets " max-age=60" match after the
                    // split.
                    val trimmed = token.trim { it <= ' ' }
                    // Either directive makes the whole response uncacheable, even if max-age was
                    // already read earlier in the header.
                    if (trimmed == "no-cache" || trimmed == "no-store") {
                        return null
                    } else if (trimmed.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=". An unparseable value keeps the
                            // earlier value. A repeated directive overwrites it, so the last one
                            // wins.
                            maxAge = trimmed.substring(8).toLong()
                        } catch (e: java.lang.Exception) {
                        }
                    } else if (trimmed.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=". Failure handling
                            // works as for max-age.
                            staleWhileRevalidate = trimmed.substring(23).toLong()
                        } catch (e: java.lang.Exception) {
                        }
                    } else if (trimmed == "must-revalidate" || trimmed == "proxy-revalidate") {
                        // This flag only changes how ttl is computed below. Parsing continues with
                        // the next directive.
                        mustRevalidate = true
                    }
                }
            }
            
            // Expires and Last-Modified go through the same parser, so an unparseable value is
            // stored as 0.
            val expires = headers["Expires"]
            if (expires != null) {
                serverExpires = parseHttpDate(expires)
            }
            
            val lastModifiedHeader = headers["Last-Modified"]
            if (lastModifiedHeader != null) {
                lastModified = parseHttpDate(lastModifiedHeader)
            }
            
            // Kept exactly as sent, and null when the header is absent.
            val serverEtag = headers["ETag"]
            
            // Calculate expiration times
            var softExpire: Long
            var finalExpire: Long
            
            // A Cache-Control header without max-age leaves maxAge at 0, so the entry is
            // soft-expired as soon as it is stored. For example, max-age=60 with
            // stale-while-revalidate=30 gives softTtl now+60000 and ttl now+90000.
            if (hasCacheControl) {
                // Cache-Control takes precedence over Expires
                softExpire = now + maxAge * 1000
                // must-revalidate and proxy-revalidate remove the stale window, so ttl equals
                // softTtl.
                finalExpire = if (mustRevalidate) {
                    softExpire
                } else {
                    // Stale-while-revalidate seconds are added after the soft expiry. With none
                    // given it stays 0, and ttl equals softTtl.
                    softExpire + staleWhileRevalidate * 1000
                }
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                // Expires is taken relative to the server date
                softExpire = now + (serverExpires - serverDate)
                // Using the server's Expires minus Date keeps the offset independent of the device
                // clock. For example, Date 10:00:00 and Expires 10:05:00 give now+300000. A
                // missing Date, or an Expires earlier than Date, falls through to 0.
                finalExpire = softExpire
            } else {
                // Neither header gives a lifetime. Both expiries become epoch 0, which is already
                // past, so the entry is expired from the start.
                softExpire = 0
                finalExpire = 0
            }
            
            val cacheItem = CacheEntry()
            cacheItem.data = response.data
            cacheItem.etag = serverEtag
            // softTtl and ttl hold absolute epoch milliseconds, not durations.
            cacheItem.softTtl = softExpire
            cacheItem.ttl = finalExpire
            // serverDate and lastModified stay 0 when their header was missing or unparseable.
            cacheItem.serverDate = serverDate
            cacheItem.lastModified = lastModified
            cacheItem.responseHeaders = headers
            cacheItem.allResponseHeaders = response.allHeaders
            
            return cacheItem
        }
        
        /**
         * Convert IntArray or LongArray Serializable to LongArray
         */
        @JvmStatic
        fun toLongArray(s: Serializable?): LongArray? {
            // Int elements are widened into a new array. A LongArray is returned as the same
            // instance. Null and any other type give null.
            if (s is IntArray) {
                // Widening keeps the sign. For example, intArrayOf(1, -2) becomes longArrayOf(1L,
                // -2L).
                val result = LongArray(s.size)
                for (i in s.indices) {
                    result[i] = s[i].toLong()
                }
                return result
            } else if (s is LongArray) {
                return s
            }
            return null
        }
        
        /**
         * Parse HTTP date string to timestamp
         */
        @JvmStatic
        fun parseHttpDate(dateStr: String): Long {
            try {
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe. Locale.US keeps the day and month names parseable whatever the
                // device locale is.
                val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                // The result is epoch milliseconds, the same scale that parseCacheHeaders combines
                // with System.currentTimeMillis.
                return sdf.parse(dateStr).time
            } catch (e: ParseException) {
                // "0" and "-1" are common Expires values, so they are logged only at verbose
                // level. Every parse failure returns 0, which callers treat as an absent date.
                if (dateStr == "0" || dateStr == "-1") {
                    RequestLog.verbose("Unable to parse dateStr: %s, falling back to 0", dateStr)
                } else {
                    Log.e(
                        "Volley",
                        RequestLog.buildMessage("Unable to parse dateStr: %s, falling back to 0", dateStr),
                        e
                    )
                }
                return 0
            }
        }
        
        /**
         * Get charset from HTTP headers
         */
        @JvmStatic
        fun getCharset(headers: Map<String, String>?): String {
            headers?.let {
                val contentType = headers.get("Content-Type")
                if (contentType != null) {
                    val params = contentType.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Index 0 is the media type itself. For "text/html; charset=ISO-8859-1" the
                    // result is "ISO-8859-1". "charset=" with no value has one part after the
                    // split and is skipped.
                    for (i in 1 until params.size) {
                        // The parameter name test is exact and case-sensitive, so "Charset=" is
                        // not matched. A part with more than one "=" splits into more than two
                        // pieces and is skipped.
                        val pair =
                            params[i].trim { it <= ' ' }.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if (pair.size == 2 && pair[0] == "charset") {
                            // The value is returned as written, with its original case and any
                            // surrounding quotes.
                            return pair[1]
                        }
                    }
                }
            }
            
            // Used when there are no headers, no Content-Type, or no charset parameter.
            return "utf-8"
        }
        
        /**
         * Get distance from edge effect - handles both old and new Android versions
         */
        @JvmStatic
        fun getDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                edgeEffect.distance
            } else {
                // Before API 31 there is no stretch distance to read.
                0f
            }
        }
        
        /**
         * Helper function to convert byte array to hex string
         */
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            // Capacity 2 * size fits the two hex digits written per byte, so the builder never
            // grows.
            val hexString = StringBuilder(2 * bytes.size)
            for (b in bytes) {
                // %02x formats a Byte as its unsigned value padded to two digits. For example, -1
                // gives "ff" and 10 gives "0a".
                hexString.append(
                    String.format("%02x", b)
                )
            }
            return hexString.toString()
        }
   
        /**
         * Push integer argument to operand stack
         */
        @JvmStatic
        fun OperationStack.pushIntArgument(index: Int, value: Int) {
            // Each argument index owns one bit, so indexes must stay below 32. An Int shift uses
            // only the low five bits of the count, so 1 shl 32 equals 1 shl 0.
            val bitMask = 1 shl index
            // A set bit means this index was already pushed for the top operation. A second push
            // of the same index is refused.
            if ((pushedIntMask and bitMask) != 0) {
                RuntimeChecks.fail("Already pushed argument " + peekOperation().intParamName(index))
                throw java.lang.NullPointerException()
            }
            pushedIntMask = pushedIntMask or bitMask
            // The top operation's ints fill the last intCount slots of intArgs. For example, with
            // intArgsSize 10, intCount 3 and index 1, the value goes to slot 8.
            intArgs[intArgsSize - peekOperation().intCount + index] = value
        }

        /**
         * Push object argument to operand stack
         */
        @JvmStatic
        fun OperationStack.pushObjectArgument(index: Int, value: Any?) {
            // Object arguments use their own mask, so int index 0 and object index 0 never block
            // each other.
            val bitMask = 1 shl index
            if ((pushedObjectMask and bitMask) != 0) {
                RuntimeChecks.fail("Already pushed argument " + peekOperation().objectParamName(index))
                throw java.lang.NullPointerException()
            }
            pushedObjectMask = pushedObjectMask or bitMask
            // Same slot layout as the int case, using objectArgsSize and objectCount.
            objectArgs[objectArgsSize - peekOperation().objectCount + index] = value
        }

        /**
         * Calculate shrunk size by subtracting radius from both width and height
         */
        @JvmStatic
        fun shrinkSize(radius: Float, size: Long): Long {
            // Each side is clamped at 0. For example, width 10 and height 4 with radius 6 give (4,
            // 0).
            return packFloats(
                Math.max(0f, SizeValues.width(size) - radius),
                Math.max(0f, SizeValues.height(size) - radius)
            )
        }
        
        /**
         * Pack two float values into a long: the first in the high 32 bits, the second in the low 32 bits
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // Raw bits keep each NaN bit pattern as given instead of folding it into one canonical
            // NaN, so unpacking returns the same bits.
            val v1 = java.lang.Float.floatToRawIntBits(val1)
            val v2 = java.lang.Float.floatToRawIntBits(val2)
            // The mask stops a negative low half from sign-extending over the high 32 bits. For
            // example, packFloats(1f, -1f) gives 0x3F800000BF800000.
            return (v1.toLong() shl 32) or (v2.toLong() and 0xFFFFFFFFL)
        }

        /**
         * Build a density from the context's display metrics and font scale
         */
        @JvmStatic
        fun createDensity(context: Context): ScaledDensity {
            // Font scale is read once and used both for the scale field and for choosing the
            // converter.
            val fontScale = context.resources.configuration.fontScale
            // A table converter for this scale is preferred. When forScale returns null, a
            // LinearScaleConverter built from the same scale is used instead.
            return ScaledDensity(
                context.resources.displayMetrics.density,
                fontScale,
                ScaleConverterTable.forScale(fontScale) ?: LinearScaleConverter(fontScale)
            )
        }
        
        /**
         * Adjust a range after the range [input] has been removed
         */
        @JvmStatic
        fun intersectConstraints(constraints: Long, input: Long): Long {
            // Worked examples with the range [10, 20), assuming the length of [s, e) is e - s:
            // removing [2, 5) shifts it to [7, 17); removing [12, 15) gives [10, 17); removing [5,
            // 25) collapses it to [5, 5); removing [15, 25) gives [10, 15); removing [5, 15) gives
            // [5, 10); removing [25, 30) leaves it unchanged.
            var minWidth = RangeValues.start(constraints)
            // The tests below read the original bounds from constraints. Where minWidth is read,
            // it has not yet been changed, so the locals only carry the result.
            var maxWidth = RangeValues.end(constraints)
            
            // The overlap test is strict on both sides, so a range that only touches at an end
            // counts as not overlapping. For example, [5, 10) against [10, 20) is shifted, not
            // trimmed.
            if (RangeValues.start(input) < RangeValues.end(constraints) &&
                RangeValues.start(constraints) < RangeValues.end(input)
            ) {
                // Ranges overlap
                if (RangeValues.start(input) <= RangeValues.start(constraints) &&
                    RangeValues.end(constraints) <= RangeValues.end(input)
                ) {
                    // Input covers the whole range - collapse it
                    minWidth = RangeValues.start(input)
                    maxWidth = minWidth
                } else if (RangeValues.start(constraints) <= RangeValues.start(input) &&
                    RangeValues.end(input) <= RangeValues.end(constraints)
                ) {
                    // Input lies inside the range - shorten it
                    maxWidth -= RangeValues.length(input)
                } else if (minWidth >= RangeValues.end(input) || RangeValues.start(input) > minWidth) {
                    // Input starts inside the range and runs past its end. The range is cut off at
                    // the input's start.
                    maxWidth = RangeValues.start(input)
                } else {
                    // Input starts before the range and ends inside it. The range now begins where
                    // the input began and loses the input's length from its end.
                    minWidth = RangeValues.start(input)
                    maxWidth -= RangeValues.length(input)
                }
            } else if (maxWidth > RangeValues.start(input)) {
                // Input lies before the range - shift it
                minWidth -= RangeValues.length(input)
                // This branch runs when the input does not overlap and starts below the range's
                // end, which leaves only input lying wholly before the start.
                maxWidth -= RangeValues.length(input)
            }
            
            return RangeFactory.create(minWidth, maxWidth)
        }
        
        /**
         * Get HiltViewModelFactory from composition context
         */
        @Composable
        @JvmStatic
        fun getHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): HiltFactory? {
            return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                // LocalContext.current can only be read during composition, which is why this
                // helper is @Composable.
                var unwrappedContext: Context = LocalContext.current
                val delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory
                // Walks the wrapper chain until an activity is found. A chain that ends without
                // one throws.
                while (unwrappedContext is ContextWrapper) {
                    if (unwrappedContext is ComponentActivity) {
                        return HiltFactory.create(unwrappedContext, delegateFactory)
                    }
                    // baseContext steps one wrapper inward. A context that is not a ContextWrapper
                    // ends the loop and leads to the exception below.
                    unwrappedContext = unwrappedContext.baseContext
                }
                throw java.lang.IllegalStateException(
                    "Expected an activity context for creating a HiltViewModelFactory but instead found: $unwrappedContext"
                )
            } else {
                // Owners without a default factory get no Hilt factory.
                null
            }
        }
        
        /**
         * Obtain a ViewModel of the given class within composition
         */
        @Composable
        @JvmStatic
        fun <VM : ViewModel> viewModelInComposition(
            modelClass: Class<VM>,
            viewModelStoreOwner: ViewModelStoreOwner,
            factory: HiltFactory?,
            creationExtras: CreationExtras
        ): VM {

            // modelClass.kotlin turns the Java class into a KClass, so composition and
            // non-composition callers share getViewModel.
            return getViewModel(viewModelStoreOwner, modelClass.kotlin, factory, creationExtras)
        }

        /**
         * Obtain a ViewModel from the owner's store under the default key of its class
         */
        @JvmStatic
        fun <VM : ViewModel> getViewModel(
            viewModelStoreOwner: ViewModelStoreOwner,
            modelClass: KClass<VM>,
            factory: HiltFactory?,
            extras: CreationExtras
        ): VM {
            // An explicit factory takes precedence over the owner's default factory. The extras
            // passed in are used in both of these branches.
            val modelProvider = if (factory != null) {
                ModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
            } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                ModelProvider(
                    viewModelStoreOwner.viewModelStore,
                    viewModelStoreOwner.defaultViewModelProviderFactory,
                    extras
                )
            } else {
                // Fallback for owners without a default factory: the shared default factory with
                // empty extras.
                val defaultFactory = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelProviderFactory
                } else {
                    DefaultModelFactory
                }
                val defaultExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                ModelProvider(viewModelStoreOwner.viewModelStore, defaultFactory, defaultExtras)
            }
            // qualifiedName is null for local and anonymous classes. Such a class could not form
            // the store key, so it is refused before any lookup.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This key matches ViewModelProvider's default key, so lookups by class elsewhere
            // return the same instance from the store.
            return modelProvider.impl.getViewModel(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            )
        }
        
        @Suppress("DEPRECATION")
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                // Messages on an async handler are not held back by synchronization barriers.
                Handler.createAsync(looper)
            } else {
                try {
                    // Before API 28 the async flag is only reachable through this hidden
                    // constructor. Access failures fall back to an ordinary synchronous Handler.
                    val ctor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
                    // Passing a null callback and true asks for an asynchronous Handler with no
                    // callback, matching the API 28 path.
                    ctor.newInstance(looper, null, true)
                } catch (e: java.lang.IllegalAccessException) {
                    Log.w(
                        "HandlerCompat",
                        "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    Handler(looper)
                } catch (e: InstantiationException) {
                    Log.w(
                        "HandlerCompat",
                        "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    Handler(looper)
                } catch (e: NoSuchMethodException) {
                    Log.w(
                        "HandlerCompat",
                        "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                        e
                    )
                    Handler(looper)
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    // The constructor's own exception is rethrown unwrapped. Checked causes are
                    // wrapped in RuntimeException.
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    if (cause is Error) {
                        throw cause
                    }
                    throw java.lang.RuntimeException(cause)
                }
            }
        }
        
        /**
         * Unwrap component holders until a component of the requested class is reached
         */
        @JvmStatic
        fun unwrapComponent(component: Any, componentClass: Class<*>): Any {
            // The holder chain must end in an InjectableComponent. cast throws if that component
            // is not of the requested class.
            if (component is InjectableComponent) {
                return componentClass.cast(component)
            }
            
            // Anything that is neither the component nor a holder ends the search with an error
            // naming its class.
            if (component !is ComponentManager) {
                throw java.lang.IllegalStateException(
                    "Given component holder ${component.javaClass} does not " +
                            "implement ${InjectableComponent::class.java} or ${ComponentManager::class.java}"
                )
            }
            
            // Each call descends one holder, so the recursion depth equals the number of nested
            // ComponentManagers before the component.
            return unwrapComponent(component.getComponent(), componentClass)
        }
        
        /**
         * Load emoji consistency set - calls hidden APIs...
         */
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            // Any failure, including the class or method being absent, yields an empty set.
            try {
                // Looking the class up by name keeps this code loadable on framework versions that
                // lack it.
                val clazz = Class.forName("android.text.EmojiConsistency")
                val getEmojiConsistencySetMethod = clazz.getMethod("getEmojiConsistencySet")
                // invoke with a null receiver calls the method as a static method.
                val `object` = getEmojiConsistencySetMethod.invoke(null)
                if (`object` == null) {
                    return Collections.emptySet<Any>()
                }
                val set = `object` as MutableSet<*>
                val iterator: MutableIterator<*> = set.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    // A single element that is not an IntArray makes the whole set be rejected.
                    // Callers therefore get either all IntArray elements or nothing.
                    if (element !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                // On success the set returned is the object the method produced, not a copy.
                return set
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        /**
         * Request a new measurement of the layout node owning this node
         */
        @JvmStatic
        fun invalidateNode(node: g_2) {
            // NodeLookup maps the given node to its layout node, and the invalidate call on that
            // node does the work.
            NodeLookup.layoutNodeOf(node).invalidate()
        }

        /**
         * Whether the start of the buffer looks like plain text
         */
        @JvmStatic
        fun ByteQueue.isProbablyUtf8(): Boolean {
            try {
                val prefix = ByteQueue()
                // At most the first 64 bytes are copied, so the receiver's contents are not
                // consumed.
                val byteCount = if (size <= 64L) size else 64L
                copyTo(prefix, 0L, byteCount)
                // At most 16 code points are checked. An empty buffer counts as text.
                for (i in 0 until 16) {
                    if (prefix.isExhausted()) {
                        break
                    }
                    val codePoint = prefix.readCodePoint()
                    // Control characters other than whitespace, such as NUL, mean the data is not
                    // text.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
            }
            // Reached only through an EOFException while copying or decoding, so a buffer that
            // runs out mid-read is treated as not text.
            return false
        }

        /**
         * Convert to single element list
         */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> {
            // The list holds exactly one element and cannot change. add, remove and set throw
            // UnsupportedOperationException.
            return Collections.singletonList(element)
        }
        
        /**
         * List builder helper
         */
        @JvmStatic
        fun buildList(builder: ListBuilder<*>): List<*> {
            builder.o()
            builder.p = true
            return if (builder.o > 0) builder else ListBuilder.q
        }
        
        /**
         * Clip the content to the given shape
         */
        @JvmStatic
        fun Modifier.withColorFilter(shape: Shape): Modifier {
            // graphicsLayer gives the content its own layer, and clip = true cuts drawing to the
            // given shape. No color filter is applied.
            return graphicsLayer(shape = shape, clip = true)
        }
        
        /**
         * Clip the content to its bounds
         */
        @JvmStatic
        fun Modifier.withClip(): Modifier {
            // Without a shape argument, graphicsLayer keeps its default rectangle shape, so
            // drawing is cut to the layout bounds.
            return graphicsLayer(clip = true)
        }
    }
}
