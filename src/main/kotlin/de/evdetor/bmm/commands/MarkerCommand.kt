/*
 * Keeps each player's marker, set or template-marker builder, keyed by the source's name, and
 * turns commands into changes to MarkerManager's stored sets. A build starts with create,
 * createSet, createTemplate, edit or editSet, is changed by setMarkerArgument and
 * addMarkerArgumentList, and is then checked and written by build or dropped by cancel. Results
 * are recorded in MarkerManager, saved per map or template, and shown on the map again. findSets
 * and mayChange decide which sets and markers a source may reach, from its owner id and its two
 * edit permissions.
 */
package de.evdetor.bmm.commands

import com.flowpowered.math.vector.Vector2d
import com.flowpowered.math.vector.Vector3d
import com.mojang.brigadier.context.CommandContext
import com.mojang.logging.LogUtils
import de.evdetor.bmm.commands.MarkerBuilder.Companion.SET
import de.evdetor.bmm.commands.MarkerBuilder.Companion.TYPES
import de.evdetor.bmm.map.MarkerManager
import de.evdetor.bmm.map.data.Box
import de.evdetor.bmm.map.data.MarkerData
import de.evdetor.bmm.map.data.MarkerSetData
import de.evdetor.bmm.map.data.TemplateSet
import de.evdetor.bmm.map.string
import de.evdetor.bmm.map.value
import de.evdetor.bmm.utils.enums.MarkerArg
import de.evdetor.bmm.utils.loadLocale
import de.evdetor.bmm.utils.message.round
import de.evdetor.bmm.utils.message.send
import me.lucko.fabric.api.permissions.v0.Permissions
import net.kyori.adventure.audience.Audience
import net.kyori.adventure.text.Component
import net.minecraft.class_2168
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The players' marker and set builders (one per player, by source name), and the commands that make, edit and
 * delete markers and marker sets in MarkerManager.
 */
class MarkerCommand : MarkerCommandInstance {
    /**
     * One builder per name, whatever its kind, so starting a set builder replaces a marker builder
     * of the same player and the other way round; getBuilder then filters by kind.
     */
    private val builders = ConcurrentHashMap<String, MarkerBuilder>()
    /** Runs after a reload, so the template commands follow the reloaded template sets. */
    internal var onReload: () -> Unit = {}

    /**
     * The position is rounded to two decimals. The markers permission falls back to level 2, and
     * the sets permission to level 3, when no permission handler decides.
     */
    fun getData(source: class_2168) = SourceData(
        source.method_44023()?.method_5667(),
        source.world,
        Vector3d(round(source.position.field_1352, 2), round(source.position.field_1351, 2), round(source.position.field_1350, 2)),
        Permissions.require("bmarker.command.markers", 2).test(source),
        Permissions.require("bmarker.command.sets", 3).test(source),
    )

    /**
     * Empty, not null, when BlueMap is not enabled or has no such world, so callers then get no
     * maps rather than an error.
     */
    fun getWorldKeys(source: class_2168) =
        WorldKeys(MarkerManager.blueMapAPI?.getWorld(source.world)?.orElse(null)?.maps?.map { it.id } ?: emptyList(), getData(source))

    /**
     * sender is unused, and a builder of the other kind counts as none.
     */
    fun getBuilder(sender: Audience, name: String, isSet: Boolean): MarkerBuilder? = builders[name]?.takeIf { it.isSet == isSet }

