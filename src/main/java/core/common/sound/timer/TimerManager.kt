/*
 * Process-wide singleton holding the end time on the elapsed-realtime clock. start sets that time
 * and starts CocoService, and stop clears the flag and stops the service. end pauses the sounds
 * before stopping.
 */
package core.common.sound.timer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.sound.SoundManager
import com.caldazo.sound.service.CocoService

/**
 * The sleep timer. While it runs, CocoService stays in the foreground and checks it each second;
 * when the time is up the sounds are paused.
 */
object TimerManager {
    private var endTime = 0L

    var isRunning = false
        private set

    /** Milliseconds until the end, 0 when no timer runs. */
    val timeLeft: Long
        get() = if (isRunning) maxOf(0L, endTime - SystemClock.elapsedRealtime()) else 0L

    fun start(context: Context, minutes: Int) {
        // The elapsed-realtime clock keeps counting through sleep and ignores wall-clock changes;
        // 30 minutes ends 1,800,000 ms from now.
        endTime = SystemClock.elapsedRealtime() + minutes * 60_000L
        isRunning = true
        context.startService(Intent(context, CocoService::class.java))
    }

    fun stop(context: Context) {
        isRunning = false
        context.stopService(Intent(context, CocoService::class.java))
    }

    /** Time is up: the sounds stop, and so do the timer and its service. */
    fun end(context: Context) {
        SoundManager.pauseAll()
        stop(context)
    }
}
