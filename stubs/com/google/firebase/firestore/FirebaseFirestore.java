// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): one database kept in memory,
// documents addressed by their slash-separated paths.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** The stored documents by path ("member/alice/all/2024-01-05 13:02:09-login"). */
    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The fields of the document at this path, or null while it does not exist. */
    public Map<String, Object> getDocumentData(String documentPath) {
        return documents.get(documentPath);
    }
}
