/*
 * Implements several Glide-related factory, loader and handler interfaces in one class and picks
 * its behaviour from the apiLevel number set by the constructor. setDataSource, buildLoader and
 * createRequestManager each branch on apiLevel, while openFile, dataClass and closeData all work
 * with ParcelFileDescriptor. The companion holds two static helpers: one checks a typed XML value
 * against the expected type, and the other rebuilds a SavedStateHandle from a Bundle.
 */
package app.media

import a4.AnimatedImage
import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log
import android.util.SparseIntArray
import android.util.TypedValue
import androidx.lifecycle.SavedStateHandle
import app.popup.ImageRequestManager
import b4.ResourceConverter
import playback.ConnectivityListener
import playback.LifecycleHook
import playback.ManagerFactory
import playback.RequestTreeNode
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import e1.ArraySlice
import k4.ThrowableHandler
import app.ui.lambda.ArgType
import app.ui.lambda.ConcreteArgType
import o3.FrameDecoder
import app.jalvedor.net.JalveDorDialog
import r3.BetInfoSwipeCallback
import u3.Releaser
import v3.FileHandleOpener
import v3.LoaderFactory
import v3.LoaderRegistry
import v3.TrustAllManager
import y1.Fetcher
import y1.FetcherArgs
import y1.FetcherFactory
import y3.RetrieverSource
import messaging.ui.DataConverter
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.io.InputStream
import java.nio.Buffer
import java.util.HashMap
import java.util.LinkedHashMap

