/*
 * Plain UI stand-in (a renderer stand-in, not Compose UI): nodes keep only what a person reads or
 * presses (text, content description, click handler, enabled, a text field's value and change
 * handler, children). No measuring, drawing or animation. The applier is a real AbstractApplier;
 * a screen is looked at through UiNode.dump(), a press is a call of the node's handler.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName", "unused", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.runtime.AbstractApplier

class UiNode(@JvmField var kind: String = "Box") {
    @JvmField var text: String? = null
    @JvmField var contentDescription: String? = null
    @JvmField var onClick: Any? = null
    @JvmField var enabled: Boolean = true
    @JvmField var value: String? = null
    @JvmField var onValueChange: Any? = null
    @JvmField var tag: String? = null
    @JvmField var modifier: Modifier? = null
    /** An Image node's painter (what a camera would read off the screen). */
    @JvmField var image: Any? = null
    @JvmField val children: MutableList<UiNode> = ArrayList()

    /** Presses the node: its own handler, else the modifier's click handler. */
    fun click() {
        check(enabled) { "node is disabled: ${line()}" }
        val handler = onClick ?: modifier?.clickHandler() ?: throw IllegalStateException("not clickable: ${line()}")
        (handler as () -> Any?).invoke()
    }

    /** Types into a text field: calls its change handler with the new value. */
    fun input(newValue: String) {
        (onValueChange as? Function1<Any?, Any?> ?: throw IllegalStateException("not a text field: ${line()}")).invoke(newValue)
    }

    fun clickable(): Boolean = onClick != null || modifier?.clickHandler() != null

    fun line(): String = buildString {
        append(kind)
        tag?.let { append(" [").append(it).append(']') }
        text?.let { append(" \"").append(it).append('"') }
        contentDescription?.let { append(" desc=\"").append(it).append('"') }
        if (onValueChange != null) append(" value=\"").append(value ?: "").append('"')
        if (clickable()) append(" (click)")
        if (!enabled) append(" (disabled)")
    }

    /** The node tree as indented text, one node a line. */
    fun dump(): String = StringBuilder().also { dumpTo(it, 0) }.toString()

    private fun dumpTo(out: StringBuilder, depth: Int) {
        repeat(depth) { out.append("  ") }
        out.append(line()).append('\n')
        children.forEach { it.dumpTo(out, depth + 1) }
    }

    fun all(): List<UiNode> = listOf(this) + children.flatMap { it.all() }
    fun findText(text: String): UiNode? = all().firstOrNull { it.text == text || it.contentDescription == text }

    /** The nearest clickable node holding [text] (itself or an ancestor, as a button holds its label). */
    fun findClickable(text: String): UiNode? {
        if (clickable() && all().any { it.text == text || it.contentDescription == text }) {
            return children.firstNotNullOfOrNull { it.findClickable(text) } ?: this
        }
        return children.firstNotNullOfOrNull { it.findClickable(text) }
    }

    override fun toString() = line()

    companion object { @JvmField val companion = UiNodeCompanion }
}

/** The applier over UiNodes: children are inserted top-down. */
class UiApplier(root: UiNode) : AbstractApplier<UiNode>(root) {
    override fun insertTopDown(index: Int, instance: UiNode) { current.children.add(index, instance) }
    override fun insertBottomUp(index: Int, instance: UiNode) {}
    override fun remove(index: Int, count: Int) { current.children.remove(index, count) }
    override fun move(from: Int, to: Int, count: Int) { current.children.move(from, to, count) }
    override fun onClear() { root.children.clear() }
}

/** What a node's props are set from in one composition. */
class NodeProps(
    @JvmField val text: String? = null,
    @JvmField val contentDescription: String? = null,
    @JvmField val onClick: Any? = null,
    @JvmField val enabled: Boolean = true,
    @JvmField val value: String? = null,
    @JvmField val onValueChange: Any? = null,
    @JvmField val tag: String? = null,
    @JvmField val image: Any? = null,
)

object UiEmit {
    /**
     * Emits one node of [kind] through the adapter (start, create or reuse, apply, children, end),
     * as the compiled node emission in the files does.
     */
    @JvmStatic
    fun node(composer: Any?, kind: String, modifier: Any?, props: NodeProps, content: ((Composer) -> Unit)?) {
        val c = Composer.of(composer)
        c.startReusableNode()
        if (c.inserting) c.createNode { UiNode(kind) } else c.useNode()
        c.apply<Any?, UiNode>(props) { node, p ->
            p as NodeProps
            node.kind = kind; node.text = p.text; node.contentDescription = p.contentDescription
            node.onClick = p.onClick; node.enabled = p.enabled; node.value = p.value
            node.onValueChange = p.onValueChange; node.tag = p.tag; node.image = p.image
            node.modifier = modifier as? Modifier
            if (modifier is Modifier) modifier.applyTo(node)
        }
        content?.invoke(c)
        c.endNode()
    }

