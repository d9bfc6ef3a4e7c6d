/*
 * Holds a response's guid and status strings; toString prints both in quotes, showing an unset
 * field as null inside them.
 */
package com.obrazo.sdk.networking.beans.response;

import androidx.annotation.NonNull;

public class PingDetailsResult {

    public String guid;

    public String status;

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder("PingDetailsResult{guid='").append(guid).append("', status='");
        return builder.append(status).append("'}").toString();
    }
}