    /**
     * Starts the marker builder of [playerName] for [type] on [map], in the set [input] when given, with [input2]
     * as its id and the position of the source.
     */
    fun create(
        player: Audience,
        playerName: String,
        type: String,
        map: String? = null,
        input: String? = null,
        input2: String? = null,
        data: SourceData? = null,
    ) {
        // send returns Unit, so returning it both tells the player and leaves the function.
        if (type !in TYPES) return player.send("marker.unknown-type", type, TYPES.joinToString())
        // With no world keys, maps only checks that the map exists and yields a list holding that
        // one map.
        val maps = maps(player, map ?: "", null) ?: return
        // findSets gets no source here, so only whether the set exists on the map and is no
        // template set is checked, not who owns it.
        if (input != null && findSets(null, maps, input).isEmpty()) return player.send("set.unknown", input, map)
        val builder = MarkerBuilder(type, maps, data?.owner)
        // Without source data the builder has no position, and build later reports the position as
        // missing.
        data?.let { builder.attributes[MarkerArg.POSITION] = Box.BoxVector3d(it.position) }
        input?.let { builder.attributes[MarkerArg.MARKER_SET] = Box.BoxString(it) }
        input2?.let { builder.attributes[MarkerArg.ID] = Box.BoxString(it) }
        builders[playerName] = builder
        player.send("marker.started", type, map)
    }

    /**
     * Starts the set builder of [name] for [map], or for the maps of the source's world.
     */
    fun createSet(sender: Audience, name: String, map: String? = null, worldKeys: WorldKeys? = null, data: SourceData? = null) {
        val maps = maps(sender, map, worldKeys) ?: return
        if (maps.isEmpty()) return sender.send("map.none")
        builders[name] = MarkerBuilder(SET, maps, (data ?: worldKeys?.source)?.owner)
        sender.send("set.started", maps.joinToString())
    }

    /**
     * Starts a builder on a template marker of [set]: the marker [id] when given, else a new one of [type].
     */
    internal fun createTemplate(sender: Audience, name: String, set: TemplateSet, type: String, id: String?) {
        // return inside let leaves createTemplate after the message when the template has no
        // marker of that id.
        val edited = id?.let { set.templateMarker[it] ?: return sender.send("template.unknown-marker", it, set.id) }
        val markerType = edited?.type ?: type
        if (markerType !in TYPES) return sender.send("marker.unknown-type", markerType, TYPES.joinToString())
        val attributes = edited?.attributes.orEmpty().toMutableMap()
        // The id is put in so build keeps the edited marker's id; build reads it from here and
        // strips it from the stored attributes.
        id?.let { attributes[MarkerArg.ID] = Box.BoxString(it) }
        // maps stays empty, because a built template marker is shown on the template set's own
        // maps.
        builders[name] = MarkerBuilder(markerType, emptyList(), edited?.owner, attributes, editedMarker = id, template = set)
        sender.send(if (id == null) "template.marker-started" else "template.marker-editing", id ?: markerType, set.id)
    }

    override fun setMarkerArgument(sender: Audience, world: String, property: MarkerArg, value: Any, text: String, isSet: Boolean) {
        val builder = builder(sender, world, isSet, property) ?: return
        // The property must be one of the builder's properties, otherwise builder() has already
        // told the player; Box.of picks the box for the value.
        builder.attributes[property] = Box.of(value)
        sender.send("builder.changed", text)
    }

    override fun addMarkerArgumentList(sender: Audience, world: String, property: MarkerArg, value: Any, text: String) {
        val builder = builder(sender, world, false, property) ?: return
        val current = builder.attributes[property]
        // Appends to an existing list box of the matching kind or starts a new one; for example,
        // two direction commands give a list of two points, which meets the line check in missing.
        // A list of the other vector kind is replaced, and any other value type throws.
        builder.attributes[property] = when (value) {
            is Vector2d -> (current as? Box.BoxVector2dList ?: Box.BoxVector2dList(mutableListOf())).also { it.value += value }
            is Vector3d -> (current as? Box.BoxVector3dList ?: Box.BoxVector3dList(mutableListOf())).also { it.value += value }
            else -> throw IllegalArgumentException("A ${value.javaClass.simpleName} can not be added to ${property.text}")
        }
        sender.send("builder.changed", text)
    }

    /**
     * Unlike builder(), this tells the player nothing when there is no builder.
     */
    override fun getMarkerArgument(sender: Audience, world: String, property: MarkerArg, isSet: Boolean): Box? =
        getBuilder(sender, world, isSet)?.attributes?.get(property)

