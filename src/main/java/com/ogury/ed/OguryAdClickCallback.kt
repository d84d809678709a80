/*
 * Single-method listener, usable as a lambda, fired when a shown ad is clicked.
 */
package com.ogury.ed

fun interface OguryAdClickCallback {
    fun onAdClicked()
}
