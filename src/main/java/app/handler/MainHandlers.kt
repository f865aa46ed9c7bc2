/*
 * Builds asynchronous Handlers for a given Looper, and creates one for the main looper once, when
 * the object first initializes.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlers {
    // null when no handler could be created for the main looper
    private val mainHandler: MainHandler? = runCatching {
        MainHandler(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createMainHandler(looper: Looper): Handler {
        // From API 28 on, the static createAsync(Looper) is invoked through reflection, with a
        // null receiver because the method is static.
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java
                .getDeclaredMethod(
                    "createAsync", Looper::class.java
                )
                .invoke(null, looper) as Handler
        } else {
            // Older releases look up the (Looper, Callback, boolean) constructor and pass true for
            // async. If it is absent, a plain Handler(looper) is returned; other reflection errors
            // reach the caller.
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            constructor.newInstance(
                looper, null, true // async
            )
        }
    }
}
