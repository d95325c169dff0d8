/*
 * Lists support topics, each paired with the label string held in its category property.
 */
package com.teldaria.bluecrew.data.enums

enum class SupportType(val category: String) {
    RULES_FAQS("FAQs"),
    PAST_CONVERSATIONS("Past Conversations"),
    PAYROLL("Payroll"),
    JOB_HELP("Job Help"),
    HIRING_PROCESS("Hiring Process"),
    INJURIES("Injuries"),
    TIME_OFF("Time Off")
}
