/*
 * The type of the top-level sharedState field; nothing in this code reads or writes its members.
 */
package app.util

class SharedState
