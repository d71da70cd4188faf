// Stand-in for the Braze SDK's Firebase messaging service (not served here; a marketing service that is not rebuilt):
// the app names it only for a log tag.
package com.braze.push;

public class BrazeFirebaseMessagingService {
}
