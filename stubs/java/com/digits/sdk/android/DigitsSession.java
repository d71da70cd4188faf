// Stand-in for Digits (SMS sign-in kit, not rebuilt): a signed-in session, never made here.
package com.digits.sdk.android;

public class DigitsSession {
}
