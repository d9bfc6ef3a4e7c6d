/*
 * Reads the device's visible cells from the telephony service and turns each GSM, WCDMA, LTE or NR
 * cell into a CustomCellInfo. Each CustomCellInfo holds the registration flag, the connection
 * status and a details record for that technology. collectCellInfo passes every cell to a list of
 * extractor functions. Each extractor safe-casts the cell to its own CellInfo subclass and returns
 * null for any other type. The private extension helpers at the end handle API-level differences:
 * where a getter does not exist on the running release, they return Int.MAX_VALUE, -1 or null
 * instead of calling it.
 */
package com.quabebex.client.datacollectors

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellIdentityNr
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthWcdma
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.quabebex.client.models.CustomCellInfo
import com.quabebex.client.models.GsmDetails
import com.quabebex.client.models.LteDetails
import com.quabebex.client.models.NrDetails
import com.quabebex.client.models.WcdmaDetails

/**
 * collect cell info from [TelephonyManager.getAllCellInfo]
 *
 */

@Suppress("DEPRECATION")
fun collectCellInfo(
    context: Context
): List<CustomCellInfo> {

    // The NR extractor is added only on API 29 (Q) and later, where CellInfoNr exists;
    // listOfNotNull drops the null placeholder, so older devices skip NR cells. The platform cell
    // classes are siblings, so at most one extractor returns non-null for a given cell.
    val strategies: List<(CellInfo) -> CustomCellInfo?> = listOfNotNull(
        ::extractGsmInfo,
        ::extractWcdmaInfo,
        ::extractLteInfo,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ::extractNrInfo else null
    )
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val cellInfoList = mutableListOf<CustomCellInfo>()
    // getAllCellInfo needs fine location permission, and it is called only when that permission is
    // granted; a denied permission therefore gives an empty list.
    if (ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // A null result from allCellInfo leaves the list empty. Cell types with no extractor, such
        // as CDMA, match nothing and are left out.
        telephonyManager.allCellInfo?.forEach { cellInfo ->
            strategies.forEach { strategy ->
                strategy(cellInfo)?.let { cellInfoList.add(it) }
            }
        }
    }
    // An empty result looks the same whether the permission was missing or no cells were reported.
    return cellInfoList
}

/**
 * Returns null for any non-GSM cell. Arfcn and TimingAdvance become Int.MAX_VALUE on releases that
 * lack them, and Rssi falls back to dbm before API 30.
 */
@Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
fun extractGsmInfo(cellInfo: CellInfo): CustomCellInfo.Gsm? {
    (cellInfo as? CellInfoGsm)?.let {
        val cellIdentityGsm = it.cellIdentity
        val cellSignalStrengthGsm = it.cellSignalStrength
        val details = GsmDetails(
            Arfcn = it.arfcnIfAvailable(),
            AsuLevel = cellSignalStrengthGsm.asuLevel,
            Ci = cellIdentityGsm.cid,
            Lac = cellIdentityGsm.lac,
            Level = cellSignalStrengthGsm.level,
            Mcc = it.mccIfAvailable(),
            Mnc = it.mncIfAvailable(),
            Rssi = cellSignalStrengthGsm.rssiIfAvailable(),
            TimingAdvance = cellSignalStrengthGsm.timingAdvanceIfAvailable(),
        )
        return CustomCellInfo.Gsm(
            IsRegistered = it.isRegistered,
            CellConnectionStatus = it.cellConnectionStatusIfAvailable(),
            Details = details
        )
    }
    return null
}

@Suppress("DeprecatedCallableAddReplaceWith", "DEPRECATION")
fun extractWcdmaInfo(cellInfo: CellInfo): CustomCellInfo.Wcdma? {
    (cellInfo as? CellInfoWcdma)?.let {
        val cellIdentityWcdma = it.cellIdentity
        val cellSignalStrengthWcdma = it.cellSignalStrength
        // Rscp is read from dbm. EcNo is null before API 30, and Uarfcn is Int.MAX_VALUE before
        // API 24.
        val details = WcdmaDetails(
            AsuLevel = cellSignalStrengthWcdma.asuLevel,
            Ci = cellIdentityWcdma.cid,
            EcNo = cellSignalStrengthWcdma.ecNoIfAvailable(),
            Lac = cellIdentityWcdma.lac,
            Level = cellSignalStrengthWcdma.level,
            Mcc = it.mccIfAvailable(),
            Mnc = it.mncIfAvailable(),
            Psc = cellIdentityWcdma.psc,
            Rscp = cellSignalStrengthWcdma.dbm,
            Uarfcn = it.uarcnIfAvailable(),
        )
        return CustomCellInfo.Wcdma(
            IsRegistered = it.isRegistered,
            CellConnectionStatus = it.cellConnectionStatusIfAvailable(),
            Details = details
        )
    }
    return null
}

