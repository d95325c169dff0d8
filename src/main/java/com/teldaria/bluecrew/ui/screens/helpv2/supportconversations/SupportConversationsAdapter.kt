package com.teldaria.bluecrew.ui.screens.helpv2.supportconversations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.domain.models.SupportConversationModel
import kotlinx.android.synthetic.main.subitem_support_conversations.view.*

class SupportConversationsAdapter(
    private val itemClick: (SupportConversationModel) -> Unit
) : RecyclerView.Adapter<SupportConversationsAdapter.SupportConversationHolder>() {

    private var conversationItems = listOf<SupportConversationModel>()

    override fun getItemCount(): Int {
        return conversationItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportConversationHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.subitem_support_conversations, parent, false)
        return SupportConversationHolder(view)
    }

    override fun onBindViewHolder(holder: SupportConversationHolder, position: Int) {
        holder.bind(conversationItems[position], position, itemClick)
    }

    // Replaces the whole list and redraws every row, since no per-item change is computed.
    fun updateConversationList(conversationItems: List<SupportConversationModel>) {
        this.conversationItems = conversationItems
        notifyDataSetChanged()
    }

    inner class SupportConversationHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            conversation: SupportConversationModel,
            position: Int,
            clickListener: (SupportConversationModel) -> Unit
        ) = with(itemView) {

            conversation_subject.text = conversation.subject
            last_message.text = conversation.lastMessage
            // A date from today shows only its time and any other date shows the date; a null date
            // leaves the text null.
            if (conversation.date?.isToday() == true) date.text = conversation.date?.formatTime(false) else date.text =
                conversation.date?.formatDate(false)

            status.setImageResource(if (conversation.isUnread) R.drawable.ic_dot_unread else R.drawable.ic_dot_read)
            // INVISIBLE rather than GONE keeps the dot's space, so closed rows stay aligned with
            // open ones.
            status.visibility = if (conversation.isClosed) View.INVISIBLE else View.VISIBLE

            // The listener is set again on every bind, so a recycled row reports the conversation
            // it now shows.
            setOnClickListener {
                clickListener(conversation)
            }
        }
    }
}
