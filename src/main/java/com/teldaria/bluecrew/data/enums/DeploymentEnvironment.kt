/*
 * The five deployment targets and the server addresses built from each one.
 */
package com.teldaria.bluecrew.data.enums

import java.util.Locale

enum class DeploymentEnvironment {
    FEATURE, DEMO, DEV, STAGING, PROD;

    val environment get() = this

    val url get() = "https://app.staffing.example/"

    val apiUrl get() = "https://api${if (apiTier.isNotEmpty()) "-$apiTier" else ""}.staffing.example/v1/"

    val demoApiUrl get() = "https://api-v1.dmo.staffing-env.example/v1/"

    /**
     * Empty for PROD and the lowercase name otherwise, so STAGING puts a -staging suffix into
     * apiUrl's host while PROD adds none; Locale.US keeps the lowercasing the same whatever the
     * device's locale.
     */
    val apiTier: String
        get() = when (this) {
            PROD -> ""
            else -> name
        }.lowercase(Locale.US)

    val urlTier: String
        get() = when (this) {
            FEATURE -> "ftr"
            STAGING -> "stg"
            PROD -> ""
            else -> name
        }.lowercase(Locale.US)
}
