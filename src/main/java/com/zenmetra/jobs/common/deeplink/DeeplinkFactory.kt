/*
 * Turns an incoming deeplink Uri into a Deeplink object by dispatching on its path segments. The
 * first segment picks a family (candidate actions, company actions or OS actions), and the second
 * picks the action. The remaining segments become path variables for the concrete deeplink. Each
 * non-null result gets the caller's listener attached, so it must be a BaseDeeplink.
 */
package com.zenmetra.jobs.common.deeplink

import android.net.Uri
import com.zenmetra.jobs.common.currentuser.CurrentUserService
import com.zenmetra.jobs.common.deeplink.company.RecommendedCandidateDeeplink
import com.zenmetra.jobs.common.deeplink.settings.OpenAppSettingsDeepLink

class DeeplinkFactory(val currentUserService: CurrentUserService) {
    private val SEGMENT_ACTIONS_CANDIDATES = "actions_candidates"
    private val SEGMENT_ACTIONS_COMPANIES = "actions_companies"
    private val SEGMENT_ACTIONS = "actions"

    private val ACTION_SEGMENT_COMPANIES_PUBLISH = "publish"
    private val ACTION_SEGMENT_COMPANIES_RECEIVE = "receive"
    private val ACTION_SEGMENT_COMPANIES_CHAT = "chat"
    private val ACTION_SEGMENT_COMPANIES_RECOMMENDED_USER = "recommended_user"

    private val ACTION_SEGMENT_SYSTEM_APP_SETTINGS = "system_app_settings"

    /**
     * Returns null when the Uri has no path segments; userType gates the company-only actions.
     */
    fun getDeeplink(deeplink: Uri, userType: String, listener: DeeplinkListener): Deeplink? {
        val segments = deeplink.pathSegments

        if (segments.size == 0)
            return null
        else
            return getDeeplinkBySegment(segments, userType, listener)
    }

    private fun getDeeplinkBySegment(segments: List<String>, userType: String, listener: DeeplinkListener): Deeplink? {
        val segment = segments[0]

        var deeplink: Deeplink?

        when {
            segment == SEGMENT_ACTIONS_CANDIDATES -> {
                deeplink = getDeepLinkForActionsCandidates(segments, userType)
            }

            segment == SEGMENT_ACTIONS_COMPANIES -> {
                deeplink = getDeepLinkForActionsCompanies(segments, userType)
            }

            segment == SEGMENT_ACTIONS -> {
                deeplink = getDeepLinkForOSActions(segments)
            }

            else -> {
                deeplink = null
            }
        }

        // The listener can only be attached to a BaseDeeplink; any other Deeplink implementation
        // throws IllegalAccessException instead of being returned.
        deeplink?.let {
            if (it is BaseDeeplink) {
                it.setListener(listener)
            } else {
                throw IllegalAccessException("${it::class.java.simpleName} must extend BaseDeeplink")
            }
        }

        return deeplink
    }

    /**
     * Company actions need at least two segments, a "company" user type and a logged-in user. The
     * segments after the action name are handed on, e.g. /actions_companies/recommended_user/a/b/c
     * passes [a, b, c].
     */
    private fun getDeepLinkForActionsCompanies(segments: List<String>, userType: String): Deeplink? =
            if (segments.size >= 2 && "company" == userType && currentUserService.isUserLoggedIn) {
                when {
                    segments[1] == ACTION_SEGMENT_COMPANIES_RECOMMENDED_USER -> RecommendedCandidateDeeplink(segments.subList(2, segments.size))
                    else -> null
                }
            } else null

    private fun getDeepLinkForActionsCandidates(pathSegments: List<String>, userType: String): Deeplink? {
        return null
    }

    /**
     * Unlike the company branch, the settings deeplink receives the list starting at the action
     * segment, e.g. /actions/system_app_settings/x passes [system_app_settings, x].
     */
    private fun getDeepLinkForOSActions(pathSegments: List<String>): Deeplink? {
        if (pathSegments.size < 2) return null

        return when {
            pathSegments[1] == ACTION_SEGMENT_SYSTEM_APP_SETTINGS -> {
                OpenAppSettingsDeepLink(pathSegments.subList(1, pathSegments.size))
            }

            else -> null
        }
    }
}
