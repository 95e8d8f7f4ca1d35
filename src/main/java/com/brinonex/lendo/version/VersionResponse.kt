/*
 * Update verdict for this build; a null url makes the update buttons do nothing.
 */
package com.brinonex.lendo.version

data class VersionResponse(val update: Boolean, val force: Boolean, val url: String?)
