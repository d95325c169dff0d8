/*
 * Feature-flag keys: each constant holds its key string in value, which differs from the
 * constant's name in case and form, so lookups must use value.
 */
package com.teldaria.bluecrew.data.enums

enum class Split(val value: String) {
    SHOULD_IAM("shouldIAM"),
    SHOULD_USE_ZENDESK("shouldUseZendesk"),
    USE_REMOTE_INTERVIEWS("use_remote_interviews"),
    BROWSE_JOBS_RESKIN("browse_jobs_reskin_BCREW-1893"),
    REFERRAL_TYPE("crew_referral_type_BCREW-2484"),
    NEW_HIRE_I9_FLOW("new_hire_flow_BCREW-2450");

}
