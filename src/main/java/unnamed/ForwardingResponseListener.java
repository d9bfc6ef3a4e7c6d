/*
 * Wraps one Volley listener so that both success and error outcomes reach it through onResponse;
 * the delegate receives either a JSONObject or the VolleyError and must tell them apart by type.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ForwardingResponseListener implements Response.Listener, Response.ErrorListener {
    public final Response.Listener delegate;

    public ForwardingResponseListener(Response.Listener listener) {
        delegate = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        delegate.onResponse(error);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object response) {
        delegate.onResponse((JSONObject) response);
    }
}
