package unnamed

import android.content.Context
import android.text.format.DateUtils
import com.calldorado.CalldoradoApplication
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.UpgradeUtil

abstract class DauReporter {
    companion object
    {
        // Synchronized on the companion, so two threads in one process cannot both pass the day
        // check and send the event twice.
        @JvmStatic
        @Synchronized
        fun reportDailyActive(context: Context) {
            val aftercallConfig = CalldoradoApplication.r(context).a.d()

            // isToday uses the device's current time zone, so the event is sent once per local
            // calendar day while the stored time is kept.
            if (!DateUtils.isToday(aftercallConfig.I)) {
                StatsReceiver.p(
                    context, "daily_init_data", null
                )
                aftercallConfig.I = System.currentTimeMillis()
                aftercallConfig.q(
                    "dauReportTimeStamp",
                    aftercallConfig.I,
                    true,
                    false
                )
                UpgradeUtil.b(context, "dau_tutela_worker_tag")
            }
        }
    }
}