    /** A layout node (Box, Column, Row...) whose children come from a compiled content lambda. */
    @JvmStatic
    fun layout(composer: Any?, kind: String, modifier: Any?, scope: Any?, content: Any?) {
        node(composer, kind, modifier, NodeProps()) { c -> invokeContent(content, scope, c) }
    }

    /** Calls compiled content: (scope, composer, changed) or (composer, changed). */
    @JvmStatic
    fun invokeContent(content: Any?, scope: Any?, c: Composer) {
        when {
            content == null -> {}
            ComposeCalls.takesScope(content) -> ComposeCalls.call(content, scope, c, 0)
            else -> ComposeCalls.call(content, c, 0)
        }
    }
}

/** Node setters the compiled node emission applies (Updater.set): policy, locals, key hash, modifier. */
open class KeyHashSetter(private val name: String) : Function2<Any?, Any?, Any?> {
    override fun invoke(node: Any?, value: Any?): Any? {
        node as UiNode
        when (name) {
            "policy" -> (value as? MeasurePolicy)?.let { node.kind = it.kind }
            "modifier" -> { node.modifier = value as? Modifier; (value as? Modifier)?.applyTo(node) }
        }
        return kotlin.Unit
    }
}
class NodeSetter(name: String) : KeyHashSetter(name)

/** Node factories: the constructor createNode is given (DefaultFactory also names other default factories). */
open class NodeFactory : Function0<Any?> {
    override fun invoke(): Any? = UiNode("Layout")
}
open class NodeConstructor : NodeFactory()
open class ApiFactoryNode : NodeConstructor()
class DefaultFactory(@JvmField val kind: String) : ApiFactoryNode() {
    override fun invoke(): Any? = when (kind) {
        "shapes" -> aa3()
        "fallbackRipple" -> false
        "rippleConfiguration" -> null
        else -> UiNode("Layout")
    }

    companion object {
        @JvmField val shapes = DefaultFactory("shapes")
        @JvmField val fallbackRipple = DefaultFactory("fallbackRipple")
        @JvmField val rippleConfiguration = DefaultFactory("rippleConfiguration")
    }
}

/** Layout policies only name the node's kind (Box, Column, Row). */
open class MeasurePolicy(@JvmField val kind: String)
open class BoxMeasurePolicy(kind: String) : MeasurePolicy(kind) { @JvmField var verticalAlignment = Alignment("Top") }
open class ColumnPolicy(kind: String) : BoxMeasurePolicy(kind)
open class ColumnMeasurePolicy(kind: String) : ColumnPolicy(kind)
open class RowMeasurePolicyHandle(kind: String) : ColumnMeasurePolicy(kind)
open class q10(kind: String) : RowMeasurePolicyHandle(kind)
class vx1(kind: String) : q10(kind)

/**
 * Modifiers keep what a person can read or press: click handlers (with enabled) and content
 * descriptions. Every modifier name the files use is one chain (UiModifier < ... < Modifier).
 */
open class UiModifier
open class ElementModifier : UiModifier()
open class Modifier2 : ElementModifier()
open class Modifier(@JvmField val elements: List<Any> = emptyList()) : Modifier2() {
    fun then(other: Any?): Modifier = if (other is Modifier) Modifier(elements + other.elements) else Modifier(elements)
    fun j(other: Any?): Modifier = then(other)
    fun plus(element: Any): Modifier = Modifier(elements + element)
    fun clickHandler(): Any? = elements.filterIsInstance<Clickable>().lastOrNull()?.takeIf { it.enabled }?.onClick
    fun applyTo(node: UiNode) {
        elements.forEach {
            when (it) {
                is Clickable -> if (node.onClick == null && !it.enabled) node.enabled = false
                is Described -> node.contentDescription = it.description
            }
        }
    }
}
open class ModifierCompanion : Modifier() {
    companion object { @JvmField val INSTANCE: r22 = r22.a }
}
open class ModifierFactory : ModifierCompanion() {
    companion object {
        @JvmField val a: r22 = r22.a
        @JvmField val EMPTY: r22 = r22.a
        @JvmField val Empty: r22 = r22.a
    }
}
/** The empty Modifier (Modifier.Companion). */
class r22 : ModifierFactory() {
    companion object { @JvmField val a = r22() }
}

class Clickable(@JvmField val onClick: Any?, @JvmField val enabled: Boolean)
class Described(@JvmField val description: String?)

/** Modifier helpers whose only effect here is to keep the chain (size, padding, colour...). */
object Modifiers {
    @JvmStatic fun keep(modifier: Any?): Modifier = (modifier as? Modifier)?.then(null) ?: Modifier()
    @JvmStatic fun clickable(modifier: Any?, enabled: Boolean, onClick: Any?): Modifier = keep(modifier).plus(Clickable(onClick, enabled))
    @JvmStatic fun described(modifier: Any?, description: String?): Modifier = keep(modifier).plus(Described(description))
}