    /** The player's builder of that kind that uses [property], or null after telling the player why not. */
    private fun builder(sender: Audience, name: String, isSet: Boolean, property: MarkerArg? = null): MarkerBuilder? {
        val builder = getBuilder(sender, name, isSet) ?: return null.also { sender.send(if (isSet) "builder.no-set" else "builder.no-marker") }
        // A null property skips the check, as sendStatusInfo needs.
        if (property == null || property in builder.properties) return builder
        return null.also { sender.send("builder.unused-property", property.text, builder.type) }
    }

    override fun sendStatusInfo(sender: Audience, name: String, isSet: Boolean, forceUpdate: Boolean) {
        val builder = builder(sender, name, isSet) ?: return
        val lines = builder.properties.map { "${it.text}: ${builder.attributes[it]?.string ?: "-"}" }
        // The page count rounds up: a shape builder has 17 properties, so (17 + 5) / 6 gives 3
        // pages, while forceUpdate counts everything as one page.
        val pages = if (forceUpdate) 1 else (lines.size + PAGE_SIZE - 1) / PAGE_SIZE
        // Keeps a page left by earlier paging inside the range; for example, page index 5 with 3
        // pages becomes 2, shown as page 3.
        builder.page = builder.page.coerceIn(0, pages - 1)
        val what = builder.template?.let { "${builder.type} template of ${it.id}" } ?: "${builder.type} on ${builder.maps.joinToString()}"
        sender.send("builder.status", what, builder.page + 1, pages)
        val shown = if (forceUpdate) lines else lines.drop(builder.page * PAGE_SIZE).take(PAGE_SIZE)
        shown.forEach { sender.sendMessage(Component.text("  $it")) }
    }

    override fun cancel(sender: Audience, world: String) {
        if (builders.remove(world) == null) return sender.send("builder.none")
        sender.send("builder.cancelled")
    }

    /**
     * Finishes the builder of the player [world]: checks what its type needs, then records the marker, set or
     * template marker (replacing the edited one), puts it on the map(s) and saves.
     */
    fun build(sender: Audience, world: String, uuid: UUID? = null) {
        val builder = builders[world] ?: return sender.send("builder.none")
        // Nothing is stored while a requirement is missing, and the builder stays for the player
        // to complete.
        missing(builder)?.let { return sender.send("builder.missing", it) }
        // New builds take the builder's owner, else uuid; edits keep the recorded owner even when
        // it is null.
        val owner = if (builder.editedSet == null && builder.editedMarker == null) builder.owner ?: uuid else builder.owner
        // ID and MARKER_SET say where the result is stored, as keys, so they are not kept among
        // its attributes.
        val attributes = builder.attributes.filterKeys { it != MarkerArg.ID && it != MarkerArg.MARKER_SET }.toMutableMap()
        // A set builder is checked before a template, and only builders with no template become
        // map markers.
        val done = when {
            builder.isSet -> buildSet(sender, builder, MarkerSetData(owner, attributes))
            builder.template != null -> buildTemplate(sender, builder, builder.template, MarkerData(builder.type, owner, attributes))
            else -> buildMarker(sender, builder, MarkerData(builder.type, owner, attributes))
        }
        // A failed build keeps the builder, so the player can change the id or set and build
        // again.
        if (done) builders.remove(world)
    }

    /**
     * Reports the first unmet requirement in the order of the checks. The label comes first for
     * every kind, and sets need nothing more; for an ellipse the result is the first of x-radius,
     * z-radius and points that is absent.
     */
    private fun missing(builder: MarkerBuilder): String? {
        val a = builder.attributes
        return when {
            MarkerArg.LABEL !in a -> "label"
            builder.isSet -> null
            builder.template == null && MarkerArg.POSITION !in a -> "position"
            // A line needs two added positions, and a shape or extrude three edges, counted from
            // their list boxes; a missing list counts as empty.
            builder.type == "line" && a.value<List<*>>(MarkerArg.ADD_POSITION).orEmpty().size < 2 -> "2 line points (direction)"
            builder.type in listOf("shape", "extrude") && a.value<List<*>>(MarkerArg.ADD_EDGE).orEmpty().size < 3 -> "3 edges (edge)"
            builder.type == "ellipse" -> listOf(MarkerArg.X_RADIUS, MarkerArg.Z_RADIUS, MarkerArg.POINTS).firstOrNull { it !in a }?.text
            builder.template == null && MarkerArg.MARKER_SET !in a -> "marker-set"
            else -> null
        }
    }

