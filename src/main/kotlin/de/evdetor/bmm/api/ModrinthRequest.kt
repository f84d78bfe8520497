/*
 * Carries deduplicated sets of loaders and game versions; kotlinx serialization writes
 * game_versions as the key unchanged.
 */
package de.evdetor.bmm.api

import kotlinx.serialization.Serializable

@Serializable
data class ModrinthRequest(
    val loaders: Set<String>,
    val game_versions: Set<String>
)
