/*
 * Gives cache data sources a StorageManager that Koin injects lazily on first use.
 */
package com.zenmetra.jobs.base

import com.zenmetra.jobs.common.sharedpref.StorageManager
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Data source.
 */

open class BaseCacheDataSource : KoinComponent {

    val storageManager by  inject<StorageManager>()

}
