/*
 * Counts down the 24 hours after a complaint was created and posts the remaining time to the
 * fragment's complainTimer LiveData once a second.
 */
package com.norsavel.globalcharge.view.fragments.dashboard

import com.norsavel.globalcharge.model.entities.UserComplain
import com.norsavel.globalcharge.util.GlobalDateUtils
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

internal class ComplainTimerCoroutine(
    private val fragment: UserOrderDetailFragment,
    private val co: UserComplain
) {
    suspend fun run() {
        // Returns early when the timer already holds a value, so a second call does not start a
        // second loop.
        if (fragment.complainTimer.value != null) return

        val createTime = co.created!!.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        // The loop has no exit and keeps posting zero after the time runs out; it stops only when
        // the coroutine is cancelled, which delay checks.
        while (true) {
            val now = LocalDateTime.now(GlobalDateUtils.sourceTimeZone)
            val diff: Duration = Duration.between(createTime, now)
            // Elapsed seconds are subtracted from 86400 and floored at 0; after 3725 s have
            // elapsed, 82675 remain, shown as 22 hours, 57 minutes and 55 seconds.
            val remaining = (24 * 3600 - diff.toMillis() / 1000).coerceAtLeast(0)
            val hours = remaining / 3600
            val minutes = remaining / 60 % 60
            val seconds = remaining % 60
            fragment.complainTimer.postValue("${hours}小时${minutes}分${seconds}秒")
            delay(1000)
        }
    }
}
