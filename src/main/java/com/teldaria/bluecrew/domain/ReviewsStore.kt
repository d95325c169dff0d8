/*
 * Inserts the given reviews into the local database; no rows are deleted first.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Review

object ReviewsStore : (AppDatabase, List<Review>) -> Unit {
    override fun invoke(sql: AppDatabase, reviews: List<Review>) {
        sql.reviewDao().insertAll(reviews)
    }
}
