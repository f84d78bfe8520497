package de.evdetor.bmm.commands

import de.evdetor.bmm.map.MarkerManager
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.map.data.TemplateSet
import de.evdetor.bmm.utils.enums.MarkerArg
import de.evdetor.bmm.utils.message.send
import net.kyori.adventure.audience.Audience
import net.minecraft.class_2168
import net.silkmc.silk.commands.LiteralCommandBuilder
import net.silkmc.silk.commands.unregister
import net.silkmc.silk.core.Silk
import java.util.concurrent.ConcurrentHashMap

/**
 * Lets other files name the nested class without the TemplateCommand prefix.
 */
typealias TemplateCommandImplementation = TemplateCommand.TemplateCommandImplementation

/**
 * The template sets, each with a command of its own (/<set id>) while it exists.
 */
class TemplateCommand(val markerCommand: MarkerCommand) {
    /**
     * Concurrent because the coroutines of the create commands write entries while commands read
     * them.
     */
    val templateCommands: MutableMap<String, TemplateCommandImplementation> = ConcurrentHashMap()

    init {
        // Set first so that implementations can reach this instance through current.
        current = this
        // Every reload of markerCommand rebuilds the template commands from
        // MarkerManager.templateSets.
        markerCommand.onReload = ::registerAll
        registerAll()
    }

    /** Gives each saved template set its command, after taking back the commands of the sets before. */
    private fun registerAll() {
        // The old commands are unregistered before the map is cleared, or they would stay on the
        // dispatcher with no entry left to remove them.
        templateCommands.values.forEach { it.unregister() }
        templateCommands.clear()
        MarkerManager.templateSets.values.forEach { templateCommands[it.id] = TemplateCommandImplementation(it) }
    }

    /**
     * Creates and saves the template set [id], or returns null when the id is taken or no command name.
     */
    fun createNewSet(sender: Audience, id: String, needsPermission: Boolean): TemplateSet? {
        // Only lowercase letters, digits, underscore and hyphen are allowed, since the id becomes
        // a command name. For example, "my-set" passes and "My Set" fails.
        if (!id.matches(Regex("[a-z0-9_-]+"))) return null.also { sender.send("template.invalid-id", id) }
        // An id is taken if it names a template set, any existing set, or a root command. With no
        // server, the command check is skipped.
        val taken = MarkerManager.isTemplateSet(id) || MarkerManager.getAllSetIDs().contains(id) ||
            Silk.server?.dispatcher?.root?.getChild(id) != null
        if (taken) return null.also { sender.send("template.id-taken", id) }
        val set = TemplateSet(id, needsPermission)
        // Stored before saveTemplate runs, because that call receives only the id.
        MarkerManager.templateSets[id] = set
        MarkerManager.saveTemplate(id)
        sender.send("template.created", id)
        // This method does not register the set's command; the caller does that with the returned
        // set.
        return set
    }

    /**
     * Deletes the template set [id] with its markers on the maps when [confirm] is true; otherwise asks to confirm.
     */
    fun deleteSet(sender: Audience, id: String, confirm: Boolean): Boolean {
        if (!MarkerManager.isTemplateSet(id)) return false.also { sender.send("template.unknown", id) }
        // Without confirm, nothing is deleted and false is returned, as for an unknown id.
        if (!confirm) return false.also { sender.send("template.confirm-delete", id) }
        MarkerManager.deleteTemplate(id)
        sender.send("template.deleted", id)
        return true
    }

    /**
     * The command /<set id> of one template set; creating it registers the command, [unregister] removes it.
     */
    class TemplateCommandImplementation(val templateSet: TemplateSet) {
        /** Lets a player remove the markers other players placed from this template set. */
        val managePermission = "bmarker.template.${templateSet.id}.manage"
        /**
         * Declared after managePermission, so that property is already set when this object is
         * passed to templateSetCommand.
         */
        private val command: LiteralCommandBuilder<class_2168> = templateSetCommand(this)

        fun addMap(sender: Audience, set: TemplateSet, map: String) {
            // The checks run in order: the map must exist, must not be in the set yet, and must
            // hold no other set with this id.
            if (map !in MarkerManager.getAllMaps()) return sender.send("map.unknown", map)
            if (map in set.maps) return sender.send("template.map-present", map, set.id)
            if (MarkerManager.getSet(map, set.id) != null) return sender.send("set.id-taken", set.id)
            set.maps += map
            changed(sender, set, "template.map-added", map)
        }

        fun removeMap(sender: Audience, set: TemplateSet, map: String) {
            if (!set.maps.remove(map)) return sender.send("template.map-absent", map, set.id)
            // changed only shows the set on the maps still listed, so the removed map is handled
            // here.
            MarkerManager.show(map, set.id)
            changed(sender, set, "template.map-removed", map)
        }

        /** Sets the label, toggleable or default-hidden property of the template set on its maps. */
        fun setSetArg(sender: Audience, set: TemplateSet, arg: MarkerArg, value: Box) {
            // Only these three are set-level properties; any other arg is reported and ignored.
            if (arg !in listOf(MarkerArg.LABEL, MarkerArg.TOGGLEABLE, MarkerArg.DEFAULT_HIDDEN)) {
                return sender.send("builder.unused-property", arg.text, "template set")
            }
            set.attributes[arg] = value
            changed(sender, set, "template.changed", "${arg.text} ${value.string}")
        }

        /** Starts the builder of [name] on a new marker template of [type]; its build stores it in the set. */
        fun addMarkerTemplate(sender: Audience, name: String, set: TemplateSet, type: String) =
            current.markerCommand.createTemplate(sender, name, set, type, null)

        /**
         * Passes an empty type together with the marker id, where addMarkerTemplate passes a type
         * and null.
         */
        fun editMarkerTemplate(sender: Audience, name: String, id: String, set: TemplateSet) =
            current.markerCommand.createTemplate(sender, name, set, "", id)

        fun removeMarkerTemplate(sender: Audience, set: TemplateSet, id: String) {
            // An unknown id only sends a message; nothing is saved or shown.
            if (set.templateMarker.remove(id) == null) return sender.send("template.unknown-marker", id, set.id)
            changed(sender, set, "template.marker-removed", id)
        }

        /**
         * Removes the placed marker [name]: the player's own, or anyone's with [hasManagePermission].
         */
        fun unplaceMarker(sender: Audience, set: TemplateSet, name: String, hasManagePermission: Boolean, playerName: String) {
            val placed = set.playerMarkers[name] ?: return sender.send("template.unknown-placed", name)
            // Ownership is matched by player name. A refused player leaves the marker in place.
            if (placed.playerName != playerName && !hasManagePermission) return sender.send("template.not-yours", name)
            set.playerMarkers.remove(name)
            changed(sender, set, "template.unplaced", name)
        }

        /** Saves the set, puts it on its maps again and tells the player. */
        private fun changed(sender: Audience, set: TemplateSet, key: String, value: String) {
            // The set is saved, then shown on every map, then reported. A failing save stops the
            // rest.
            MarkerManager.saveTemplate(set.id)
            set.maps.forEach { MarkerManager.show(it, set.id) }
            sender.send(key, value, set.id)
        }

        fun unregister() = command.unregister()
    }

    companion object {
        /** The template command the program made, for the template sets' own commands. */
        internal lateinit var current: TemplateCommand
    }
}
