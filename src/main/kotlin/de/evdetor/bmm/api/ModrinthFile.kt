/*
 * Holds a file's download URL, filename and size as a kotlinx-serializable data class.
 */
package de.evdetor.bmm.api

import kotlinx.serialization.Serializable

@Serializable
data class ModrinthFile(
    val url: String,
    val filename: String,
    val size: Long
)
