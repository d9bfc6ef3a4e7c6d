/*
 * Holds one latency measurement against a candidate server for a stored ping report: server id,
 * latency, jitter, remote address, server version, raw ping samples, a success flag and a
 * force-ping-select flag. Gson serializes the @Expose fields, and Room sees the class as an
 * entity. Values go in through fluent setters that return the same instance so calls can chain,
 * and come back through accessors without a get prefix. equals and hashCode compare all eight
 * fields one by one.
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.Expose;

import java.util.List;

@Entity
public class ClosestPingDetails {

    @Expose
    public Integer server;
    @Expose
    public Double latency;
    @Expose
    public Double jitter;
    @Expose
    public String remoteIp;
    /**
     * The repository sets this to true exactly when the ping list is non-null and non-empty, so it
     * mirrors pings rather than being measured on its own.
     */
    @Expose
    public boolean success;
    @Expose
    public ServerVersion serverVersion;
    @Expose
    public List<Double> pings;
    @Expose
    public boolean forcePingSelect;

    /**
     * Fields start as null or false until a setter or a direct assignment fills them.
     */
    public ClosestPingDetails() {}

    public ClosestPingDetails forcePingSelect(boolean forcePingSelect) {
        this.forcePingSelect = forcePingSelect;
        return this;
    }

    public ClosestPingDetails jitter(Double jitter) {
        this.jitter = jitter;
        return this;
    }

    public ClosestPingDetails latency(Double latency) {
        this.latency = latency;
        return this;
    }

    public ClosestPingDetails pings(List<Double> pings) {
        // The list reference is stored as given, not copied, so later changes made through the
        // caller's list show up here and in equals.
        this.pings = pings;
        return this;
    }

    public ClosestPingDetails remoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
        return this;
    }

    public ClosestPingDetails server(Integer server) {
        this.server = server;
        return this;
    }

    public ClosestPingDetails serverVersion(ServerVersion serverVersion) {
        this.serverVersion = serverVersion;
        return this;
    }

    public ClosestPingDetails success(boolean success) {
        this.success = success;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // remoteIp is wrapped in single quotes, so an empty address shows as '' while the list
        // prints through its own toString.
        return "ClosestPingDetails{" + "server=" + server + ", latency=" + latency + ", jitter=" + jitter + ", remoteIp='" + remoteIp + '\'' + ", success=" + success + ", serverVersion=" + serverVersion + ", pings=" + pings + ", forcePingSelect=" + forcePingSelect + '}';
    }

    @java.lang.SuppressWarnings("all")
    public boolean forcePingSelect() {
        return this.forcePingSelect;
    }

    @java.lang.SuppressWarnings("all")
    public Double jitter() {
        return this.jitter;
    }

    @java.lang.SuppressWarnings("all")
    public Double latency() {
        return this.latency;
    }

    @java.lang.SuppressWarnings("all")
    public List<Double> pings() {
        return this.pings;
    }

    @java.lang.SuppressWarnings("all")
    public String remoteIp() {
        return this.remoteIp;
    }

    @java.lang.SuppressWarnings("all")
    public Integer server() {
        return this.server;
    }

    @java.lang.SuppressWarnings("all")
    public ServerVersion serverVersion() {
        return this.serverVersion;
    }

    @java.lang.SuppressWarnings("all")
    public boolean success() {
        return this.success;
    }

    @java.lang.SuppressWarnings("all")
    @Override
    public boolean equals(final java.lang.Object o) {
        // Double fields are compared with Double.equals, so two NaN latencies count as equal while
        // 0.0 and -0.0 do not. pings compare element by element, in order, through List.equals.
        if (o == this) return true;
        if (!(o instanceof ClosestPingDetails)) return false;
        final ClosestPingDetails other = (ClosestPingDetails) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual((java.lang.Object) this)) return false;
        if (this.success() != other.success()) return false;
        if (this.forcePingSelect() != other.forcePingSelect()) return false;
        final java.lang.Object this$server = this.server();
        final java.lang.Object other$server = other.server();
        if (this$server == null ? other$server != null : !this$server.equals(other$server)) return false;
        final java.lang.Object this$latency = this.latency();
        final java.lang.Object other$latency = other.latency();
        if (this$latency == null ? other$latency != null : !this$latency.equals(other$latency)) return false;
        final java.lang.Object this$jitter = this.jitter();
        final java.lang.Object other$jitter = other.jitter();
        if (this$jitter == null ? other$jitter != null : !this$jitter.equals(other$jitter)) return false;
        final java.lang.Object this$remoteIp = this.remoteIp();
        final java.lang.Object other$remoteIp = other.remoteIp();
        if (this$remoteIp == null ? other$remoteIp != null : !this$remoteIp.equals(other$remoteIp)) return false;
        final java.lang.Object this$serverVersion = this.serverVersion();
        final java.lang.Object other$serverVersion = other.serverVersion();
        if (this$serverVersion == null ? other$serverVersion != null : !this$serverVersion.equals(other$serverVersion)) return false;
        final java.lang.Object this$pings = this.pings();
        final java.lang.Object other$pings = other.pings();
        if (this$pings == null ? other$pings != null : !this$pings.equals(other$pings)) return false;
        return true;
    }

    @java.lang.SuppressWarnings("all")
    public boolean canEqual(final java.lang.Object other) {
        return other instanceof ClosestPingDetails;
    }

    @java.lang.SuppressWarnings("all")
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Booleans add 79 for true and 97 for false, and null fields add 43. With both flags false
        // the first two steps give 1*59+97=156, then 156*59+97=9301.
        result = result * PRIME + (this.success() ? 79 : 97);
        result = result * PRIME + (this.forcePingSelect() ? 79 : 97);
        final java.lang.Object $server = this.server();
        result = result * PRIME + ($server == null ? 43 : $server.hashCode());
        final java.lang.Object $latency = this.latency();
        result = result * PRIME + ($latency == null ? 43 : $latency.hashCode());
        final java.lang.Object $jitter = this.jitter();
        result = result * PRIME + ($jitter == null ? 43 : $jitter.hashCode());
        final java.lang.Object $remoteIp = this.remoteIp();
        result = result * PRIME + ($remoteIp == null ? 43 : $remoteIp.hashCode());
        final java.lang.Object $serverVersion = this.serverVersion();
        result = result * PRIME + ($serverVersion == null ? 43 : $serverVersion.hashCode());
        final java.lang.Object $pings = this.pings();
        result = result * PRIME + ($pings == null ? 43 : $pings.hashCode());
        return result;
    }
}
