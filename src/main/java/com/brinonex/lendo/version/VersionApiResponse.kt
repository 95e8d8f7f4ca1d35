/*
 * Gson envelope of the version reply; results stays null when absent.
 */
package com.brinonex.lendo.version

data class VersionApiResponse(val results: VersionResponse?)
