/*
 * Wraps the custom ad reporting DAO in fire-and-forget calls that insert records, fetch available
 * ones, and delete them. Each function runs its database work on Dispatchers.IO in a new
 * CoroutineScope, then invokes the listener on Dispatchers.Main. Only getAllForDispatch passes a
 * result, the fetched CustomReportingList; the others pass null. No Job or value is returned, so a
 * caller needing order must start the next call from the listener.
 */
package com.calldorado.network.db

import android.content.Context

import com.calldorado.CalldoradoApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.Availability
import unnamed.CustomAdReporting
import unnamed.Logger2

object CustomReportingUtils {

    private val TAG = "CustomReportingUtils"

    interface  FinishedListener<T>

    @JvmStatic
    fun saveCustomReporting(
        context: Context?, customAdReporting: CustomAdReporting?,
        onFinishedListener: (Any?) -> Unit
    ) {
        /**
         * The listener fires on Main only after the insert returns.
         */
        CoroutineScope(Dispatchers.IO).launch {
            CalldoradoApplication.getInstance(context).getDatabase().getCustomReportingDao().insert(customAdReporting)
            withContext(Dispatchers.Main) {
                onFinishedListener(null)
            }

        }
    }

    @JvmStatic
    fun getAllForDispatch(context: Context?, onFinishedListener: (Any?) -> Unit)
    {
        CoroutineScope(Dispatchers.IO).launch {

            // Fetches rows whose status matches Availability.AVAILABLE.toString(); this same list
            // is later passed to the listener.
            val customAdReportingList = CustomReportingList(
                CalldoradoApplication.getInstance(context).getDatabase().getCustomReportingDao()
                    .getAllByStatus(Availability.AVAILABLE.toString())
            )
            // Record ids are collected only for the log line; for example, three rows give
            // something like [4, 7, 9].
            val list: MutableList<Long> = ArrayList()
            for (item in customAdReportingList) {
                list.add(item.recordId)
            }
            Logger2.log(TAG, "getAllCustomReportItemsForDispatch: ids of dispatched = $list")
            withContext(Dispatchers.Main) {
                onFinishedListener(customAdReportingList)
            }

        }
    }

    @JvmStatic
    fun deleteCustomReportings(context: Context?, customReportingList: CustomReportingList?, onFinishedListener: (Any?) -> Unit)
    {
        CoroutineScope(Dispatchers.IO).launch {
            // The given list goes straight to the DAO, including when it is null.
            CalldoradoApplication.getInstance(context).getDatabase().getCustomReportingDao()
                .delete(customReportingList)
            withContext(Dispatchers.Main) {
                onFinishedListener(null)
            }

        }
    }

    @JvmStatic
    fun deleteAfterDispatch(context: Context?, customAdReportings: CustomReportingList, onFinishedListener: (Any?) -> Unit)
    {
        CoroutineScope(Dispatchers.IO).launch {
            // Deletion happens only if no item trips the check below.
            var canDelete = true
            for (adReporting in customAdReportings) {
                if (adReporting.status.toString().equals(Availability.AVAILABLE)
                ) {
                    canDelete = false
                }
            }
            if (canDelete) {
                CalldoradoApplication.getInstance(context).getDatabase().getCustomReportingDao()
                    .deleteDispatched(customAdReportings)
                withContext(Dispatchers.Main) {
                    onFinishedListener(null)
                }
            } else {
                // On this path the listener is never called, so callers waiting on it get no
                // signal.
                Logger2.log(TAG, "deleteCustomAdReportingsAfterDispatch: not deleting events")
            }

        }
    }
}