@Suppress("DeprecatedCallableAddReplaceWith", "DEPRECATION")
fun extractLteInfo(cellInfo: CellInfo): CustomCellInfo.Lte? {
    (cellInfo as? CellInfoLte)?.let {
        val cellIdentityLte = it.cellIdentity
        val cellSignalStrengthLte = it.cellSignalStrength
        // Unlike GSM and WCDMA, a missing MCC or MNC string gives null here rather than -1. Rsrp,
        // Rsrq, Snr and Earfcn fall back to Int.MAX_VALUE on older releases, Bands and Bandwidth
        // fall back to null, and TimingAdvance is read directly on every level.
        val details = LteDetails(
            AsuLevel = cellSignalStrengthLte.asuLevel,
            Bands = it.bandsIfAvailable(),
            Bandwidth = it.bandwidthIfAvailable(),
            Ci = cellIdentityLte.ci,
            Cqi = cellSignalStrengthLte.cqiIfAvailable(),
            Earfcn = it.earfcnIfAvailable(),
            Level = cellSignalStrengthLte.level,
            Mcc = it.mccIfAvailable(),
            Mnc = it.mncIfAvailable(),
            Pci = cellIdentityLte.pci,
            Rsrp = cellSignalStrengthLte.rsrpIfAvailable(),
            Rsrq = cellSignalStrengthLte.rsrqIfAvailable(),
            Rssi = cellSignalStrengthLte.rssiIfAvailable(),
            Snr = cellSignalStrengthLte.rssnrIfAvailable(),
            Tac = cellIdentityLte.tac,
            TimingAdvance = cellSignalStrengthLte.timingAdvance,
        )
        return CustomCellInfo.Lte(
            IsRegistered = it.isRegistered,
            CellConnectionStatus = it.cellConnectionStatusIfAvailable(),
            Details = details
        )
    }
    return null
}

@RequiresApi(Build.VERSION_CODES.Q)
fun extractNrInfo(cellInfo: CellInfo): CustomCellInfo.Nr? {
    (cellInfo as? CellInfoNr)?.let {
        // CellInfoNr returns its identity and signal strength as base types, so they are cast to
        // the NR classes to reach fields such as nci and ssRsrp.
        val cellIdentityNr = it.cellIdentity as CellIdentityNr
        val cellSignalStrengthNr = it.cellSignalStrength as CellSignalStrengthNr
        // Mcc and Mnc are parsed from strings: a missing or non-numeric value gives null, and
        // leading zeros are lost, so "05" becomes 5.
        val details = NrDetails(
            AsuLevel = cellSignalStrengthNr.asuLevel,
            Bands = cellIdentityNr.bandsIfAvailable(),
            CsiCqiReport = cellSignalStrengthNr.csiCqiReportIfAvailable(),
            CsiRsrp = cellSignalStrengthNr.csiRsrp,
            Level = cellSignalStrengthNr.level,
            Mcc = cellIdentityNr.mccString?.toIntOrNull(),
            Mnc = cellIdentityNr.mncString?.toIntOrNull(),
            Nci = cellIdentityNr.nci,
            NrArfcn = cellIdentityNr.nrarfcn,
            Pci = cellIdentityNr.pci,
            Snr = cellSignalStrengthNr.ssSinr,
            SsRsrp = cellSignalStrengthNr.ssRsrp,
            SsRsrq = cellSignalStrengthNr.ssRsrq,
            Tac = cellIdentityNr.tac,
        )
        return CustomCellInfo.Nr(
            IsRegistered = it.isRegistered,
            CellConnectionStatus = it.cellConnectionStatusIfAvailable(),
            Details = details
        )
    }
    return null
}

// Android-version specific methods
@Suppress("DEPRECATION")
private fun CellInfoGsm.cellConnectionStatusIfAvailable(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cellConnectionStatus else -1

/**
 * The GSM, WCDMA and LTE variants return -1 before API 28 (P), so despite the nullable type they
 * never return null.
 */
@Suppress("DEPRECATION")
private fun CellInfoWcdma.cellConnectionStatusIfAvailable(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cellConnectionStatus else -1

@Suppress("DEPRECATION")
private fun CellInfoLte.cellConnectionStatusIfAvailable(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cellConnectionStatus else -1

/**
 * This variant returns null instead of -1 before API 28, but extractNrInfo runs only on API 29 and
 * later, so there the check always passes.
 */
@Suppress("DEPRECATION")
private fun CellInfoNr.cellConnectionStatusIfAvailable(): Int? =
    cellConnectionStatus.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.P }

/**
 * Bands are read from API 30 (R) on and are null before that.
 */
@RequiresApi(Build.VERSION_CODES.Q)
private fun CellIdentityNr.bandsIfAvailable(): IntArray? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) bands else null

/**
 * The CSI CQI report list exists from API 31 (S); earlier releases get null.
 */
@RequiresApi(Build.VERSION_CODES.Q)
private fun CellSignalStrengthNr.csiCqiReportIfAvailable(): List<Int>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) csiCqiReport else null

