/*
 * Supplies the choices for how much experience an offer requires, as KeyValuePair items whose key
 * is a month count in text and whose value is a localized label. The list, the lookup by months
 * and the default all share these keys, and 500 stands for any level of experience. A Context is
 * needed only to resolve the label strings.
 */
package com.zenmetra.jobs.company.offer.publishoffer

import android.content.Context
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.KeyValuePair

class ExperienceRequiredUtils {

    companion object{
        /**
         * Items come in ascending month order, from 0 up to 500.
         */
        fun getExperiencesRequiredList(context: Context):ArrayList<KeyValuePair>{
            return arrayListOf(
                KeyValuePair("0", context.getString(R.string.withoutExperience)),
                KeyValuePair("12", context.getString(R.string.moreThanOneYear)),
                KeyValuePair("24", context.getString(R.string.moreThanTwoYears)),
                KeyValuePair("36", context.getString(R.string.moreThanThreeYears)),
                KeyValuePair("60", context.getString(R.string.moreThanFiveYears)),
                KeyValuePair("500", context.getString(R.string.anyLevelOfExperience))

            )
        }

        /**
         * Any month count not in the list, such as 18, falls to the else branch and gives the same
         * pair as 500.
         */
        fun getExperienceKeyPairValueBasedOnMonths(context: Context, experienceMonths: Int):KeyValuePair{
            return when (experienceMonths) {
                0 -> KeyValuePair("0", context.getString(R.string.withoutExperience))
                12 -> KeyValuePair("12", context.getString(R.string.moreThanOneYear))
                24 -> KeyValuePair("24", context.getString(R.string.moreThanTwoYears))
                36 -> KeyValuePair("36", context.getString(R.string.moreThanThreeYears))
                60 -> KeyValuePair("60", context.getString(R.string.moreThanFiveYears))
                500 -> KeyValuePair("500", context.getString(R.string.anyLevelOfExperience))
                else -> KeyValuePair("500", context.getString(R.string.anyLevelOfExperience))
            }
        }


        /**
         * Only 12, 24, 36 and 60 count as required; 0, 500 and any other value give false.
         */
        fun isExperienceRequired(experienceMonths: Int): Boolean{
            return when (experienceMonths) {
                12 -> true
                24 -> true
                36 -> true
                60 -> true
                else -> false
            }
        }

        /**
         * Always builds the 500 pair and never returns null; it matches the fallback of the month
         * lookup above.
         */
        fun getExperienceKeyPairValueGenericOrNull(context: Context):KeyValuePair{
            return KeyValuePair("500", context.getString(R.string.anyLevelOfExperience))
        }

    }
}
