/*
 * Turns stats intents into WorkManager jobs. The insert and dispatch helpers set an action on the
 * intent, then enqueueStatWork flattens its action and extras into Data, picks the async or sync
 * worker class by the asyncStats setting, and appends the request to one unique work chain, so
 * stats jobs run one after another in enqueue order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.calldorado.CalldoradoApplication;
import com.calldorado.stats.AsyncStatsCommunicationWorker;
import com.calldorado.stats.StatsCommunicationWorker;
import com.calldorado.stats.StatsEventStore;

import java.util.HashMap;

public abstract class StatsEventScheduler {

	public static void insertStatEvent(Context context, Intent intent) {
		intent.setAction("com.calldorado.stats.action.insert_stat_event");
		Logger2.i("LIQ", "insertStatEvent = " + intent.getStringExtra("com.calldorado.stats.receiver.extra.event_string"));
		enqueueStatWork(context, intent);
	}

	public static void insertStatArrayEvent(Context context, Intent intent) {
		intent.setAction("com.calldorado.stats.action.dispatch_stat_array_event_string");
		Logger2.i("LIQ", "insertStatArrayEvent - intent=" + intent.toString());
		enqueueStatWork(context, intent);
	}

	/**
	 * Returns null when reading or copying the extras throws; the request is then built without
	 * input data.
	 */
	public static Data intentToWorkData(Intent intent) {
		Data.Builder builder = new Data.Builder();
		builder.putString("action", intent.getAction());

		try {
			final Bundle extras = intent.getExtras();

			if (extras != null) {
				copyBundleToData(builder, extras);

				// Keys from the nested event bundle are copied after the top-level extras, so on a
				// clash the nested value wins.
				if (extras.containsKey("PARAM_EXTRA_EVENT_BUNDLE")) {
					Bundle bundlekk = extras.getBundle("PARAM_EXTRA_EVENT_BUNDLE");

					if (bundlekk != null) {
						copyBundleToData(builder, bundlekk);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return builder.build();
	}

	/**
	 * Only String, Boolean, Long, Double, Integer and String[] values are carried; null values and
	 * any other type, such as Float or a nested Bundle, are dropped.
	 */
	public static void copyBundleToData(Data.Builder builder, Bundle bundle) {
		for (String key : bundle.keySet()) {
			Object value = bundle.get(key);
			if (value == null) {
				continue;
			}
			if (value instanceof String) {
				builder.putString(key, (String) value);
			} else if (value instanceof Boolean) {
				builder.putBoolean(key, (Boolean) value);
			} else if (value instanceof Long) {
				builder.putLong(key, (Long) value);
			} else if (value instanceof Double) {
				builder.putDouble(key, (Double) value);
			} else if (value instanceof Integer) {
				builder.putInt(key, (Integer) value);
			} else if (value instanceof String[]) {
				builder.putStringArray(key, (String[]) value);
			}
		}
	}

	public static void enqueueStatWork(Context context, Intent intent) {
		// Any exception in here, including one from WorkManager, is swallowed and no work is
		// queued.
		try {
			// The asyncStats setting picks the worker class; both paths share the same input data
			// and work chain.
			boolean useAsyncStats = CalldoradoApplication.r(context).a.j().asyncStats;
			OneTimeWorkRequest statsWork;
			Data data = intentToWorkData(intent);

			if (useAsyncStats) {
				Logger2.i("LIQ", "async enqueue: " + intent.getAction());
				OneTimeWorkRequest.Builder statsCommunicationBuilder = new OneTimeWorkRequest.Builder(AsyncStatsCommunicationWorker.class);
				if (data != null) {
					statsCommunicationBuilder.setInputData(data);
				}
				statsWork = statsCommunicationBuilder.build();
				// The fixed unique name with APPEND chains each new request after those already
				// queued instead of replacing them.
				WorkManagerImpl.getInstance(context).
						beginUniqueWork("cdo_stats_comm_worker", ExistingWorkPolicy.APPEND, statsWork).
						enqueue();
			} else {
				Logger2.i("LIQ", "sync enqueue: " + intent.getAction());
				OneTimeWorkRequest.Builder statsCommunicationBuilder = new OneTimeWorkRequest.Builder(StatsCommunicationWorker.class);
				if (data != null) {
					statsCommunicationBuilder.setInputData(data);
				}

				try {
					// The sync path first checks the event string with StatsEventStore.e; if that
					// throws, an error is logged but the work is still enqueued.
					StatsEventStore.e(data.getString("com.calldorado.stats.receiver.extra.event_string"));
					Logger2.d("LIQ", "event to insert " + data.getString("com.calldorado.stats.receiver.extra.event_string"));
				} catch (Exception e) {
					Logger2.e("LIQ", "onHandleWork: Stat is invalid! " + data.getString("com.calldorado.stats.receiver.extra.event_string"));
				}
				statsWork = statsCommunicationBuilder.build();
				WorkManagerImpl.getInstance(context).
						beginUniqueWork("cdo_stats_comm_worker", ExistingWorkPolicy.APPEND, statsWork).
						enqueue();
			}
		} catch (Exception ignored) {
		}
	}

	public static void dispatchStatEvent(Context context, String from) {
		// Only the action and the from extra reach the worker; the component class on the intent
		// is not copied into Data.
		Intent statsCommunicationIntent = new Intent(context, StatsEventScheduler.class);
		statsCommunicationIntent.setAction("com.calldorado.stats.action.dispatch_stat_event");
		statsCommunicationIntent.putExtra("from", from);
		enqueueStatWork(context, statsCommunicationIntent);
	}
}
