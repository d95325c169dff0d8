/*
 * Wraps the app's HTTP backend in one singleton: a Retrofit Api interface declares the endpoints,
 * and the public methods turn app models into request bodies and responses back into models. Reads
 * that feed screens pass through a response mapper and then sql(database, ...) with a store or
 * transaction object, so results reach the subscriber only after that local-database step. The
 * auth token, the deployment environment and the built Api client are shared state. updateApi
 * rebuilds the client whenever the token or environment changes and must run on the main thread,
 * which is why login and syncJobs get there first. NetworkEventListener reports measured download
 * speed to NetworkMonitor for calls made through the client.
 */
package com.teldaria.bluecrew.domain

import android.os.Handler
import android.os.Looper
import com.teldaria.bluecrew.BuildConfig
import com.teldaria.bluecrew.bugsee
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.AccountType
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.DeploymentEnvironment
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.data.enums.TransportType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.extensions.sql
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.Pipeline
import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.gson
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.getString
import com.teldaria.bluecrew.domain.mappers.JobsResponseMapper
import com.teldaria.bluecrew.domain.mappers.MgrCrewsResponseMapper
import com.teldaria.bluecrew.domain.mappers.MgrJobsResponseMapper
import com.teldaria.bluecrew.domain.mappers.MgrTimestampMapper
import com.teldaria.bluecrew.domain.mappers.PipelineResponseMapper
import com.teldaria.bluecrew.domain.mappers.ReviewMapper
import com.teldaria.bluecrew.domain.mappers.TimestampMapper
import com.teldaria.bluecrew.domain.models.SignupRecruiter
import com.teldaria.bluecrew.domain.models.WorkHistoryModel
import com.teldaria.bluecrew.domain.models.bodies.AddPhoneBody
import com.teldaria.bluecrew.domain.models.bodies.AddWorkHistoryBody
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.domain.models.bodies.ApplicationAppealBody
import com.teldaria.bluecrew.domain.models.bodies.CancelJobBody
import com.teldaria.bluecrew.domain.models.bodies.ClockBody
import com.teldaria.bluecrew.domain.models.bodies.ConfirmTimestampsBody
import com.teldaria.bluecrew.domain.models.bodies.CreateLeadBody
import com.teldaria.bluecrew.domain.models.bodies.CreateUserBody
import com.teldaria.bluecrew.domain.models.bodies.CreateUserBody2
import com.teldaria.bluecrew.domain.models.bodies.CrewAddBody
import com.teldaria.bluecrew.domain.models.bodies.CrewDeleteBody
import com.teldaria.bluecrew.domain.models.bodies.CrewUpdateBody
import com.teldaria.bluecrew.domain.models.bodies.CrewUsersBody
import com.teldaria.bluecrew.domain.models.bodies.DeleteWorkHistoryBody
import com.teldaria.bluecrew.domain.models.bodies.DontSendBackBody
import com.teldaria.bluecrew.domain.models.bodies.EditWorkHistoryBody
import com.teldaria.bluecrew.domain.models.bodies.FavoriteAddBody
import com.teldaria.bluecrew.domain.models.bodies.FavoriteRemoveBody
import com.teldaria.bluecrew.domain.models.bodies.LoginBody
import com.teldaria.bluecrew.domain.models.bodies.MgrJobsBody
import com.teldaria.bluecrew.domain.models.bodies.NoShowBody
import com.teldaria.bluecrew.domain.models.bodies.PhoneVerifyBody
import com.teldaria.bluecrew.domain.models.bodies.PingMessageReplyConversationBody
import com.teldaria.bluecrew.domain.models.bodies.PingReplyBody
import com.teldaria.bluecrew.domain.models.bodies.ProfilePicBody
import com.teldaria.bluecrew.domain.models.bodies.PushTokenBody
import com.teldaria.bluecrew.domain.models.bodies.RatingsBody
import com.teldaria.bluecrew.domain.models.bodies.RatingsItemBody
import com.teldaria.bluecrew.domain.models.bodies.RejectPipelineJobBody
import com.teldaria.bluecrew.domain.models.bodies.ResetPwBody
import com.teldaria.bluecrew.domain.models.bodies.ReviewBody
import com.teldaria.bluecrew.domain.models.bodies.ReviewRateBody
import com.teldaria.bluecrew.domain.models.bodies.SmsSentBody
import com.teldaria.bluecrew.domain.models.bodies.TimestampsBody
import com.teldaria.bluecrew.domain.models.bodies.UserZipcodeBody
import com.teldaria.bluecrew.domain.models.bodies.ValidateUserBody
import com.teldaria.bluecrew.domain.models.responses.AddWorkHistoryResponse
import com.teldaria.bluecrew.domain.models.responses.ChatContactResponse
import com.teldaria.bluecrew.domain.models.responses.ClockResponse
import com.teldaria.bluecrew.domain.models.responses.CreateUserResponse
import com.teldaria.bluecrew.domain.models.responses.JobResponse
import com.teldaria.bluecrew.domain.models.responses.JobResponseV2
import com.teldaria.bluecrew.domain.models.responses.LoginResponse
import com.teldaria.bluecrew.domain.models.responses.MgrCrewResponse
import com.teldaria.bluecrew.domain.models.responses.MgrJobsResponse
import com.teldaria.bluecrew.domain.models.responses.PaycheckResponse
import com.teldaria.bluecrew.domain.models.responses.PhoneResponse
import com.teldaria.bluecrew.domain.models.responses.PhoneVerifyResponse
import com.teldaria.bluecrew.domain.models.responses.PingConversationReplyResponse
import com.teldaria.bluecrew.domain.models.responses.PingResponse
import com.teldaria.bluecrew.domain.models.responses.PipelineResponse
import com.teldaria.bluecrew.domain.models.responses.ProfilePicResponse
import com.teldaria.bluecrew.domain.models.responses.QuestionResponse
import com.teldaria.bluecrew.domain.models.responses.RecruiterResponse
import com.teldaria.bluecrew.domain.models.responses.ReferralSourceResponse
import com.teldaria.bluecrew.domain.models.responses.ResetPasswordResponse
import com.teldaria.bluecrew.domain.models.responses.ReviewResponse
import com.teldaria.bluecrew.domain.models.responses.ScheduledJobsResponse
import com.teldaria.bluecrew.domain.models.responses.TimestampResponse
import com.teldaria.bluecrew.domain.models.responses.UserDetailsResponse
import com.teldaria.bluecrew.domain.models.responses.UserStatusResponse
import com.teldaria.bluecrew.domain.models.responses.UserZipcodeResponse
import com.teldaria.bluecrew.domain.models.responses.VerificationCodeResponse
import com.teldaria.bluecrew.domain.models.responses.WorkHistoryResponse
import com.teldaria.bluecrew.domain.models.responses.referrals.ReferralsResponse
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.domain.util.RxJava2CallAdapter
import com.teldaria.bluecrew.ui.base.extensions.isOnMainThread
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Holds one live Api client for the whole process. Each method reads the api field when it is
 * called, so requests built after updateApi use the new token and environment, while Singles
 * created earlier keep the client they were built from.
 */
