/*
 * Describes the device that produced a ping report: platform name, device and client ids, a
 * nullable rooted flag, the Android API level, and the build brand, device, hardware, product,
 * manufacturer and model strings. The repository fills it from the base metric and the Build
 * constants. Gson serializes the @Expose fields, and Room sees the class as an entity. Fluent
 * setters return the instance so calls can chain, accessors read fields back without a get prefix,
 * and equals and hashCode compare all eleven fields.
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.google.gson.annotations.Expose;

@Entity
public class Device {

    /**
     * The repository sets this to the literal android.
     */
    @Expose
    public String platform;
    @Expose
    public String deviceId;
    @Expose
    public String clientId;
    /**
     * A boxed Boolean, so it can hold null as well as true or false; equals and hashCode treat
     * null as a value of its own.
     */
    @Expose
    public Boolean isRooted;
    /**
     * A primitive int that stays 0 until set; the repository stores Build.VERSION.SDK_INT here.
     */
    @Expose
    public int androidApi;
    /**
     * The repository copies this field and the five after it straight from the matching Build
     * constants.
     */
    @Expose
    public String brand;
    @Expose
    public String device;
    @Expose
    public String hardware;
    @Expose
    public String product;
    @Expose
    public String manufacturer;
    @Expose
    public String model;

    /**
     * Setters assign without any checks, so null strings are accepted and later print as null in
     * toString.
     */
    public Device androidApi(int androidApi) {
        this.androidApi = androidApi;
        return this;
    }

    public Device brand(String brand) {
        this.brand = brand;
        return this;
    }

    public Device clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public Device device(String device) {
        this.device = device;
        return this;
    }

    public Device deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public Device hardware(String hardware) {
        this.hardware = hardware;
        return this;
    }

    public Device isRooted(Boolean isRooted) {
        this.isRooted = isRooted;
        return this;
    }

    public Device manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public Device model(String model) {
        this.model = model;
        return this;
    }

    public Device platform(String platform) {
        this.platform = platform;
        return this;
    }

    public Device product(String product) {
        this.product = product;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null' in quotes,
        // while isRooted and androidApi print bare.
        return "Device{" + "platform='" + platform + '\'' + ", deviceId='" + deviceId + '\'' + ", clientId='" + clientId + '\'' + ", isRooted=" + isRooted + ", androidApi=" + androidApi + ", brand='" + brand + '\'' + ", device='" + device + '\'' + ", hardware='" + hardware + '\'' + ", product='" + product + '\'' + ", manufacturer='" + manufacturer + '\'' + ", model='" + model + '\'' + '}';
    }

    @java.lang.SuppressWarnings("all")
    public int androidApi() {
        return this.androidApi;
    }

    @java.lang.SuppressWarnings("all")
    public String brand() {
        return this.brand;
    }

    @java.lang.SuppressWarnings("all")
    public String clientId() {
        return this.clientId;
    }

    @java.lang.SuppressWarnings("all")
    public String device() {
        return this.device;
    }

    @java.lang.SuppressWarnings("all")
    public String deviceId() {
        return this.deviceId;
    }

    @java.lang.SuppressWarnings("all")
    public String hardware() {
        return this.hardware;
    }

    @java.lang.SuppressWarnings("all")
    public Boolean isRooted() {
        return this.isRooted;
    }

    @java.lang.SuppressWarnings("all")
    public String manufacturer() {
        return this.manufacturer;
    }

    @java.lang.SuppressWarnings("all")
    public String model() {
        return this.model;
    }

    @java.lang.SuppressWarnings("all")
    public String platform() {
        return this.platform;
    }

    @java.lang.SuppressWarnings("all")
    public String product() {
        return this.product;
    }

    @java.lang.SuppressWarnings("all")
    @Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof Device)) return false;
        final Device other = (Device) o;
        // Checking the other object's canEqual keeps the comparison symmetric if a subclass
        // narrows it.
        if (!other.canEqual((java.lang.Object) this)) return false;
        // androidApi is a primitive and is compared with != directly. The object fields after it
        // use a null-safe equals in which two nulls match.
        if (this.androidApi() != other.androidApi()) return false;
        final java.lang.Object this$isRooted = this.isRooted();
        final java.lang.Object other$isRooted = other.isRooted();
        if (this$isRooted == null ? other$isRooted != null : !this$isRooted.equals(other$isRooted)) return false;
        final java.lang.Object this$platform = this.platform();
        final java.lang.Object other$platform = other.platform();
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
        final java.lang.Object this$deviceId = this.deviceId();
        final java.lang.Object other$deviceId = other.deviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final java.lang.Object this$clientId = this.clientId();
        final java.lang.Object other$clientId = other.clientId();
        if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId)) return false;
        final java.lang.Object this$brand = this.brand();
        final java.lang.Object other$brand = other.brand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final java.lang.Object this$device = this.device();
        final java.lang.Object other$device = other.device();
        if (this$device == null ? other$device != null : !this$device.equals(other$device)) return false;
        final java.lang.Object this$hardware = this.hardware();
        final java.lang.Object other$hardware = other.hardware();
        if (this$hardware == null ? other$hardware != null : !this$hardware.equals(other$hardware)) return false;
        final java.lang.Object this$product = this.product();
        final java.lang.Object other$product = other.product();
        if (this$product == null ? other$product != null : !this$product.equals(other$product)) return false;
        final java.lang.Object this$manufacturer = this.manufacturer();
        final java.lang.Object other$manufacturer = other.manufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer)) return false;
        final java.lang.Object this$model = this.model();
        final java.lang.Object other$model = other.model();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        return true;
    }

    @java.lang.SuppressWarnings("all")
    public boolean canEqual(final java.lang.Object other) {
        return other instanceof Device;
    }

    @java.lang.SuppressWarnings("all")
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The int API level is added as it is, not mapped to a constant. For example, API 30 gives
        // 1*59+30=89, and a null isRooted then makes 89*59+43=5294.
        result = result * PRIME + this.androidApi();
        final java.lang.Object $isRooted = this.isRooted();
        result = result * PRIME + ($isRooted == null ? 43 : $isRooted.hashCode());
        final java.lang.Object $platform = this.platform();
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final java.lang.Object $deviceId = this.deviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final java.lang.Object $clientId = this.clientId();
        result = result * PRIME + ($clientId == null ? 43 : $clientId.hashCode());
        final java.lang.Object $brand = this.brand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final java.lang.Object $device = this.device();
        result = result * PRIME + ($device == null ? 43 : $device.hashCode());
        final java.lang.Object $hardware = this.hardware();
        result = result * PRIME + ($hardware == null ? 43 : $hardware.hashCode());
        final java.lang.Object $product = this.product();
        result = result * PRIME + ($product == null ? 43 : $product.hashCode());
        final java.lang.Object $manufacturer = this.manufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        final java.lang.Object $model = this.model();
        result = result * PRIME + ($model == null ? 43 : $model.hashCode());
        // The running value may overflow and wrap in int arithmetic; this only changes the number,
        // not its agreement with equals.
        return result;
    }

    /**
     * Every field starts as null, or 0 for androidApi, until a setter fills it.
     */
    public Device() {}
}
