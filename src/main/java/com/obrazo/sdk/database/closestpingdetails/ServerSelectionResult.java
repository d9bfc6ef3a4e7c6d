/*
 * Holds one server-selection outcome as a Room entity with Gson-exposed fields: the chosen server
 * id, the per-server ping details, the elapsed value and a timestamp string. Lombok generates
 * fluent, chained accessors (closestServerId() to read, closestServerId(x) to set and return
 * this), and equals and hashCode read the fields through them. equals and hashCode cover the same
 * four fields in the same order, so equal objects always hash alike.
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Objects;

@Entity
@lombok.Getter
@lombok.Setter
@lombok.experimental.Accessors(fluent = true, chain = true)
public class ServerSelectionResult {

    @Expose
    public Integer closestServerId;

    @Expose
    public List<ClosestPingDetails> closestPingDetails;

    @Expose
    public Long elapsed;

    @Expose
    public String timestamp;

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder("ServerSelectionResult{closestServerId=").append(closestServerId)
                .append(", closestPingDetails=").append(closestPingDetails).append(", elapsed=").append(elapsed)
                .append(", timestamp='");
        return builder.append(timestamp).append("'}").toString();
    }

    /**
     * Lets a subclass refuse equality with a plain instance; equals calls it on the other object,
     * so the comparison stays symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof ServerSelectionResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ServerSelectionResult)) {
            return false;
        }
        ServerSelectionResult other = (ServerSelectionResult) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Objects.equals treats two nulls as equal, so unset fields on both sides still match.
        if (!Objects.equals(closestServerId(), other.closestServerId())) {
            return false;
        }
        if (!Objects.equals(elapsed(), other.elapsed())) {
            return false;
        }
        if (!Objects.equals(closestPingDetails(), other.closestPingDetails())) {
            return false;
        }
        return Objects.equals(timestamp(), other.timestamp());
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        Integer serverId = closestServerId();
        // Each field folds in as result * 59 plus its hash, with 43 standing in for null; with all
        // four fields null the steps give 102, 6061, 357642 and finally 21100921.
        result = result * prime + (serverId == null ? 43 : serverId.hashCode());
        Long elapsedValue = elapsed();
        result = result * prime + (elapsedValue == null ? 43 : elapsedValue.hashCode());
        List<ClosestPingDetails> details = closestPingDetails();
        result = result * prime + (details == null ? 43 : details.hashCode());
        String time = timestamp();
        result = result * prime + (time == null ? 43 : time.hashCode());
        return result;
    }
}
