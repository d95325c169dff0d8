/*
 * Checks that signing in fills DatabaseManager.db from the stub server, once for a worker and once
 * for a manager. Each test waits for the table it treats as the sync's end, then reads the rest.
 * Reads are subscribed on the io scheduler and blocked on, so the test thread waits for each
 * result.
 */
package com.teldaria.bluecrew.background

import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.domain.DatabaseManager
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 80 and 81: a new user's jobs are synced into the database (worker: browse, scheduled, pipeline; manager: jobs, crews). */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    private val db get() = DatabaseManager.db

    @Test
    fun signingInSyncsTheWorkersJobsAndPipeline() {
        AppHost.signIn("worker@example.com")
        // The pipeline is the table this test waits on before it reads the jobs.
        AppHost.waitUntil(what = "the pipeline synced") { db.pipelineDao().getAll().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty() }
        val jobs = db.jobDao().getAll().subscribeOn(Schedulers.io()).blockingGet()
        // The non-recommended jobs must be exactly job_101 and job_103. For the recommended jobs
        // only a subset is checked, so extra browse jobs are allowed.
        assertEquals(setOf("job_101", "job_103"), jobs.filter { !it.isRecommended }.map { it.externalId }.toSet())
        assertTrue(jobs.filter { it.isRecommended }.map { it.externalId }.containsAll(listOf("job_104", "job_106")))
        // Only the worker's own paths are kept, in the order they were sent, so the check fixes
        // both the order and that each call is made once.
        assertEquals(listOf("GET /user/usr_w1/browseJobs", "GET /user/usr_w1/scheduledJobs", "POST /user/usr_w1/pipeline"),
            AppHost.server.requests().filter { it.startsWith("GET /user/usr_w1/") || it.startsWith("POST /user/usr_w1/") })
    }

    @Test
    fun signingInSyncsTheManagersJobsAndCrews() {
        AppHost.signIn("manager@example.com")
        AppHost.waitUntil(what = "the crews synced") {
            // observeAll is a stream, and firstElement takes the list as it is now.
            db.mgrCrewDao().observeAll().firstElement().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty()
        }
        val crews = db.mgrCrewDao().observeAll().firstElement().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(setOf("Morning crew", "Weekend crew"), crews.map { it.title }.toSet())
        val jobs = db.mgrJobDao().observeAll().firstElement().subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(jobs.map { it.id }.containsAll(listOf(101, 102, 103)))
    }
}
