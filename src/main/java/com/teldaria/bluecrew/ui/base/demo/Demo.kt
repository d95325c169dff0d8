/*
 * Holds the shared demo-mode data. It has a base start time rounded forward to a quarter-hour
 * mark, a lazily built demo User whose account type and external id follow the isManager flag, and
 * a fixed list of 48 first/last name pairs. Subclasses build their own records from date and
 * names, then write them out through updateDatabaseAsync.
 */
package com.teldaria.bluecrew.ui.base.demo

import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.AccountType
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.data.extensions.minute
import com.teldaria.bluecrew.data.extensions.second
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.User
import java.util.Calendar

abstract class Demo(private val isManager: Boolean) {

    // Quarter hour mark 15 to 30 minutes from now
    internal val date = Calendar.getInstance().apply {
        // Zeroes the seconds so the resulting time sits exactly on a minute mark.
        second = 0
        // minute % 15 is 0 to 14, so 16 to 30 minutes are added. At 9:07 that is 23, giving 9:30.
        // At 9:00 it is 30, also giving 9:30.
        addMinutes(30 - minute % 15)
    }.time

    /**
     * Built once on first access. isManager picks DEMO_ADMIN and the manager external id,
     * otherwise DEMO and the plain one.
     */
    val user by lazy {
        User(
                accountType = if (isManager) AccountType.DEMO_ADMIN else AccountType.DEMO,
                address = Address("San Francisco", 37.7439, -122.417, "CA", "100 Example Street", null, "94110"),
                email = "demo@company.example",
                externalId = if (isManager) "mgrDemoExternalId" else "demoExternalId",
                firstName = "Demo",
                lastName = "Account",
                phone = "(555) 555-5555",
                status = AccountStatus.ELIGIBLE
        )
    }

    /**
     * Implemented by each subclass to write its own demo records to the database.
     */
    abstract fun updateDatabaseAsync()

    internal data class Name(val first: String, val last: String)

    companion object {
        // Worker demo data is built one entry per name, so these 48 entries set the worker count
        // and, through names.size, the staffing numbers of the demo jobs.
        internal val names = listOf(
                Name("Abel", "Underwood"),
                Name("Tia", "Zhang"),
                Name("Kennedy", "Juarez"),
                Name("Hillary", "Hester"),
                Name("Damian", "Cook"),
                Name("Lesly", "Blackburn"),
                Name("Maia", "Sullivan"),
                Name("Johanna", "Cruz"),
                Name("Tristian", "Chavez"),
                Name("Pamela", "Cannon"),
                Name("Aria", "Rose"),
                Name("Anya", "Dean"),
                Name("Sterling", "Lucas"),
                Name("Iyana", "Barrera"),
                Name("Amaris", "Leon"),
                Name("Julianna", "Bradshaw"),
                Name("Andrew", "Rocha"),
                Name("Imani", "Mahoney"),
                Name("Jaquan", "Mcclure"),
                Name("Bridget", "Berry"),
                Name("Kylie", "Baird"),
                Name("Angel", "Mitchell"),
                Name("Sophia", "Kim"),
                Name("Cecelia", "Tate"),
                Name("Timothy", "Moss"),
                Name("Amani", "Marks"),
                Name("Janelle", "West"),
                Name("Zack", "Ware"),
                Name("Aidyn", "Blackwell"),
                Name("Skye", "Dennis"),
                Name("Jaylon", "Frost"),
                Name("Darren", "Oneill"),
                Name("Lily", "Duncan"),
                Name("Jazmine", "Cobb"),
                Name("Eve", "Hogan"),
                Name("Neil", "Hansen"),
                Name("Livia", "Garrett"),
                Name("Wade", "Abbott"),
                Name("Justice", "Mcknight"),
                Name("Frankie", "Odom"),
                Name("August", "Dodson"),
                Name("Cameron", "Hensley"),
                Name("Emmy", "Lin"),
                Name("Asa", "Rivera"),
                Name("Jasmine", "Espinoza"),
                Name("Zackary", "Sawyer"),
                Name("Addison", "Hutch"),
                Name("Josiah", "Benson")
        )

    }

}
