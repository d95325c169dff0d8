/*
 * Two onboarding routes: login or interview.
 */
package com.teldaria.bluecrew.data.enums

enum class OnboardType {
    LOGIN, INTERVIEW
}
