/*
 * Handles report dispatch results: failures are only logged, and on success the list it was
 * created with is deleted through CustomReportingUtils.deleteAfterDispatch.
 */
package unnamed;

import android.content.Context;

import com.calldorado.network.db.CustomReportingList;
import com.calldorado.network.db.CustomReportingUtils;

class ReportingCallback implements CustomReportingSender.ReportingListener {
	public final Context context;
	public final CustomReportingList reportingList;

	public ReportingCallback(Context context, CustomReportingList reportingList) {
		this.context = context;
		this.reportingList = reportingList;
	}


	@Override
	public void onFailure(int code, String message) {
		Logger2.error("h78", "onFail: response code = " + code + ", message = " + message);

	}

	@Override
	public void onSuccess(CustomReportingList reportingList) {
		Logger2.debug("h78", "onSuccess: list is " + reportingList.toString());
		NullCallback callback = new NullCallback();
		// Deletes the list given to the constructor, not the one passed in, and ignores the result
		// through a NullCallback.
		CustomReportingUtils.deleteAfterDispatch(context, this.reportingList, callback);
	}
}
