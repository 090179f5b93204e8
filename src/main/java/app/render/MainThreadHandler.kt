/*
 * Creates asynchronous main-looper Handlers via reflection and wraps one as a coroutine dispatcher
 * held in the companion. On API 28 and above it calls Handler.createAsync; below that it looks up
 * the Looper/Callback/Boolean constructor and falls back to a plain Handler when that constructor
 * is absent. The private constructor blocks instantiation.
 */
package app.render

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreadHandler private constructor() {

    companion object {
        /**
         * Any failure during creation, including reflection errors, leaves this null instead of
         * failing class initialization.
         */
        private val mainHandlerContext =
            runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    createAsyncMethod.invoke(null, looper) as Handler
                }
                else -> {
                    val constructorWithAsync = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.java
                        )
                    } catch (e: NoSuchMethodException) {
                        // Fallback for older SDKs that lack the async constructor.
                        return Handler(looper)
                    }
                    constructorWithAsync.newInstance(looper, null, true)
                }
            }
        }

        @Volatile private var choreographer: Choreographer? = null
    }
}
