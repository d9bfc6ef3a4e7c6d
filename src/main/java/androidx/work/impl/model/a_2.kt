/*
 * Looks up or removes SystemIdInfo rows using a WorkGenerationalId's workSpecId and generation.
 */
@file:JvmName("a_2")

package androidx.work.impl.model

fun SystemIdInfoDao.a(id: WorkGenerationalId): SystemIdInfo? =
    getSystemIdInfo(id.workSpecId, id.generation)

fun SystemIdInfoDao.b(id: WorkGenerationalId) =
    removeSystemIdInfo(id.workSpecId, id.generation)