/**
 * From API 28 on, the MCC comes from the string getter, so "310" gives 310, while null or
 * non-numeric text gives -1. Before API 28, the deprecated int getter's value is passed through
 * unchanged.
 */
@Suppress("DEPRECATION")
private fun CellInfoGsm.mccIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cellIdentity.mccString?.toIntOrNull() ?: -1
    } else {
        cellIdentity.mcc
    }

/**
 * Uses the same string-then-int pattern as the GSM MCC helper, with -1 when the string is null or
 * not numeric.
 */
@Suppress("DEPRECATION")
private fun CellInfoWcdma.mncIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cellIdentity.mncString?.toIntOrNull() ?: -1
    } else {
        cellIdentity.mnc
    }

@Suppress("DEPRECATION")
private fun CellInfoWcdma.mccIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cellIdentity.mccString?.toIntOrNull() ?: -1
    } else {
        cellIdentity.mcc
    }

@Suppress("DEPRECATION")
private fun CellInfoGsm.mncIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cellIdentity.mncString?.toIntOrNull() ?: -1
    } else {
        cellIdentity.mnc
    }

/**
 * The fallback is Int.MAX_VALUE, the same value the platform uses as CellInfo.UNAVAILABLE, so
 * consumers can treat both cases alike.
 */
private fun CellInfoWcdma.uarcnIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) cellIdentity.uarfcn else Int.MAX_VALUE

private fun CellInfoGsm.arfcnIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) cellIdentity.arfcn else Int.MAX_VALUE

/**
 * Before API 30 the general dbm reading is used as the RSSI; from API 30 on, the dedicated rssi
 * getter is used.
 */
@Suppress("DEPRECATION")
private fun CellSignalStrengthGsm.rssiIfAvailable(): Int =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) dbm else rssi

/**
 * Timing advance is read from API 26 (O) on; before that the result is Int.MAX_VALUE.
 */
@Suppress("DEPRECATION")
private fun CellSignalStrengthGsm.timingAdvanceIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) timingAdvance else Int.MAX_VALUE

private fun CellSignalStrengthWcdma.ecNoIfAvailable(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ecNo else null

/**
 * Returns null, not -1, when the MCC string is missing or not numeric on API 28 and later.
 */
@Suppress("DEPRECATION")
private fun CellInfoLte.mccIfAvailable(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cellIdentity.mccString?.toIntOrNull()
    } else {
        cellIdentity.mcc
    }

@Suppress("DEPRECATION")
private fun CellInfoLte.mncIfAvailable(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cellIdentity.mncString?.toIntOrNull()
    } else {
        cellIdentity.mnc
    }

private fun CellInfoLte.earfcnIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) cellIdentity.earfcn else Int.MAX_VALUE

/**
 * Bandwidth is read from API 28 on and is null before.
 */
private fun CellInfoLte.bandwidthIfAvailable(): Int? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cellIdentity.bandwidth else null

private fun CellInfoLte.bandsIfAvailable(): IntArray? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) cellIdentity.bands else null

/**
 * RSRP, RSRQ and RSSNR are all gated on API 30 here, and each yields Int.MAX_VALUE on earlier
 * releases.
 */
private fun CellSignalStrengthLte.rsrpIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) rsrp else Int.MAX_VALUE

private fun CellSignalStrengthLte.rsrqIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) rsrq else Int.MAX_VALUE

/**
 * Before API 30 the LTE RSSI falls back to dbm, which mirrors the GSM helper.
 */
@Suppress("DEPRECATION")
private fun CellSignalStrengthLte.rssiIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) rssi else dbm

private fun CellSignalStrengthLte.rssnrIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) rssnr else Int.MAX_VALUE

/**
 * CQI is read from API 26 on; before that the result is Int.MAX_VALUE.
 */
@Suppress("DEPRECATION")
private fun CellSignalStrengthLte.cqiIfAvailable(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) cqi else Int.MAX_VALUE
