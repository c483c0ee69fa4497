/*
 * A node of the dependency graph; nodes compare by identity.
 */
package components

class GraphNode(val spec: ComponentSpec) {
    val dependencies: MutableSet<GraphNode> = HashSet()
    val dependents: MutableSet<GraphNode> = HashSet()
}
