/*
 * Formats how long ago an epoch-millisecond time was, in the coarsest unit that applies: weeks,
 * then days past maxDays, hours, minutes, or just now.
 */
package cool.app.utils

import android.content.res.Resources
import cool.app.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

fun formatRelativeTime(resources: Resources, timeMillis: Long, maxDays: Int = 2): String {
    val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneId.systemDefault())
    val now = LocalDateTime.now()

    val weeks = ChronoUnit.WEEKS.between(time, now).toInt()
    val days = ChronoUnit.DAYS.between(time, now).toInt()
    val hours = ChronoUnit.HOURS.between(time, now).toInt()
    val minutes = ChronoUnit.MINUTES.between(time, now).toInt()

    return when {
        weeks > 0 -> resources.getString(R.string.x_weeks_short, weeks)
        // Days show only beyond maxDays; with the default of 2, a 50-hour-old time shows as 50
        // hours and a 3-day-old one as 3 days.
        days > maxDays -> resources.getString(R.string.x_days_short, days)
        hours > 0 -> resources.getString(R.string.x_hours_short, hours)
        minutes > 0 -> resources.getString(R.string.x_minutes_short, minutes)
        else -> resources.getString(R.string.just_now)
    }
}
