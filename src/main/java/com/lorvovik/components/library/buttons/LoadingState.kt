/*
 * A contract for a view that shows, hides and reports a loading indicator.
 */
package com.lorvovik.components.library.buttons

interface LoadingState {
    fun isLoading(): Boolean
    fun showLoading()
    fun hideLoading()
}
