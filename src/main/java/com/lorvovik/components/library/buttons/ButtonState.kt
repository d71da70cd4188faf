/*
 * A contract for a button that can be enabled, disabled and queried.
 */
package com.lorvovik.components.library.buttons

interface ButtonState {
    fun enable()
    fun disable()
    fun isButtonEnabled(): Boolean
}
