package app.corpus

import com.talvito.ellavan.offline.SubsetShard
import kotlinx.serialization.KSerializer

/** The offline subset shard's serializer (the plugin's; the first commit's hand-written copy stays in src/pending). */
val SubsetShardSerializer: KSerializer<SubsetShard> = SubsetShard.serializer()
