/* Stand-in for an R8-merged Callable (class "a" of this package, obfuscated, served by no registry):
 * only what the Quavidor tracker's Emitter calls (kind 7). It posts one batch through the
 * connection's client and answers the HTTP status. */
package com.obrazo.sdk.trafficprofile;

import com.quavidor.io.tracker.network.NetworkConnection;

import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

public final class a_2 implements Callable<Integer> {
    private final NetworkConnection connection;
    private final Request request;

    public a_2(int kind, NetworkConnection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public Integer call() throws Exception {
        try (Response response = connection.client.newCall(request).execute()) {
            return response.code();
        }
    }
}