    private fun buildMarker(sender: Audience, builder: MarkerBuilder, marker: MarkerData): Boolean {
        // create and edit both give a marker builder exactly one map, and single throws on any
        // other count.
        val map = builder.maps.single()
        val setId = builder.attributes.string(MarkerArg.MARKER_SET)!!
        // A template set's id is refused here even if the map has a marker set of that id.
        val set = MarkerManager.getSet(map, setId)?.takeUnless { MarkerManager.isTemplateSet(setId) }
            ?: return false.also { sender.send("set.unknown", setId, map) }
        // The id comes from the builder, else from the edited marker, else it is made from the
        // label.
        val id = builder.attributes.string(MarkerArg.ID) ?: builder.editedMarker
            ?: newId(set.markers.keys, marker.attributes.string(MarkerArg.LABEL)!!)
        // An id already in the target set is refused unless it is the edited marker in its own
        // set; for example, moving marker spawn into a set that already holds a spawn fails.
        if (id in set.markers && (setId != builder.editedSet || id != builder.editedMarker)) return false.also { sender.send("marker.id-taken", id, setId) }
        // The old entry is removed before the new one is put, so a marker moved to another set of
        // the map is not left in both; for the same set and id this is a plain replace.
        builder.editedSet?.let { MarkerManager.getSet(map, it)?.markers?.remove(builder.editedMarker) }
        set.markers[id] = marker
        MarkerManager.save(map)
        // show runs for the set the marker left as well as for its new set.
        builder.editedSet?.let { MarkerManager.show(map, it) }
        MarkerManager.show(map, setId)
        sender.send("marker.built", builder.type, id, setId, map)
        return true
    }

    private fun buildSet(sender: Audience, builder: MarkerBuilder, set: MarkerSetData): Boolean {
        // A new set id must be free across all the builder's maps and the template set ids.
        val id = builder.attributes.string(MarkerArg.ID) ?: builder.editedSet
            ?: newId(builder.maps.flatMap { MarkerManager.getAllSetIDs(it) } + MarkerManager.templateSets.keys, set.attributes.string(MarkerArg.LABEL)!!)
        // Template set ids always count as taken. An existing set id is taken unless it is the
        // edited set, so keeping the old id or renaming to a free one both pass.
        if (MarkerManager.isTemplateSet(id) || (id != builder.editedSet && builder.maps.any { MarkerManager.getSet(it, id) != null })) {
            return false.also { sender.send("set.id-taken", id) }
        }
        builder.maps.forEach { map ->
            val sets = MarkerManager.blueMapMaps.getOrPut(map) { ConcurrentHashMap() }
            val old = builder.editedSet?.let { sets.remove(it) }
            // Owner and markers come from the old set when editing, so changing a set's attributes
            // or id keeps its markers.
            sets[id] = MarkerSetData(old?.owner ?: set.owner, set.attributes, old?.markers ?: mutableMapOf())
            MarkerManager.save(map)
            builder.editedSet?.let { MarkerManager.show(map, it) }
            MarkerManager.show(map, id)
        }
        sender.send("set.built", id, builder.maps.joinToString())
        return true
    }

    private fun buildTemplate(sender: Audience, builder: MarkerBuilder, set: TemplateSet, marker: MarkerData): Boolean {
        val id = builder.attributes.string(MarkerArg.ID) ?: builder.editedMarker
            ?: newId(set.templateMarker.keys, marker.attributes.string(MarkerArg.LABEL)!!)
        // An id already among the template's markers is refused unless it is the one being edited.
        if (id in set.templateMarker && id != builder.editedMarker) return false.also { sender.send("marker.id-taken", id, set.id) }
        builder.editedMarker?.let { set.templateMarker.remove(it) }
        set.templateMarker[id] = marker
        // The template is saved once, then shown on every map listed in the template set.
        MarkerManager.saveTemplate(set.id)
        set.maps.forEach { MarkerManager.show(it, set.id) }
        sender.send("template.marker-built", id, set.id)
        return true
    }

