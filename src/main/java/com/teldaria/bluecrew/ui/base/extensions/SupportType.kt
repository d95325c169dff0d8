package com.teldaria.bluecrew.ui.base.extensions

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.SupportType
import com.teldaria.bluecrew.data.enums.SupportType.*

fun SupportType.getTitleRes(): Int =
    when (this) {
        // Exhaustive when with no else, so a new SupportType will not compile until it has a title
        // here and a message in getMsgRes.
        RULES_FAQS -> R.string.support_faqs_title
        PAST_CONVERSATIONS -> R.string.support_past_conversations_title
        PAYROLL -> R.string.support_payroll_title
        JOB_HELP -> R.string.support_job_help_title
        HIRING_PROCESS -> R.string.support_hiring_process_title
        INJURIES -> R.string.support_injuries_title
        TIME_OFF -> R.string.support_time_off_title
    }

fun SupportType.getMsgRes(): Int =
    when (this) {
        // Keep each message paired with its title in getTitleRes.
        RULES_FAQS -> R.string.support_faqs_msg
        PAST_CONVERSATIONS -> R.string.support_past_conversations_msg
        PAYROLL -> R.string.support_payroll_msg
        JOB_HELP -> R.string.support_job_help_msg
        HIRING_PROCESS -> R.string.support_hiring_process_msg
        INJURIES -> R.string.support_injuries_msg
        TIME_OFF -> R.string.support_time_off_msg
    }
