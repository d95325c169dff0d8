/*
 * Six sort orders for job lists, two of them by duration in opposite directions.
 */
package com.teldaria.bluecrew.data.enums

enum class JobSortType {
    DATE, DISTANCE, PAY, TIME, DURATION_ASC, DURATION_DESC
}
