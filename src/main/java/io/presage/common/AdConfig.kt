/*
 * Holds the ad unit id that AdController passes to requestAd.
 */
package io.presage.common

class AdConfig(val adUnitId: String)