    /**
     * Loads a marker into the builder of [name]: the one with [markerID], else the nearest to the source, of
     * [markerSet] on [map], or on the maps of the source's world.
     */
    fun edit(
        sender: Audience,
        name: String,
        map: String?,
        markerSet: String?,
        markerID: String? = null,
        worldKeys: WorldKeys? = null,
        data: SourceData? = null,
    ) {
        val found = findMarker(sender, map, markerSet, markerID, worldKeys, data) ?: return
        val attributes = found.marker.attributes.toMutableMap()
        // ID and MARKER_SET go into the builder so build writes back under the same id and set
        // unless the player changes them.
        attributes[MarkerArg.ID] = Box.BoxString(found.id)
        attributes[MarkerArg.MARKER_SET] = Box.BoxString(found.set)
        // editedSet and editedMarker record where the marker came from, so build removes it there.
        builders[name] = MarkerBuilder(found.marker.type, listOf(found.map), found.marker.owner, attributes, found.set, found.id)
        sender.send("marker.editing", found.marker.type, found.id, found.set, found.map)
    }

    /**
     * Deletes the marker chosen as [edit] chooses it.
     */
    fun delete(
        sender: Audience,
        map: String?,
        markerSet: String? = null,
        markerID: String? = null,
        worldKeys: WorldKeys? = null,
        data: SourceData? = null,
    ) {
        val found = findMarker(sender, map, markerSet, markerID, worldKeys, data) ?: return
        MarkerManager.getSet(found.map, found.set)?.markers?.remove(found.id)
        MarkerManager.save(found.map)
        MarkerManager.show(found.map, found.set)
        sender.send("marker.deleted", found.id, found.set, found.map)
    }

    private class Found(val map: String, val set: String, val id: String, val marker: MarkerData)

    /**
     * others = true makes findSets include sets of any owner, so only the marker's owner and the
     * source's markers permission decide. Of the candidates, the one nearest to the source wins by
     * squared distance, which orders the same as distance.
     */
    private fun findMarker(sender: Audience, map: String?, markerSet: String?, markerID: String?, worldKeys: WorldKeys?, data: SourceData?): Found? {
        val source = data ?: worldKeys?.source
        val maps = maps(sender, map, worldKeys) ?: return null
        val found = maps.flatMap { m ->
            findSets(source, maps = listOf(m), markerSet, others = true).keys.flatMap { s ->
                MarkerManager.getSet(m, s)!!.markers
                    .filter { (id, marker) -> (markerID == null || id == markerID) && mayChange(source, marker.owner, source?.editOthers) }
                    .map { Found(m, s, it.key, it.value) }
            }
        }.minByOrNull { found ->
            val position = found.marker.attributes.value<Vector3d>(MarkerArg.POSITION)
            // A marker with no position, or a search with no source, sorts with Double.MAX_VALUE;
            // among equal keys minByOrNull keeps the first, so with no source the first marker
            // found wins.
            if (position == null || source == null) Double.MAX_VALUE else position.distanceSquared(source.position)
        }
        return found ?: null.also { sender.send("marker.none") }
    }

    /**
     * Loads a marker set into the set builder of [setID] (the source's name): the set [id] of [map], or the one
     * set of [map] or of the source's world the source may change; several are listed.
     */
    fun editSet(
        audience: Audience,
        setID: String,
        map: String? = null,
        id: String? = null,
        worldKeys: WorldKeys? = null,
        data: SourceData? = null,
    ) {
        val maps = maps(audience, map, worldKeys) ?: return
        // Sets of the same id on several maps group into one entry, which becomes one builder for
        // all those maps.
        val found = findSets(data ?: worldKeys?.source, maps, id)
        if (found.isEmpty()) return audience.send("set.none")
        // With more than one id the player gets the list and must name one.
        if (found.size > 1) return audience.send("set.several", found.keys.joinToString())
        val (setId, setMaps) = found.entries.single()
        // The attributes are taken from the set on the first of those maps.
        val set = MarkerManager.getSet(setMaps.first(), setId)!!
        val attributes = set.attributes.toMutableMap()
        attributes[MarkerArg.ID] = Box.BoxString(setId)
        builders[setID] = MarkerBuilder(SET, setMaps, set.owner, attributes, setId)
        audience.send("set.editing", setId, setMaps.joinToString())
    }

