/*
 * Serializable data holder for a version's name, number, changelog and files.
 */
package de.evdetor.bmm.api

import kotlinx.serialization.Serializable

@Serializable
data class ModrinthVersion(
    val name: String,
    val version_number: String,
    val changelog: String,
    val files: List<ModrinthFile>,
)
