/*
 * Both aliases name one type, so NoOpCallback and FocusCallback are interchangeable.
 */
package handlers

/** The shrinker-merged callback class under the names these callers use (see [pager.PagerPageCountProvider]). */
typealias NoOpCallback = pager.PagerPageCountProvider
typealias FocusCallback = pager.PagerPageCountProvider
