/*
 * Map key of the providers of a type, kept apart for single and set bindings.
 */
package components

data class ProviderKey(val type: Class<*>, val isSet: Boolean)
