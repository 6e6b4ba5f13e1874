/*
 * Turns each preferences snapshot into a set of client names to skip and replaces
 * StreamResolver.disabledClients with it. Some clients are listed only when their key is
 * explicitly false, while IOS and ANDROID_CREATOR are listed whenever their key is anything but
 * true.
 */
package app.cast

import androidx.datastore.preferences.core.Preferences
import app.artist.StreamResolver
import app.settings.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

// Collects the names of the clients that the preferences turn off
object ClientNameCollector : FlowCollector<Preferences>
{
	override suspend fun emit(value: Preferences) {
		val preferences = value
		val collection = LinkedHashSet<String>()
		val webRemixValue = preferences.get(PreferenceKeys.webRemixClientKey)
		val disabled = false
		if (webRemixValue == disabled) collection.add("WEB_REMIX")
		if (preferences.get(PreferenceKeys.tvHtml5ClientKey) == disabled) collection.add("TVHTML5")
		if (preferences.get(PreferenceKeys.androidVrClientKey) == disabled) collection.add("ANDROID_VR")
		val iosValue = preferences.get(PreferenceKeys.iosClientKey)
		val enabled = true
		// An unset key reads as null, which equals neither false nor true, so an unset WEB_REMIX
		// key leaves it out while an unset IOS key adds it.
		if (iosValue != enabled) collection.add("IOS")
		// Both iOS keys add the same name, and the set keeps only one entry.
		if (preferences.get(PreferenceKeys.iosAltClientKey) != enabled) collection.add("IOS")
		if (preferences.get(PreferenceKeys.visionOsClientKey) == disabled) collection.add("VISIONOS")
		if (preferences.get(PreferenceKeys.webCreatorClientKey) == disabled) collection.add("WEB_CREATOR")
		if (preferences.get(PreferenceKeys.androidCreatorClientKey) != enabled) collection.add("ANDROID_CREATOR")
		StreamResolver.disabledClients = collection
	}
}
