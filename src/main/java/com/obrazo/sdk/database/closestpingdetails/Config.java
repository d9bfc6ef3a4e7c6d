/*
 * Network context for a ping report: ISP id, whether the device is on a VPN, and the external IP
 * address. The fields are exposed to Gson, and the class is marked as a Room entity. Fluent
 * setters return the instance for chaining, accessors read the fields back, and equals and
 * hashCode cover all three fields.
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.Expose;

@Entity
public class Config {

    @Expose
    public Integer ispId;
    /**
     * The repository fills this from the base metric's VPN flag. It is a primitive, so it defaults
     * to false rather than null.
     */
    @Expose
    public boolean isVpn;
    @Expose
    public String externalIp;

    public Config() {}

    public Config externalIp(String externalIp) {
        this.externalIp = externalIp;
        return this;
    }

    public Config isVpn(boolean isVpn) {
        this.isVpn = isVpn;
        return this;
    }

    public Config ispId(Integer ispId) {
        this.ispId = ispId;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "Config{" + "ispId=" + ispId + ", isVpn=" + isVpn + ", externalIp='" + externalIp + '\'' + '}';
    }

    @java.lang.SuppressWarnings("all")
    public String externalIp() {
        return this.externalIp;
    }

    @java.lang.SuppressWarnings("all")
    public boolean isVpn() {
        return this.isVpn;
    }

    @java.lang.SuppressWarnings("all")
    public Integer ispId() {
        return this.ispId;
    }

    @java.lang.SuppressWarnings("all")
    @Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof Config)) return false;
        final Config other = (Config) o;
        // The other side's canEqual is checked so that equality stays symmetric with subclasses.
        if (!other.canEqual((java.lang.Object) this)) return false;
        if (this.isVpn() != other.isVpn()) return false;
        final java.lang.Object this$ispId = this.ispId();
        final java.lang.Object other$ispId = other.ispId();
        if (this$ispId == null ? other$ispId != null : !this$ispId.equals(other$ispId)) return false;
        final java.lang.Object this$externalIp = this.externalIp();
        final java.lang.Object other$externalIp = other.externalIp();
        if (this$externalIp == null ? other$externalIp != null : !this$externalIp.equals(other$externalIp)) return false;
        return true;
    }

    @java.lang.SuppressWarnings("all")
    public boolean canEqual(final java.lang.Object other) {
        return other instanceof Config;
    }

    @java.lang.SuppressWarnings("all")
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // With isVpn false and both other fields null, the steps give 1*59+97=156, then
        // 156*59+43=9247, then 9247*59+43=545616.
        result = result * PRIME + (this.isVpn() ? 79 : 97);
        final java.lang.Object $ispId = this.ispId();
        result = result * PRIME + ($ispId == null ? 43 : $ispId.hashCode());
        final java.lang.Object $externalIp = this.externalIp();
        result = result * PRIME + ($externalIp == null ? 43 : $externalIp.hashCode());
        return result;
    }
}