@Suppress("TooManyFunctions")
object RestAdapter {

    // Staging for debug and beta builds, production otherwise
    private val DEFAULT_ENVIRONMENT = when (BuildConfig.BUILD_TYPE) {
        "debug" -> DeploymentEnvironment.STAGING
        "beta" -> DeploymentEnvironment.STAGING
        else -> DeploymentEnvironment.PROD
    }

    var uniqueID = ""
    var adsID = ""

    /**
     * Token the current client was built with; null means no session, which pushToken checks
     * before sending anything. Only init and updateApi write it, and each time they also rebuild
     * api.
     */
    private var apiAuthToken: String?
    var apiEnvironment: DeploymentEnvironment
        /**
         * Written only by init and updateApi, so it always matches the environment the current api
         * client and the page URL helpers point at.
         */
        private set
    private var api: Api
    /**
     * Shared error reporter; pushToken and syncJobs pass exceptions to it only when isReportable()
     * returns true for them.
     */
    val crashlytics: CrashlyticsWrapper

    /**
     * Builds the first client from whatever user UserManager holds when this object is first
     * touched, so a stored token is used from the first request. The environment starts at
     * DEFAULT_ENVIRONMENT here and changes only through updateApi.
     */
    init {
        apiAuthToken = UserManager.user?.authToken
        apiEnvironment = DEFAULT_ENVIRONMENT
        api = getApi(apiAuthToken, apiEnvironment)
        crashlytics = CrashlyticsWrapper()
    }

