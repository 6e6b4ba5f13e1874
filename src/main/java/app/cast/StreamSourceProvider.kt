/*
 * A media3 DataSource.Factory that hands each request to either the relay factory or the direct
 * factory held on the service.
 */
package app.cast

import app.artist.getDataStore2
import app.artist.readPreference
import androidx.media3.datasource.DataSource.Factory
import androidx.media3.datasource.DataSource
import app.settings.PreferenceKeys
import com.talvito.ellavan.playback.MusicService

class StreamSourceProvider(val service: MusicService) : Factory
{
	// The connection type is read once and cached on the service
	override fun createDataSource(): DataSource
	{
		// Only the stored string "RELAY" picks the relay factory; a missing preference counts as
		// "DIRECT", so the direct factory is used.
		return (if (service.useRelay ?: (readPreference(getDataStore2(service), PreferenceKeys.connectionTypeKey, "DIRECT") == "RELAY").also { service.useRelay = it }) service.relayDataSourceFactory.value else service.directDataSourceFactory.value).createDataSource()
	}
}
