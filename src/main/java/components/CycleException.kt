/*
 * Thrown when the component graph has a dependency cycle.
 */
package components

class CycleException(message: String) : RuntimeException(message)