    /**
     * Deletes the marker set [id] of [map] when [confirm] is true; otherwise, and for the sets of [map] or of the
     * source's world, tells the player the command that confirms each.
     */
    fun deleteSet(sender: Audience, confirm: Boolean, id: String?, map: String?, world: WorldKeys? = null, data: SourceData? = null) {
        val maps = maps(sender, map, world) ?: return
        val found = findSets(data ?: world?.source, maps, id)
        if (found.isEmpty()) return sender.send("set.none")
        found.forEach { (setId, setMaps) ->
            setMaps.forEach { setMap ->
                if (!confirm || id == null) return@forEach sender.send("set.confirm-delete", setId, setMap)
                MarkerManager.blueMapMaps[setMap]?.remove(setId)
                MarkerManager.save(setMap)
                MarkerManager.show(setMap, setId)
                sender.send("set.deleted", setId, setMap)
            }
        }
    }

    /**
     * Without world keys or source data findSets gets no source, and mayChange then lets it reach
     * a set of any owner.
     */
    fun confirmDelete(sender: Audience, setId: String, map: String) = deleteSet(sender, true, setId, map)

    /** The marker sets (no template sets) of [maps] the source may change, by id, with the maps they are on. */
    private fun findSets(source: SourceData?, maps: List<String>, id: String?, others: Boolean = false): Map<String, List<String>> =
        maps.flatMap { map ->
            MarkerManager.blueMapMaps[map].orEmpty()
                .filter { (setId, set) -> (id == null || setId == id) && !MarkerManager.isTemplateSet(setId) && (others || mayChange(source, set.owner, source?.editOtherSets)) }
                .map { it.key to map }
        }.groupBy({ it.first }, { it.second })

    /**
     * A source with no owner matches markers that have no owner; a player with another uuid needs
     * the permission flag passed as others.
     */
    private fun mayChange(source: SourceData?, owner: UUID?, others: Boolean?) = source == null || source.owner == owner || others == true

    /** [map] when it is a map, else the maps of [worldKeys]; null after telling the player the map is unknown. */
    private fun maps(sender: Audience, map: String?, worldKeys: WorldKeys?): List<String>? {
        // A null map falls back to the world keys, or to no maps, which editSet and deleteSet then
        // report as set.none.
        if (map == null) return worldKeys ?: emptyList()
        if (map in MarkerManager.getAllMaps()) return listOf(map)
        return null.also { sender.send("map.unknown", map) }
    }

    /**
     * The label My Home! becomes my-home, then my-home-2 if that is taken, then my-home-3.
     * Characters outside a-z and 0-9 become dashes, so Café gives caf, and a label with none of
     * them gives marker.
     */
    private fun newId(taken: Collection<String>, label: String): String {
        val base = label.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "marker" }
        return generateSequence(1) { it + 1 }.map { if (it == 1) base else "$base-$it" }.first { it !in taken }
    }

    /**
     * Reloads the language and the saved markers, sets and template sets, and puts them back on the maps.
     */
    fun reload(sender: Audience, name: String) {
        // showAll and onReload come after load so both work on the data load produced.
        loadLocale(MarkerManager.folder)
        MarkerManager.load(MarkerManager.folder)
        MarkerManager.showAll()
        onReload()
        LogUtils.getLogger().info("Reloaded by $name")
        sender.send("reloaded")
    }

    companion object {
        const val PAGE_SIZE = 6
    }
}

/**
 * What a reload needs from the command: the name of who reloads.
 */
fun MainCommandReloadArg(context: CommandContext<Any>): String = (context.source as class_2168).method_9214()
