/*
 * Holds one job's details: company, schedule, pay, location, screening flags, shifts and
 * certifications. Every constructor parameter has a default, so an instance can be built from any
 * subset of values. Missing values become null, zero or false, apart from a few non-zero defaults.
 */
package com.teldaria.bluecrew.domain.models.responses

import com.teldaria.bluecrew.domain.models.responses.browsejobs.CertificationResponse
import com.teldaria.bluecrew.domain.models.responses.browsejobs.JobTypeEnumResponse

import java.util.Date

/**
 * clockInBuffer defaults to 30, clockOutBuffer to 180 and radius to 250f. A missing latitude or
 * longitude reads as 0.0, which looks like a real coordinate. wage is typed Any?, so readers must
 * check its runtime type. This is not a data class, so equality is by reference, and the Array
 * fields compare by reference too.
 */
class JobResponseV2(
    val jobId: String? = null,
    val jobInternalId: Int = 0,
    val companyId: String? = null,
    val companyName: String? = null,
    val type: JobTypeEnumResponse? = null,
    val workdays: Array<Boolean>? = null,
    val title: String? = null,
    val wagePreview: String? = null,
    val schedule: String? = null,
    val shiftsCount: Int = 0,
    val wage: Any? = null,
    val smallLogo: String? = null,
    val largeLogo: String? = null,
    val arrivalInstructions: String? = null,
    val description: String? = null,
    val dressCode: String? = null,
    val address: String? = null,
    val addressDetails: AddressResponse? = null,
    val timezone: String? = null,
    val promoText: String? = null,
    val popularityStatus: String? = null,
    val certifications: Array<CertificationResponse>? = null,
    val city: String? = null,
    val clockInBuffer: Int = 30,
    val clockOutBuffer: Int = 180,
    val endTime: Date? = null,
    val expiresAt: Date? = null,
    val isApplication: Boolean = false,
    val isDrugScreen: Boolean = false,
    val isOnsite: Boolean = false,
    val isPhoneScreen: Boolean = false,
    val isTerminal: Boolean = false,
    val isInterview: Boolean = false,
    val isVIP: Boolean = false,
    val isWaitlist: Boolean = false,
    val latitude: Double = 0.0,
    val logo: String? = null,
    val longitude: Double = 0.0,
    val minLunch: Int = 0,
    val radius: Float = 250f,
    val requirements: Array<String>? = null,
    val shifts: Array<ShiftResponse>? = null,
    val startTime: Date? = null,
    val state: String? = null,
    val supervisor: String? = null,
    val supervisorNumber: String? = null,
    val zipcode: String? = null,
    val overrideTerminalLunch: Boolean? = false
)
