package com.zenmetra.jobs.common.model.user.company

import com.zenmetra.jobs.common.model.CJBaseObject

/** The company of an offer, as an offer's model carries it to local storage (SaveOfferInLocalStorageInteractor). */
class CJCompany : CJBaseObject()
