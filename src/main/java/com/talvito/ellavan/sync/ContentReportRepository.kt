package com.talvito.ellavan.sync

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talvito.ellavan.utils.await

/** Reports of unsuitable content, one document each in the `reports` collection. */
class ContentReportRepository(
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth,
) {
    /** Throws when the report cannot be stored. */
    suspend fun submitReport(fields: Map<String, String>?, videoId: String?, description: String?) {
        val report = LinkedHashMap<String, Any?>()
        fields?.let { report.putAll(it) }
        report["videoId"] = videoId
        report["description"] = description
        report["userId"] = auth.currentUser?.uid
        report["createdAt"] = System.currentTimeMillis()
        firestore.collection("reports").add(report).await()
    }
}
