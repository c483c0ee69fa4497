/*
 * A component's declaration for detectCycles: the types it provides, its kind (0 a single
 * provider, any other a set-binding contribution) and what it depends on.
 */
package components

data class ComponentSpec(
    val providedTypes: Set<Class<*>>,
    val kind: Int,
    val dependencies: Set<Dependency>,
)

/**
 * A dependency on type; kind 2 asks for a set binding, and only injection 0 makes a graph edge.
 */
data class Dependency(val type: Class<*>, val kind: Int, val injection: Int)
