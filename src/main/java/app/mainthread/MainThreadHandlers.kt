/*
 * Builds Handlers on a given looper whose messages are asynchronous where the platform allows it,
 * and keeps one such handler for the main looper, wrapped in MainHandlerContext, in a private
 * value.
 */
@file:JvmName("MainThreadHandlers")

package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * runCatching turns any Throwable from creating the handler, including reflection failures from
 * createMainHandler, into null, so loading this file never fails on it.
 */
private val mainDispatcher: MainHandlerContext? = runCatching {
    MainHandlerContext(createMainHandler(Looper.getMainLooper()), false)
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Creates an asynchronous handler; before API 28 through the (Looper, Callback, Boolean) constructor
fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // createAsync is static, so it is invoked with a null receiver.
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    val constructor = try {
        Handler::class.java
            .getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
    } catch (e: NoSuchMethodException) {
        // Without that constructor this falls back to an ordinary Handler, whose messages are not
        // marked asynchronous.
        return Handler(looper)
    }
    // A null callback with the flag true gives a handler that posts asynchronous messages.
    return constructor.newInstance(looper, null, true)
}
