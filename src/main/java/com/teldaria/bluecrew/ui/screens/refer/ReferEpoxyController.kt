/*
 * Turns one ReferDomainModel into an Epoxy list. First comes an open-referrals header and line,
 * then either the first open referral's contacts or an empty state. After that, claimed referrals
 * are grouped by year, each with a divider and a total. Only open-referral rows forward clicks,
 * through RemindClickListener, passing the model's branch link and true as the reminder flag.
 */
package com.teldaria.bluecrew.ui.screens.refer

import android.annotation.SuppressLint
import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.year
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.ReferDomainModel
import com.teldaria.bluecrew.ui.views.emptyState
import com.teldaria.bluecrew.ui.views.horizontalLine
import com.teldaria.bluecrew.ui.views.referralContact
import com.teldaria.bluecrew.ui.views.textHeaderView
import com.teldaria.bluecrew.ui.views.yearDivider
import java.util.Calendar

class ReferEpoxyController(
    private val remindClickListener: RemindClickListener
) : TypedEpoxyController<ReferDomainModel>() {

    /**
     * The host supplies this callback, and the controller calls it only from open-referral rows,
     * because claimed rows set no click listener.
     */
    interface RemindClickListener {
        fun onRemindClicked(branchLink: String, isReminder: Boolean)
    }

    @SuppressLint("ResourceType")
    override fun buildModels(data: ReferDomainModel) {
        textHeaderView {
            id("textViewOpenReferrals")
            text(string(R.string.open_referrals))
            textColor(R.color.slate)
        }

        horizontalLine {
            id("horizontalLineViewOpenReferrals")
        }

        // Only the contacts of the first open referral are listed
        data.openReferrals?.firstOrNull()?.referralContacts?.takeIf { it.isNotEmpty() }?.forEach { contact ->
            referralContact {
                id("openReferral${contact.name}")
                name(contact.name)
                date(contact.actionDate)
                action(contact.action)
                isClaimed(contact.isClaimed)
                clickListener { _ ->
                    remindClickListener.onRemindClicked(data.branchLink.toString(), true)
                }
            }
        } ?: emptyState {
            id("emptyStateOpenReferrals")
            emptyText(string(R.string.you_dont_have_open_referrals))
        }

        // A null list adds nothing here, and an empty one also adds nothing, since the header is
        // guarded and the loop has no years.
        data.claimedReferrals?.apply {
            if (this.isNotEmpty()) {
                textHeaderView {
                    id("textViewClaimedReferrals")
                    text(string(R.string.claimed_referrals))
                    textColor(R.color.slate)
                }
            }

            val calendar: Calendar = Calendar.getInstance()
            // The current year is kept as text so it can be compared by content with each group's
            // year string.
            val currentYear: CharSequence = calendar.year.toString()

            this.forEach { yearReferrals ->
                yearDivider {
                    id("yearDivider${yearReferrals.year}")
                    // The group matching the current year is labelled with the this_year string
                    // instead of its own year text.
                    if (yearReferrals.year.contentEquals(currentYear)) {
                        year(string(R.string.this_year))
                    } else {
                        year(yearReferrals.year)
                    }
                    totalAmount(yearReferrals.calculateTotal())
                }

                // Only the current year's group gets an empty state when it has no contacts; an
                // empty earlier year shows just its divider and total.
                if (yearReferrals.year.contentEquals(currentYear) && yearReferrals.referralContacts.isEmpty()) {
                    emptyState {
                        id("claimedReferralsThisYearEmpty")
                        emptyText(string(R.string.you_dont_have_claimed_referrals))
                    }
                }

                yearReferrals.referralContacts.forEach {
                    referralContact {
                        // A name repeated within the same year would reuse the same id.
                        id("claimedReferral${yearReferrals.year}${it.name}")
                        name(it.name)
                        date(it.actionDate)
                        action(it.action)
                        isClaimed(it.isClaimed)
                    }
                }
            }
        }
    }
}