class UpgradeHelper : FetcherFactory, ManagerFactory, Releaser, LoaderFactory, FileHandleOpener, RetrieverSource,
    ResourceConverter, LifecycleHook, ThrowableHandler {

    /**
     * Only the values 16, 20, 22 and 24 select special branches; any other value takes each
     * method's default branch.
     */
    var apiLevel = 0

    companion object {
        /**
         * A static field, exposed to Java as a plain field.
         */
        @JvmField
        var instance: UpgradeHelper? = null

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun resolveType(typedValue: android.util.TypedValue, type: ArgType?, xmlAttr: ConcreteArgType, typeName: String, dataType: String): ArgType {
            // Types are compared by identity. When type is null, xmlAttr is returned; when it is a
            // different object, the exception message carries typedValue.data.
            if (type != null && type !== xmlAttr) {
                throw org.xmlpull.v1.XmlPullParserException(
                    "Type is $typeName but found $dataType: " + typedValue.data
                )
            }
            // Fall back to the expected type when none was given
            return type ?: xmlAttr
        }

        @JvmStatic
        fun restoreState(saved: Bundle?, configChanged: Bundle?): SavedStateHandle {
            // With no saved bundle, every key of configChanged is copied into the map; if both
            // bundles are null, an empty handle is returned.
            if (saved == null) {
                return if (configChanged != null) {
                    val map = HashMap<String, Any?>()
                    for (key in configChanged.keySet()) {
                        map[key] = configChanged[key]
                    }
                    SavedStateHandle(map)
                } else {
                    SavedStateHandle()
                }
            }
            val keys = saved.getParcelableArrayList<Parcelable>("keys")
            val values = saved.getParcelableArrayList<Parcelable>("values")
            // "keys" and "values" are parallel lists, so a missing list or a length mismatch is
            // rejected.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state".toString())
            }
            val map = LinkedHashMap<String, Any?>()
            val count = keys.size
            var i = 0
            while (i < count) {
                // Each key must be a String, or the cast throws. For example, keys [a, b] and
                // values [x, y] give {a=x, b=y}, in that order, kept by the LinkedHashMap.
                val key = keys[i] as String
                map[key] = values[i]
                i++
            }
            return SavedStateHandle(map)
        }
    }

    /**
     * Assumes the data came from openFile; any other type fails the cast.
     */
    override fun closeData(data: Any?) {
        (data as ParcelFileDescriptor).close()
    }

    override fun dataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    override fun decode(snapshot: BetInfoSwipeCallback, options: JalveDorDialog): BetInfoSwipeCallback {
        // The raw bytes come from the frame decoder of the AnimatedImage held by the snapshot.
        val byteBuffer = ((snapshot.get() as AnimatedImage).state.loader.decoder as FrameDecoder).rawData.asReadOnlyBuffer()
        val slice = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            ArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit(), 1)
        } else {
            null
        }
        // The backing array is used directly only when it spans the whole buffer
        val bytes = if (slice != null && slice.offset == 0 && slice.limit == (slice.array as ByteArray).size) {
            byteBuffer.array()
        } else {
            // Reads from position 0 up to the limit, whatever the current position, so a limit of
            // 1000 gives a 1000-byte array.
            val copy = byteBuffer.asReadOnlyBuffer()
            val result = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(result)
            result
        }
        return y3.DialogSaveTask(bytes)
    }

    override fun cancel() { }

    override fun setDataSource(retriever: MediaMetadataRetriever, data: Any?) {
        // At 24 the data is an AssetFileDescriptor and only its offset and length range is read;
        // otherwise a whole ParcelFileDescriptor is used.
        when (apiLevel) {
            24 -> {
                val afd = data as AssetFileDescriptor
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            else -> {
                val pfd = data as ParcelFileDescriptor
                retriever.setDataSource(pfd.fileDescriptor)
            }
        }
    }

    override fun release(data: Any?) { }

    fun onActivityAttached(activity: Activity?) { }

    override fun buildLoader(modelLoaderRegistry: LoaderRegistry): TrustAllManager {
        // 20 builds a BaseBindingFragment around DataConverter(11, this), 22 wraps a Uri to
        // AssetFileDescriptor loader, and any other value wraps an ImageUrl to InputStream loader.
        when (apiLevel) {
            20 -> return v3.BaseBindingFragment(
                0, DataConverter(11, this)
            )
            22 -> return v3.UriDelegatingLoader(
                modelLoaderRegistry.createLoader(
                    Uri::class.java, AssetFileDescriptor::class.java
                ), 0
            )
            else -> return v3.CompactMarketAdapter(
                modelLoaderRegistry.createLoader(
                    v3.ImageUrl::class.java, InputStream::class.java
                )
            )
        }
    }

    /**
     * Each of the three span index getters returns null.
     */
    fun getDefaultSpanIndexes(): Array<SparseIntArray>? {
        return null
    }

    fun getSpanIndexesFor(activity: Activity?): Array<SparseIntArray>? {
        return null
    }

    fun getFallbackSpanIndexes(): Array<SparseIntArray>? {
        return null
    }

    override fun logFailure(e: Throwable?) {
        // Logs only when the ERROR level (6) is enabled for the tag.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", e)
        }
    }

    override fun openFile(file: File?): Any? {
        // Opened read-only; a missing file makes ParcelFileDescriptor.open throw.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    fun createRequestManager(
        glide: Glide,
        lifecycle: ConnectivityListener,
        treeNode: RequestTreeNode,
        context: Context
    ): RequestManager {
        when (apiLevel) {
            // Only 16 gets the ImageRequestManager subclass.
            16 -> return ImageRequestManager(glide, lifecycle, treeNode, context)
            else -> return RequestManager(glide, lifecycle, treeNode, context)
        }
    }

    override fun createFetcher(args: FetcherArgs): Fetcher {
        val context = args.name
        val style = args.style
        val force = args.flag
        val state = args.context
        // The argument order is args.context, args.name, args.style, args.flag.
        return z1.ContextFetcher(state, context, style, force)
    }

    /**
     * Defaults to 24, which selects the AssetFileDescriptor path in setDataSource and the default
     * branch elsewhere.
     */
    constructor() : this(24, null)

    constructor(apiLevel: Int) : super() {
        this.apiLevel = apiLevel
    }

    /**
     * The tag is accepted but not stored.
     */
    constructor(apiLevel: Int, tag: Any?) : super() {
        this.apiLevel = apiLevel
    }
}
