/*
 * A question screen's state is held as a Parcelable value so it can travel between Android
 * components. writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel
 * reads them back in that same order by position. The enum is stored by its name and booleans as
 * the ints 1 or 0. Each nullable nested object or list gets a leading presence int, so null and
 * empty stay distinct.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.teldaria.bluecrew.data.enums.QuestionType
import kotlinx.parcelize.parcelableCreator

data class PrequestionModel(
    val questionId: Int,
    val questionType: QuestionType,
    val screenTitle: String? = null,
    val screenPrompt: String? = null,
    val currentQuestionProgress: Int = 0,
    val totalQuestionProgress: Int = 0,
    val isBackEnabled: Boolean = false,
    val profileUrl: String? = null,
    val skillOptions: List<SkillModel>? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val isOptional: Boolean = false,
    val isMultiChoice: Boolean = false,
    val options: MutableList<ChoiceModel>? = null,
    val choices: MutableList<Int>? = null,
    val isLongQuestion: Boolean = false,
    val sneakpeek: SneakpeekModel? = null,
    val input: String? = null,
    val buttonText: String? = null,
    val timeRemainingInMilliSeconds: Long = 0L,
) : Parcelable {

    /**
     * Fields have no tags, so the write order here and the read order in createFromParcel must
     * match exactly. A new field has to go at the same position in both, or every later read picks
     * up the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(questionId)
        // The reader passes this name to valueOf, which throws if the string is null or matches no
        // QuestionType constant.
        writeString(questionType.name)
        writeString(screenTitle)
        writeString(screenPrompt)
        writeInt(currentQuestionProgress)
        writeInt(totalQuestionProgress)
        // The reader turns this back into a Boolean with readInt() != 0.
        writeInt(if (isBackEnabled) 1 else 0)
        writeString(profileUrl)
        // A null list writes only 0, while an empty list writes 1 then size 0, so the reader gets
        // back null or empty as it was.
        if (skillOptions == null) writeInt(0) else {
            writeInt(1)
            writeInt(skillOptions!!.size)
            skillOptions!!.forEach {
                // Each SkillModel writes its own fields, and the reader must read them back
                // through the matching SkillModel creator.
                it.writeToParcel(this, flags)
            }
        }
        writeString(imageUrl)
        writeString(videoUrl)
        writeInt(if (isOptional) 1 else 0)
        writeInt(if (isMultiChoice) 1 else 0)
        if (options == null) writeInt(0) else {
            writeInt(1)
            writeInt(options!!.size)
            options!!.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (choices == null) writeInt(0) else {
            writeInt(1)
            writeInt(choices!!.size)
            choices!!.forEach {
                // For example, choices [4, 7] are written as 1, 2, 4, 7.
                writeInt(it)
            }
        }
        writeInt(if (isLongQuestion) 1 else 0)
        if (sneakpeek == null) writeInt(0) else {
            writeInt(1)
            // A single object has no size, so only the presence flag comes before its own fields.
            sneakpeek!!.writeToParcel(this, flags)
        }
        writeString(input)
        writeString(buttonText)
        writeLong(timeRemainingInMilliSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator by the static field name CREATOR, which is why the companion
     * object has that name.
     */
    companion object CREATOR : Parcelable.Creator<PrequestionModel> {
        override fun createFromParcel(parcel: Parcel): PrequestionModel {
            // Lists are written as a presence flag, then the size, then each element
            return PrequestionModel(
                parcel.readInt(),
                QuestionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size read here was written just before the elements. It sets the
                    // ArrayList capacity and how many SkillModels to read.
                    val size = parcel.readInt()
                    ArrayList<SkillModel>(size).apply {
                        repeat(size) { add(parcelableCreator<SkillModel>().createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ChoiceModel>(size).apply {
                        // Each element uses exactly the fields that ChoiceModel.writeToParcel
                        // wrote.
                        repeat(size) { add(ChoiceModel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) { add(parcel.readInt()) }
                    }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SneakpeekModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PrequestionModel?> {
            return arrayOfNulls(size)
        }
    }
}
