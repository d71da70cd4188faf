/*
 * Rewrites salaryRangeDisplayText on each offer in a list, using the salary range stored locally
 * under that offer's salaryRangeId. Items are changed in place, and the same list is emitted once
 * every item has been visited. An offer keeps the text it already had if it has no id, if no
 * stored range matches the id, or if OfferUtils gives no string for the range's time unit.
 */
package com.zenmetra.jobs.common.interactor.salary

import android.content.Context
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.ats.salary.range.view.CJSalaryRangeView
import com.zenmetra.jobs.common.model.view.offer.CJOfferView
import com.zenmetra.jobs.common.utils.OfferUtils
import com.lorvovik.lorvovik_android_tools.extensions.toStringWithThousandsSeparator
import rx.Observable
import rx.Subscriber

class FillSalaryRangeViewWithSalaryRangeInteractor(

        val context: Context
): ReactiveInteractor<List<CJOfferView>, List<CJOfferView>>() {

    override fun buildInteractorObservable(originalList: List<CJOfferView>): Observable<List<CJOfferView>> {
        return Observable.create {
            fillSalaryRangeData(it, originalList)
        }
    }

    private fun fillSalaryRangeData(subscriber: Subscriber<in List<CJOfferView>>,
                                    originalList: List<CJOfferView>) {

        originalList.forEach { originalItem ->
            val salaryRangeId = originalItem.salaryRangeId

            if (!salaryRangeId.isNullOrEmpty()) {
                val salaryRangeView = getSalaryRangeViewById(salaryRangeId)
                
                salaryRangeView?.let {
                    val salaryTypeString = OfferUtils.getSalaryTypeString(it.getTimeUnit())
                    
                    salaryTypeString?.let { timeUnit ->
                        val newDisplayText = when {
                            it.getMax() == 0 -> {
                                context.getString(
                                    R.string.comp_salary_range_more_option,
                                    it.getMin()?.toStringWithThousandsSeparator("."),
                                    it.getCurrencySymbol()
                                )
                            }

                            it.getMin() == 0 -> {
                                context.getString(
                                    R.string.comp_salary_range_less_option,
                                    it.getMax()?.toStringWithThousandsSeparator("."),
                                    it.getCurrencySymbol()
                                )
                            }

                            else -> {
                                "${it.displayText}${context.getString(timeUnit)}"
                            }
                        }
                        
                        originalItem.salaryRangeDisplayText = newDisplayText
                    }
                }
            }
        }

        // Emitted only after the loop, so a failed lookup for one item never fails the whole list.
        returnResult(subscriber, originalList)
    }

    private fun getSalaryRangeViewById(salaryRangeId: String): CJSalaryRangeView? {
        val error = LocalStorageError()

        val salaryRangeView = CJLocalStorageLayer.getInstance().recoverWithPrimaryKey(
                "id",
                salaryRangeId,
                CJSalaryRangeView::class.java,
                error)

        // A returned object is still treated as missing when the error code is non-zero.
        return if (salaryRangeView != null && error.code == 0) {
            salaryRangeView as CJSalaryRangeView
        }
        else {
            null
        }
    }
}