    /**
     * Builds a fresh OkHttp client and Retrofit Api bound to one token and one base URL. Nothing
     * is cached, so callers keep the result in api and call this again only through init or
     * updateApi.
     */
    private fun getApi(authToken: String?, environment: DeploymentEnvironment): Api {
        // DEMO is the only environment served from its own demo API base URL. Every other
        // environment uses apiUrl. The system property bluecrew.api.url (a full base URL ending in
        // "/") replaces both, e.g. to reach a local test server.
        val apiUrl = System.getProperty("bluecrew.api.url")
            ?: if (environment == DeploymentEnvironment.DEMO) environment.demoApiUrl else environment.apiUrl

        // Set up OkHttp
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.apply {
            // A connection must open within 12 seconds, but reads and writes may each stall for up
            // to 120 seconds before the call fails.
            connectTimeout(12, TimeUnit.SECONDS)
            readTimeout(120, TimeUnit.SECONDS)
            writeTimeout(120, TimeUnit.SECONDS)
            // One listener instance serves every call made through this client, so all of them
            // write the same timing field in NetworkEventListener.
            eventListener(NetworkEventListener())
            // The token is fixed into the interceptor when the client is built, so switching
            // tokens means building a whole new client through updateApi.
            addInterceptor(AuthInterceptor(authToken))
            bugsee.addOkhttpInterceptor(this)
        }

        // Converters are tried in the order they are added. The scalars converter comes first, so
        // endpoints declared with String results, such as jobAccept, jobStatus and userCancelJob,
        // receive the raw body text. Every other type falls through to Gson with the shared gson
        // instance.
        return Retrofit
            .Builder()
            .baseUrl(apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapter.Factory(Schedulers.io()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpBuilder.build())
            .build()
            .create(Api::class.java)
    }

    /**
     * These page URLs are built on apiEnvironment.url, not on the API base URL used by getApi, and
     * they carry the user's auth token as a query parameter.
     */
    fun profileUrl(user: User): String {
        return "${apiEnvironment.url}profile.html?authToken=${user.authToken}"
    }

    fun profileCompleteOnboarding(user: User): String {
        return "${apiEnvironment.url}profile.html?authToken=${user.authToken}&tab=signup"
    }

    fun rulesFaqsUrl(): String {
        return "http://help.jobsapp.example/"
    }

    fun tosUrl(): String {
        return "http://drive.google.com/viewerng/viewer?embedded=true&url=https://jobsapp.example/terms_of_service.pdf"
    }

    fun privacyUrl(): String {
        return "https://jobsapp.example/privacy.pdf"
    }

    /**
     * Unlike profileUrl, the token follows a hash route (#!/pay/user/), so here it sits in the URL
     * fragment rather than in the query string.
     */
    fun payrollUrl(user: User): String {
        return "${apiEnvironment.url}app.html#!/pay/user/?authToken=${user.authToken}"
    }

    /*
     * Updates the api to a new auth token and/or environment
     * SHOULD NOT BLINDLY BE USED
     */
    fun updateApi(
            authToken: String? = apiAuthToken,
            environment: DeploymentEnvironment = apiEnvironment
    ) {
        // check for and throw error if not on the main thread
        if (!isOnMainThread()) {
            // Any background thread ends up here. login and syncJobs avoid this by switching to
            // the main thread before they call updateApi.
            throw IllegalStateException("api may only be updated on the main thread")
        }

        // nothing to do if already using the arguments
        if (apiAuthToken == authToken && apiEnvironment == environment) {
            // The early return keeps the existing client. syncJobs calls updateApi with the user's
            // token on every run, so without this check OkHttp and Retrofit would be rebuilt on
            // each sync.
            return
        }

        // persist a changed environment
        if (environment != apiEnvironment) {
            // Only an environment change is persisted; a token change alone writes nothing to
            // prefs. The defaults in the signature are the current values, so updateApi(token)
            // keeps the environment and skips this step.
            prefs.save("SAVED_ENVIRONMENT" to environment)
        }

        // Update the environment
        apiAuthToken = authToken
        apiEnvironment = environment

        // The old client is dropped. Singles already created from it still run against the old
        // token and base URL.
        api = getApi(authToken, environment)
    }

    fun answer2(questionId: Int, answer: Answer?): Single<QuestionResponse> {
        val questionIdString = "$questionId"
        return api.questionAnswer2(questionIdString, answer)
    }

    /**
     * Posts to the same answer path as answer2, but with no request body at all.
     */
    fun answer3(questionId: Int): Single<QuestionResponse> =
            api.questionAnswer3("$questionId")

    fun applicationAppeal(jobId: String, appeal: String): Completable {
        return api.jobApplicationAppeal(ApplicationAppealBody(appeal), jobId)
    }

    fun chatContacts(userId: String): Single<ChatContactResponse> {
        return api.chatContacts(userId)
    }

    /**
     * Zero values from the Timesheet are treated as absent: accuracy 0F, latitude or longitude
     * 0.0, lastUpdateAt 0L and any code not above 0 each become null. The two flags become true or
     * null, never false. For example, a timesheet with latitude 0.0, isOffline false and code 0
     * sends latitude null, isOffline null and verificationCode null.
     */
    fun clockData(timesheet: Timesheet): Maybe<ClockResponse> {
        return api.timestampsPutClockData(
            body = ClockBody(
                accuracy = timesheet.accuracy.takeIf { it != 0F },
                isOffline = true.takeIf { timesheet.isOffline },
                isUserInput = true.takeIf { timesheet.isUserInput },
                jobId = timesheet.jobId,
                lastUpdateAt = Date(timesheet.lastUpdateAt).takeIf { timesheet.lastUpdateAt != 0L },
                latitude = timesheet.latitude.takeIf { it != 0.0 },
                longitude = timesheet.longitude.takeIf { it != 0.0 },
                noPhoneClock = null,
                shift = timesheet.shift,
                time = timesheet.date,
                type = timesheet.type.name,
                userId = timesheet.userId,
                verificationCode = timesheet.code.takeIf { it > 0 }
            )
        )
    }

    fun jobAccept(jobId: String): Single<String> {
        return api.jobAccept(jobId)
    }

    fun jobCancel(
            database: AppDatabase,
            jobId: String,
            checked: Boolean,
            notifyManager: Boolean,
            cancelReason: String? = null
    ): Maybe<String> {

        // The cancel response passes through JobCancelTransaction for this jobId against database
        // before it reaches the subscriber.
        return api.userCancelJob(CancelJobBody(checked, jobId, notifyManager, cancelReason))
                .sql(database, JobCancelTransaction(jobId))
    }

    /**
     * A new JobsResponseMapper is created for each emission and marks every job as recommended.
     * The mapped list passes through JobsFindStore before the subscriber sees it, which refreshes
     * the stored rows that jobsScheduled later counts with getAll(true).
     */
    fun jobsFind(database: AppDatabase, userId: String): Single<List<Job>> =
            api.userBrowseJobs(userId)
                    .map { jobsResponseList ->
                        JobsResponseMapper()
                                .toJobs(jobsResponseList, isRecommended = true)
                    }
                    .sql(database, JobsFindStore)

    /**
     * Same flow as jobsFind, but with the potentialJobs endpoint, the V2 mapper and
     * JobsFindV2Store. syncJobs picks this one when SplitManager.isBrowseJobsReskinEnabled is
     * true.
     */
    fun jobsFindV2(database: AppDatabase, userId: String): Single<List<Job>> =
            api.userPotentialJobs(userId)
                    .map { jobsResponseList ->
                        JobsResponseMapper()
                                .toJobsV2(jobsResponseList, true)
                    }
                    .sql(database, JobsFindV2Store)

    /**
     * Fetches and maps a single job with the V2 mapper and no local storing step.
     */
    fun jobFind(jobId: String): Single<Job> =
            api.potentialJob(jobId)
                .map { jobResponse -> JobsResponseMapper().toJobV2(jobResponse, true) }


    /**
     * Loads scheduled jobs, stores them through ScheduledJobsStore, then checks that the locally
     * stored recommended jobs still match the count the server reports. The Single emits the
     * scheduled jobs in either case; only the side effect differs.
     */
    fun jobsScheduled(database: AppDatabase, userId: String): Single<List<Job>> {

        return api.userScheduledJobs(userId)
                .map { JobsResponseMapper().toScheduledJobs(it) }
                .sql(database, ScheduledJobsStore)
                .flatMap { scheduledJobs ->
                    database.jobDao()
                            .getAll(true)
                            .map { scheduledJobs to it }
                }.flatMap { (scheduledJobs, recommendedJobs) ->
                    if (scheduledJobs.numberOfRecommendedJobs != recommendedJobs.size) {
                        // The counts differ, e.g. the server reports numberOfRecommendedJobs 5
                        // while getAll(true) returns 3 rows. jobsFind then refetches and stores
                        // the recommended jobs; its own result is dropped and the scheduled list
                        // is emitted instead. An error in that refetch fails the whole Single.
                        jobsFind(database, userId).map { scheduledJobs.jobs }
                    } else {
                        Single.just(scheduledJobs.jobs)
                    }
                }
    }

    fun jobStatus(jobId: String): Single<String> {
        return api.jobStatus(jobId)
    }

    fun login(email: String, password: String): Single<User> {
        // observeOnMain sits before flatMap(::loginSave) because loginSave calls updateApi, which
        // throws IllegalStateException unless it runs on the main thread. Without it a successful
        // login would end as an error.
        return api
                .noauthUserLogin(
                        body = LoginBody(
                                password = password,
                                username = email
                        )
                )
                .map { it.toUser() }
                .observeOnMain()
                .flatMap(::loginSave)
    }

    /**
     * Order matters: updateApi installs the new token first, so the user/status request that
     * userUpdate then makes goes through the client built with that token. The internal id is
     * stored as its text form.
     */
    private fun loginSave(user: User): Single<User> {
        prefs.save("SAVED_CREATE_ID" to "${user.internal_id}")

        updateApi(user.authToken)

        return userUpdate(user)
    }

    fun mgrAddNoShow(jobId: String, shift: Int, workerId: String): Completable {
        return api.jobAddNoShow(NoShowBody(jobId = jobId, shift = shift, userId = workerId))
    }

    /**
     * Manager-side clock action for a worker: no location or offline data is sent, and the
     * optional phone number and code pass through as given. The time is taken when this method is
     * called, not when the returned Maybe is subscribed.
     */
    fun mgrClockData(
        jobId: String,
        shift: Int,
        workerId: String,
        type: ClockType,
        noPhoneNumber: String? = null,
        verificationCode: Int? = null
    ): Maybe<ClockResponse> {
        return api.timestampsPutClockData(
            body = ClockBody(
                accuracy = null,
                isOffline = null,
                isUserInput = null,
                jobId = jobId,
                lastUpdateAt = null,
                latitude = null,
                longitude = null,
                noPhoneClock = noPhoneNumber,
                shift = shift,
                time = Date(),
                type = type.name,
                userId = workerId,
                verificationCode = verificationCode
            )
        )
    }

    /**
     * The crew bodies take arrays, so each collection is copied with toTypedArray in its iteration
     * order; the same holds for create, remove and update below.
     */
    fun mgrCrewAddWorkers(crewId: Int, ids: Collection<String>): Completable {
        return api.companyCrewAddUsers(CrewUsersBody(crewId, ids.toTypedArray()))
    }

    fun mgrCrewCreate(name: String, ids: Collection<String>): Completable {
        return api.companyCrewAdd(CrewAddBody(name, ids.toTypedArray()))
    }

    fun mgrCrewDelete(id: Int): Completable {
        return api.companyCrewDelete(CrewDeleteBody(id))
    }

    fun mgrCrewRemoveWorkers(crewId: Int, ids: Collection<String>): Completable {
        return api.companyCrewDeleteUsers(CrewUsersBody(crewId, ids.toTypedArray()))
    }

    /**
     * The mapper is built from the raw crew array and read twice, once for crews and once for
     * workers. The resulting pair passes through MgrCrewsStore before it is emitted.
     */
    fun mgrCrews(database: AppDatabase): Single<Pair<List<MgrCrew>, List<MgrWorker>>> =
            api.companyCrewGet()
                    .map(::MgrCrewsResponseMapper)
                    .map { it.toMgrCrews() to it.toMgrWorkers() }
                    .sql(database, MgrCrewsStore)

    fun mgrCrewUpdate(crewId: Int, name: String, ids: Collection<String>): Completable {
        return api.companyCrewUpdate(CrewUpdateBody(crewId, name, ids.toTypedArray()))
    }

    fun mgrDontSendBack(jobId: String, workerId: String, note: String? = null): Completable {
        return api.ratingsDontSendBack(DontSendBackBody(jobId, note, workerId))
    }

    fun mgrFavoriteAdd(jobId: String, workerId: String): Completable {
        return api.ratingsAddFavorite(FavoriteAddBody(jobId = jobId, userId = workerId))
    }

    fun mgrFavoriteRemove(workerId: String): Completable {
        return api.ratingsRemoveFavorite(FavoriteRemoveBody(workerId))
    }

    /**
     * Unlike the other reads, this emits the mapper itself rather than models. The same request
     * body is also handed to MgrJobsStore. syncJobs relies on the default empty MgrJobsBody().
     */
    fun mgrJobs(
            database: AppDatabase,
            companyId: Int,
            jobsBody: MgrJobsBody = MgrJobsBody()
    ): Single<MgrJobsResponseMapper> =
            api.companiesJobs(companyId, jobsBody)
                    .map(::MgrJobsResponseMapper)
                    .sql(database, MgrJobsStore(jobsBody))

    fun mgrRateWorker(ratings: Collection<RatingsItemBody>): Completable {
        return api.ratingsRecord(RatingsBody(ratings.toTypedArray()))
    }

    fun mgrRemoveNoShow(jobId: String, shift: Int, workerId: String): Completable {
        return api.jobRemoveNoShow(NoShowBody(jobId = jobId, shift = shift, userId = workerId))
    }

    fun mgrTerminalCode(): Maybe<VerificationCodeResponse> {
        return api.companyGetTerminalCode()
    }

    /**
     * Manager view of one worker's timestamps. The fields query also asks for id and is_no_phone
     * on top of the date and type that timestamps() requests. The request uses external ids, while
     * the mapper and MgrTimestampsStore receive the internal user and job ids and the shift.
     */
    fun mgrTimestamps(
            database: AppDatabase,
            jobExternalId: String,
            jobInternalId: Int,
            shift: Int,
            userInternalId: Int,
            userExternalId: String
    ): Single<List<MgrTimestamp>> =
            api.userTimestamps(userExternalId, "id,is_no_phone,date,type", TimestampsBody(jobExternalId, shift))
                    .map {
                        MgrTimestampMapper(
                                userInternalId, jobInternalId, shift, it
                        ).toMgrTimestampData()
                    }
                    .sql(database, MgrTimestampsStore(userInternalId, jobInternalId, shift))

    /**
     * Every argument may be null. The two enums are sent by their constant names, and a null enum
     * stays null in the body.
     */
    fun pingRespond(
        id: String?,
        response: PingResponseType?,
        transportType: TransportType?,
        accuracy: Float?,
        lastUpdateAt: Date?,
        latitude: Double?,
        longitude: Double?
    ): Completable {
        val body = PingReplyBody(
            accuracy = accuracy,
            lastUpdateAt = lastUpdateAt,
            latitude = latitude,
            longitude = longitude,
            pingId = id,
            response = response?.name,
            transportType = transportType?.name
        )
        return api.userRespondToPing(body)
    }

    fun replyToPingConversation(pingConversationId: String?): Single<PingConversationReplyResponse> {
        return api.userReplyToPingConversation(PingMessageReplyConversationBody(pingConversationId))
    }

    fun pings(): Maybe<PingResponse> {
        return api.userGetPings()
    }

    fun pipeline(database: AppDatabase, userId: String): Single<List<Pipeline>> =
            api.userPipeline(userId)
                    .map(::PipelineResponseMapper)
                    .map { it.toPipelines() }
                    .sql(database, PipelineStore)

    /**
     * The local accept transaction is started as soon as this method is called, before and apart
     * from any subscription to the returned Completable. The local pipeline therefore changes
     * without waiting for the server's answer.
     */
    fun pipelineAccept(pipelineId: String): Completable {
        DatabaseManager.asyncTransaction(PipelineAcceptTransaction(pipelineId))
        return api.pipelineAccept(pipelineId)
    }

    /**
     * Same ordering as pipelineAccept: the local reject transaction starts right away, and the
     * request carrying the reason is returned for the caller to subscribe.
     */
    fun pipelineReject(pipelineId: String, rejectReason: String): Completable {
        DatabaseManager.asyncTransaction(PipelineRejectTransaction(pipelineId))
        return api.pipelineReject(RejectPipelineJobBody(rejectReason), pipelineId)
    }

    fun profilePicture(imageFile: String): Single<ProfilePicResponse> {
        return api.filesUploadProfilePicture(
                body = ProfilePicBody(imageFile)
        )
    }

    /**
     * Fire-and-forget: this subscribes here instead of returning the Completable. The token is
     * saved only after the server accepts it, so a failed send is tried again the next time
     * pushToken runs with the same token.
     */
    fun pushToken(token: String) {
        // Only add token to backend if we have a session and we haven't sent it already
        if (apiAuthToken != null && prefs.getString("SAVED_PUSH_TOKEN") != token) {
            api.userAddPushToken(body = PushTokenBody("Android", token))
                    .subscribe(
                            {
                                prefs.save("SAVED_PUSH_TOKEN" to token)
                            },
                            {
                                // Failures are only logged, and only when isReportable allows it;
                                // nothing is retried here.
                                if (it.isReportable()) {
                                    crashlytics.logException(it)
                                }
                            }
                    )
        }
    }
    fun nextQuestion(): Single<QuestionResponse> {
        return api.userQuestion()
    }

    fun questionPrev(id: Int): Maybe<QuestionResponse> {
        return api.questionPrevious("$id")
    }
    /**
     * A missing recruiter name becomes an empty string; the other fields are copied as they
     * arrive.
     */
    fun recruiterDetails(): Single<SignupRecruiter> {
        return api.userGetRecruiterInfo()
            .map { body ->
                SignupRecruiter(
                        name = body.name ?: "",
                        subtitle = body.subtitle,
                        stats = body.stats,
                        imageUrl = body.imageUrl
                )
            }
    }

    fun getUserDetails(): Single<UserDetailsResponse> {
        return api.userDetails()
    }

    fun resetPW(email: String): Single<List<ResetPasswordResponse>> {
        return api.noauthUserRequestPasswordReset(
            body = ResetPwBody(
                email = email
            )
        )
    }

    /**
     * rating acts as a three-way switch: 0 removes the rating, -1 sends 0, and any other value
     * sends 1. For example, 1 and 5 are both recorded as 1.
     */
    fun reviewRate(id: Int, rating: Int): Completable {
        return when (rating) {
            0 -> api.reviewsRemoveRating(id)
            else -> api.reviewsRate(ReviewRateBody(rating = if (rating == -1) 0 else 1), id)
        }
    }

    fun reviewCompany(
        jobId: String,
        rating: Int,
        reason: String? = null,
        feedback: String? = null
    ) : Completable {
        // ReviewBody takes its arguments in the order feedback, jobId, rating, reason, which
        // differs from this method's parameter order.
        val body = ReviewBody(feedback, jobId, rating, reason)
        return api.companyCreateReview(body)
    }


    /**
     * Reviews are fetched by company id but mapped with the job id, then stored through
     * ReviewsStore.
     */
    fun reviews(database: AppDatabase, jobId: String, companyId: String): Single<List<Review>> =
            api.companyReviews(companyId)
                    .map { ReviewMapper(it) }
                    .map { it.toReviews(jobId) }
                    .sql(database, ReviewsStore)

    fun smsSent(customMsg: String, messageContacts: Array<SmsSentBody.Contact>): Completable {
        return api.userSmsSent(SmsSentBody(customMsg = customMsg, contacts = messageContacts))
    }

    /**
     * Requests only the date and type fields for one job and shift. The mapper and
     * RestAdapterTimestampsUpdate both receive that same job and shift.
     */
    fun timestamps(database: AppDatabase, jobId: String, shift: Int, userId: String): Single<List<Timestamp>> =
            api.userTimestamps(userId, "date,type", TimestampsBody(jobId, shift))
                    .map { TimestampMapper(jobId, shift, it).toTimestampData() }
                    .sql(database, RestAdapterTimestampsUpdate(jobId, shift))

    /**
     * All three shift values are optional, and nulls go into the body unchanged.
     */
    fun confirmTimestamps(
        id: String,
        shift: Int,
        shiftStart: Date? = null,
        shiftEnd: Date? = null,
        lunchDuration: Int? = null
    ): Completable {
        return api.confirmTimestamps(ConfirmTimestampsBody(id, shift, shiftStart, shiftEnd, lunchDuration))
    }

    // get paychecks
    fun getPaychecks() = api.getUserPaystubs(12)

    fun userAddPhoneNumber(number: String): Single<PhoneResponse> {
        return api.userPhoneNumber(
            body = AddPhoneBody(
                phone = number
            )
        )
    }

    // create user
    fun userCreate(
            branchParams: String?,
            email: String,
            firstName: String,
            lastName: String,
            password: String,
            phone: String,
            referredFrom: String?,
            referrerCode: String?,
            source: String,
            verificationCode: Int,
            zipcode: String
    ): Single<User> {
        // The phone sent to the server has every leading '1' stripped: "15551234567" becomes
        // "5551234567", and "115551234567" loses both ones. The returned User keeps the phone as
        // passed. The email is trimmed for the request only, and a null referredFrom is sent as an
        // empty string.
        return api.noauthUserCreate(
            createUserBody = CreateUserBody(
                branchParams = branchParams,
                firstName = firstName,
                lastName = lastName,
                password = password,
                phone = phone.trimStart('1'),
                referrerCode = referrerCode,
                source = source,
                signups = referredFrom ?: "",
                username = email.trim(),
                verificationCode = verificationCode,
                zipcode = zipcode
            )
        ).map {
            val authToken = it.authToken
            // A missing or blank token throws inside map, so the Single fails with
            // IllegalStateException instead of emitting a User without a session.
            if (authToken.isNullOrBlank()) {
                throw IllegalStateException("Failed to create user: authToken null")
            } else {
                // The address carries only the zipcode. Its coordinates start at 0.0 until
                // userUpdate copies them from user/status.
                User(
                        accountType = AccountType.BLUECREW,
                        address = Address("", 0.0, 0.0,"", "", "", zipcode),
                        authToken = it.authToken,
                        email = email,
                        externalId = it.externalId ?: "",
                        firstName = firstName,
                        lastName = lastName,
                        phone = phone
                )
            }
        }
    }

    fun userCreate2(
        firstName: String,
        lastName: String,
        phone: String,
        zipcode: String,
        email: String,
        password: String,
        referrerCode: String?,
        source: String?
    ): Single<User> {
        // The CreateUserBody2 arguments are positional, so their order must match its constructor.
        // Phone and email are sent unchanged, and the server's id is saved to prefs and set as
        // internal_id.
        return api.noauthCreateUser(
            CreateUserBody2(
                firstName,
                lastName,
                phone,
                zipcode,
                email,
                password,
                referrerCode,
                source
            )
        ).map {
            val authToken = it.authToken
            if (authToken.isNullOrBlank()) {
                throw IllegalStateException("Failed to create user: authToken null")
            } else {
                prefs.save("SAVED_CREATE_ID" to "${it.id}")
                User(
                        accountType = AccountType.BLUECREW,
                        address = Address("", 0.0, 0.0,"", "", "", zipcode),
                        authToken = it.authToken,
                        email = email,
                        externalId = it.externalId ?: "",
                        firstName = firstName,
                        internal_id = it.id,
                        lastName = lastName,
                        phone = phone
                )
            }
        }
    }

    fun userCreateLead(email: String, phone: String, zipcode: String): Completable {
        return api.noauthUserCreateLeadUser(
            body = CreateLeadBody(
                phone = phone,
                username = email,
                zipcode = zipcode
            )
        )
    }

    fun userGetReferrals(): Single<ReferralsResponse> {
        return api.userGetReferrals()
    }

    fun getReferralSources(): Single<Array<ReferralSourceResponse>> {
        return api.noAuthGetReferralSources()
    }

    // update the local user object with the server's user status
    fun userUpdate(user: User): Single<User> {
        // The user/status response is mapped after observeOnMain. The copy and the UserManager
        // update therefore run where that operator delivers, as do login's later steps.
        return api
                .userStatus()
                .observeOnMain()
                .map {
                    // Coordinates, points total and profile picture are taken from the response as
                    // they are. First and last name fall back to the local values when the
                    // response holds null.
                    val newUser = user.copy(
                        address = user.address.copy(
                            latitude = it.latitude,
                            longitude = it.longitude
                        ),
                        firstName = it.firstName ?: user.firstName,
                        lastName = it.lastName ?: user.lastName,
                        pointsTotal = it.pointsTotal,
                        profileUrl = it.profilePic,
                        status = try {
                            // The status text must match an AccountStatus constant name exactly.
                            // null keeps the old status, and unknown text makes valueOf throw
                            // IllegalArgumentException, which is caught to keep the old status as
                            // well.
                            it.status?.let { status -> AccountStatus.valueOf(status) } ?: user.status
                        } catch (e: IllegalArgumentException) {
                            user.status
                        }
                    )

                    // Both ids come from the user passed in. copy leaves them unchanged, so they
                    // equal newUser's.
                    prefs.save("SAVED_USER_EXTERNAL_ID" to user.externalId)
                    prefs.save("SAVED_USER_INTERNAL_ID" to user.internal_id)

                    UserManager.updateUser(user = newUser)

                    newUser
                }
    }

    /**
     * For a current job, end_date is the literal text "null" rather than a missing value;
     * otherwise dateLeft is sent as stored.
     */
    fun userAddWorkHistoryV2(id: Int, previousJob: WorkHistoryModel): Single<AddWorkHistoryResponse> {
        val body = AddWorkHistoryBody(
            company_name = previousJob.companyName,
            end_date = if (previousJob.currentlyWorksHere) {
                "null"
            } else {
                previousJob.dateLeft
            },
            length = previousJob.jobDuration,
            title = previousJob.positionName,
            skills = previousJob.responsibilitiesList
        )
        return api.userAddWorkHistory(id, body)
    }

    fun userDeleteWorkHistory(id: Int, jobId: Int): Completable {
        return api.userDeleteWorkHistory(id, DeleteWorkHistoryBody(jobId))
    }

    fun userEditWorkHistoryV2(id: Int, editedJob: WorkHistoryModel): Single<WorkHistoryResponse> {
        // Same end_date rule as userAddWorkHistoryV2. The skills array is copied with a spread
        // before sending, and the body carries the entry's own id while the path id is the user's.
        val body = EditWorkHistoryBody(
            id = editedJob.id,
            company_name = editedJob.companyName,
            end_date = if (editedJob.currentlyWorksHere) {
                "null"
            } else {
                editedJob.dateLeft
            },
            length = editedJob.jobDuration,
            skills = arrayOf(*editedJob.responsibilitiesList),
            title = editedJob.positionName
        )
        return api.userEditWorkHistoryV2(id, body)
    }

    fun userGetWorkHistoryV2(id: Int): Single<Array<WorkHistoryResponse>> {
        return api.userGetWorkHistoryV2(id)
    }

    /**
     * Returns the raw ResponseBody without parsing, so the caller must read it and close it.
     */
    fun userGetSession(id: Int): Single<ResponseBody> {
        return api.userGetSession(id)
    }

    fun userPhoneVerification(verificationCode: String): Single<PhoneVerifyResponse> {
        return api.phoneVerify(
            body = PhoneVerifyBody(
                verificationCode = verificationCode
            )
        )
    }

    fun userValidate(password: String, phone: String, email: String, zipcode: String): Completable {
        return api.noauthUserValidate(
                body = ValidateUserBody(
                        password = password,
                        phone = phone,
                        username = email,
                        zipcode = zipcode
                )
        )
    }

    fun userZipcode(zipcode: String): Single<UserZipcodeResponse> {
        return api.userZipcode(
                body = UserZipcodeBody(zipcode = zipcode)
        )
    }

    /**
     * Refreshes local data for the signed-in user. Demo users sync nothing, and a blank external
     * id is only reported. Managers load jobs and then crews. Workers load browse jobs, then
     * scheduled jobs, then pipeline through the chained flatMap function objects.
     */
    fun syncJobs(database: AppDatabase, user: User) {
        log("sync all")

        // The sync has to start on the main thread because updateApi throws anywhere else. From
        // any other thread, the same sync is posted to the main looper through SyncJobsTask.
        if (isOnMainThread()) {
            // Runs on every sync and does nothing when the token already matches. After a token
            // change, it rebuilds the client before any request below is created.
            updateApi(user.authToken)

            if (!user.isDemo) {
                if (user.externalId.isBlank()) {
                    // The exception is built only for reporting and is never thrown; the sync just
                    // stops for this user.
                    val e = IllegalStateException("userId is blank during sync")
                    if (e.isReportable()) {
                        crashlytics.logException(e)
                    }
                } else if (user.isManager) {
                    // mgrCrews starts only after mgrJobs succeeds. If jobs fail, crews are not
                    // fetched and the error goes to SyncJobsReportableErrorConsumer.
                    mgrJobs(database, user.companyId)
                            .flatMap { mgrCrews(database) }
                            .subscribe({ log("mgr sync complete") }, SyncJobsReportableErrorConsumer)
                } else if (SplitManager.isBrowseJobsReskinEnabled) {
                    // The V2 path has its own scheduled-jobs, pipeline and error objects; only the
                    // completion consumer is shared with the older path.
                    jobsFindV2(database, user.externalId)
                            .flatMap(SyncJobsV2ScheduledJobsFunction(database, user))
                            .flatMap(SyncJobsV2PipelineFunction(database, user))
                            .subscribe(SyncJobsCompleteConsumer, SyncJobsV2ReportableErrorConsumer)
                } else {
                    jobsFind(database, user.externalId)
                            .flatMap(SyncJobsScheduledJobsFunction(database, user))
                            .flatMap(SyncJobsPipelineFunction(database, user))
                            .subscribe(SyncJobsCompleteConsumer, SyncJobsReportableErrorConsumer)
                }
            }
        } else {
            // A new Handler on the main looper is created each time, and the user and database
            // travel inside SyncJobsTask.
            Handler(Looper.getMainLooper()).post(SyncJobsTask(user, database))
        }
    }

    /**
     * Estimates download speed from each response body and reports it to NetworkMonitor. A failure
     * that counts as a network issue reports 0.0.
     */
    class NetworkEventListener : EventListener() {
        /**
         * Starts at construction time and is reset at every body start. getApi creates one
         * listener per client, so every call through that client reads and writes this one field.
         */
        private var responseBodyStartNanos = System.nanoTime()

        override fun responseBodyStart(call: Call) {
            responseBodyStartNanos = System.nanoTime()
        }

        override fun responseBodyEnd(call: Call, byteCount: Long) {
            val nanos = System.nanoTime() - responseBodyStartNanos
            // Bits divided by milliseconds gives kilobits per second. For example, 50,000 bytes
            // read in 100,000,000 ns (100 ms) gives 8.0 * 50000 / 100 = 4000 kbps.
            val kbps = 8.0 * byteCount / (nanos / 1_000_000.0)

            // Bodies of 10 bytes or less are not reported, so empty and very small responses never
            // move the estimate.
            if (byteCount > 10) {
                NetworkMonitor.updateKbps(kbps)
            }
        }

        override fun callFailed(call: Call, ioe: IOException) {
            // Only failures that isNetworkIssue accepts push the speed to zero; other I/O errors
            // leave the last estimate in place.
            if (ioe.isNetworkIssue()) {
                NetworkMonitor.updateKbps(0.0)
            }
        }
    }

    /**
     * Retrofit endpoint declarations. Paths are relative to the base URL chosen in getApi. The Rx
     * wrapper in each return type selects the call adapter, and the element type selects the
     * converter.
     */
    interface Api {
        // Ping
        @GET("user/getPings")
        fun userGetPings(): Maybe<PingResponse>

        @PUT("user/respondToPing")
        fun userRespondToPing(@Body body: PingReplyBody): Completable

        @PUT("user/messageReply")
        fun userReplyToPingConversation(
            @Body body: PingMessageReplyConversationBody
        ): Single<PingConversationReplyResponse>

        // Sign Up
        @PUT("noauth/user/create")
        fun noauthUserCreate(@Body createUserBody: CreateUserBody): Single<CreateUserResponse>

        @POST("noauth/signup")
        fun noauthCreateUser(@Body createUserBody2: CreateUserBody2): Single<CreateUserResponse>

        @PUT("noauth/user/createLeadUser")
        fun noauthUserCreateLeadUser(@Body body: CreateLeadBody): Completable

        @POST("noauth/user/login")
        fun noauthUserLogin(@Body body: LoginBody): Single<LoginResponse>

        @POST("noauth/user/requestPasswordReset")
        fun noauthUserRequestPasswordReset(@Body body: ResetPwBody): Single<List<ResetPasswordResponse>>

        @POST("noauth/user/validate")
        fun noauthUserValidate(@Body body: ValidateUserBody): Completable

        // Browse jobs
        @GET("user/{id}/potentialJobs")
        fun userPotentialJobs(@Path("id") id: String): Single<Array<JobResponseV2>>

        // Job details
        @GET("potentialjob/{id}")
        fun potentialJob(@Path("id") id: String): Single<JobResponseV2>

        // Onboarding
        @GET("user/question")
        fun userQuestion(): Single<QuestionResponse>

        /**
         * Steps back through the onboarding questions and, unlike the other question calls,
         * returns a Maybe.
         */
        @POST("question/{id}/previous")
        fun questionPrevious(@Path("id") id: String): Maybe<QuestionResponse>

        @POST("question/{id}/answer")
        fun questionAnswer(@Path("id") id: String, @Body body: Answer): Single<QuestionResponse>

        /**
         * Same path as questionAnswer; only the nullability of the body differs.
         */
        @POST("question/{id}/answer")
        fun questionAnswer2(@Path("id") id: String, @Body body: Answer?): Single<QuestionResponse>

        @POST("question/{id}/answer")
        fun questionAnswer3(@Path("id") id: String): Single<QuestionResponse>

        @GET("user/getRecruiterInfo")
        fun userGetRecruiterInfo(): Single<RecruiterResponse>

        @PUT("user/smsSent")
        fun userSmsSent(@Body body: SmsSentBody): Completable

        // Login
        @GET("user/status")
        fun userStatus(): Single<UserStatusResponse>

        @PUT("user/addPushToken")
        fun userAddPushToken(@Body body: PushTokenBody): Completable

        // Basic user actions
        @GET("user/details")
        fun userDetails(): Single<UserDetailsResponse>

        @PATCH("users/zipcode")
        fun userZipcode(@Body body: UserZipcodeBody): Single<UserZipcodeResponse>

        @GET("users/{id}/previousjobs")
        fun userGetWorkHistoryV2(@Path("id") id: Int): Single<Array<WorkHistoryResponse>>

        @POST("users/{id}/previousjobs")
        fun userAddWorkHistory(@Path("id") id: Int, @Body previousJob: AddWorkHistoryBody): Single<AddWorkHistoryResponse>

        /**
         * PATCH on the previousjobs path deletes an entry, with the job id in the body; POST adds,
         * PUT edits and GET lists on the same path.
         */
        @PATCH("users/{id}/previousjobs")
        fun userDeleteWorkHistory(@Path("id") id: Int, @Body body: DeleteWorkHistoryBody): Completable

        @PUT("users/{id}/previousjobs")
        fun userEditWorkHistoryV2(@Path("id") id: Int, @Body body: EditWorkHistoryBody): Single<WorkHistoryResponse>

        @GET("referrals")
        fun userGetReferrals(): Single<ReferralsResponse>

        // Get contacts
        @GET("chat/{id}/contacts")
        fun chatContacts(@Path("id") userId: String): Single<ChatContactResponse>

        // Company/Manager
        @POST("companies/{id}/jobs")
        fun companiesJobs(
                @Path("id") companyId: Int,
                @Body body: MgrJobsBody
        ): Single<MgrJobsResponse>

        @PUT("company/createReview")
        fun companyCreateReview(@Body reviewBody: ReviewBody): Completable

        @PUT("company/crew/add")
        fun companyCrewAdd(@Body body: CrewAddBody): Completable

        @PUT("company/crew/addUsers")
        fun companyCrewAddUsers(@Body body: CrewUsersBody): Completable

        @PUT("company/crew/delete")
        fun companyCrewDelete(@Body body: CrewDeleteBody): Completable

        @PUT("company/crew/deleteUsers")
        fun companyCrewDeleteUsers(@Body body: CrewUsersBody): Completable

        /**
         * Returns a bare array, which mgrCrews wraps in MgrCrewsResponseMapper.
         */
        @GET("company/crew/get")
        fun companyCrewGet(): Single<Array<MgrCrewResponse>>

        @PUT("company/crew/update")
        fun companyCrewUpdate(@Body body: CrewUpdateBody): Completable

        @GET("company/getTerminalCode")
        fun companyGetTerminalCode(): Maybe<VerificationCodeResponse>

        @GET("company/{id}/reviews")
        fun companyReviews(@Path("id") companyId: String): Single<Array<ReviewResponse>>

        @PUT("job/addNoShow")
        fun jobAddNoShow(@Body body: NoShowBody): Completable

        @PUT("job/removeNoShow")
        fun jobRemoveNoShow(@Body body: NoShowBody): Completable

        @PUT("ratings/addFavorite")
        fun ratingsAddFavorite(@Body body: FavoriteAddBody): Completable

        @PUT("ratings/removeFavorite")
        fun ratingsRemoveFavorite(@Body body: FavoriteRemoveBody): Completable

        @PUT("ratings/dontSendBack")
        fun ratingsDontSendBack(@Body body: DontSendBackBody): Completable

        @PUT("ratings/record")
        fun ratingsRecord(@Body body: RatingsBody): Completable

        /**
         * The body is declared before the path parameter. Retrofit matches parameters by
         * annotation, so the order is only cosmetic.
         */
        @PUT("reviews/{id}/rate")
        fun reviewsRate(@Body body: ReviewRateBody, @Path("id") id: Int): Completable

        @PUT("reviews/{id}/removeRating")
        fun reviewsRemoveRating(@Path("id") id: Int): Completable

        /**
         * Shared by worker clocks (clockData) and manager clocks (mgrClockData). Both send
         * ClockBody and differ only in which fields are null.
         */
        @PUT("timestamps/putClockData")
        fun timestampsPutClockData(@Body body: ClockBody): Maybe<ClockResponse>

        /**
         * A POST that returns data. The fields query picks the columns that come back, e.g.
         * "date,type" for workers and "id,is_no_phone,date,type" for managers, and the body names
         * the job and shift.
         */
        @POST("user/{id}/timestamps")
        fun userTimestamps(
                @Path("id") userId: String,
                @Query("fields") fields: String,
                @Body body: TimestampsBody
        ): Single<Array<TimestampResponse>>

        @POST("timestamps/confirm")
        fun confirmTimestamps(@Body confirmBody: ConfirmTimestampsBody): Completable

        // Jobs
        @GET("user/{id}/browseJobs")
        fun userBrowseJobs(@Path("id") userId: String): Single<Array<JobResponse<String>>>

        /**
         * String results here and in jobAccept and jobStatus are read as plain text by the scalars
         * converter registered first in getApi.
         */
        @PUT("user/cancelJob")
        fun userCancelJob(@Body body: CancelJobBody): Maybe<String>

        @POST("job/{id}/accept")
        fun jobAccept(@Path("id") id: String): Single<String>

        @PUT("job/{id}/applicationAppeal")
        fun jobApplicationAppeal(
            @Body body: ApplicationAppealBody,
            @Path("id") id: String
        ): Completable

        @GET("user/{id}/scheduledJobs")
        fun userScheduledJobs(@Path("id") userId: String): Single<ScheduledJobsResponse>

        @PUT("job/{id}/status")
        fun jobStatus(@Path("id") id: String): Single<String>

        // pipeline
        @POST("user/{id}/pipeline")
        fun userPipeline(@Path("id") userId: String): Single<Array<PipelineResponse>>

        @GET("noauth/candidatesources")
        fun noAuthGetReferralSources(): Single<Array<ReferralSourceResponse>>

        @PUT("pipeline/{pipelineId}/accept")
        fun pipelineAccept(@Path("pipelineId") pipelineId: String): Completable

        @PUT("pipeline/{pipelineId}/reject")
        fun pipelineReject(
                @Body body: RejectPipelineJobBody,
                @Path("pipelineId") pipelineId: String
        ): Completable

        // user/payroll
        @GET("payroll/getPaychecks")
        fun getUserPaystubs(@Query("months") months: Int): Single<Array<PaycheckResponse>>

        // upload profile picture
        @PUT("files/upload/profilepicture")
        fun filesUploadProfilePicture(@Body body: ProfilePicBody): Single<ProfilePicResponse>

        @GET("users/{id}/session")
        fun userGetSession(@Path("id") id: Int): Single<ResponseBody>

        @POST("users/phone")
        fun userPhoneNumber(
            @Body body: AddPhoneBody
        ): Single<PhoneResponse>

        @POST("users/phoneverify")
        fun phoneVerify(
            @Body body: PhoneVerifyBody
        ): Single<PhoneVerifyResponse>
    }
}
