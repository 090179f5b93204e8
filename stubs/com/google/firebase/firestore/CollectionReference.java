// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore is not served).
package com.google.firebase.firestore;

public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        // A null path becomes a "null" segment here, while Firestore throws.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
