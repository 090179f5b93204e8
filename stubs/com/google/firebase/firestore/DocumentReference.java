// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served): set replaces the document (with
// SetOptions.merge() it merges its fields into the document, made when there is none), update merges fields into an
// existing one and fails with NOT_FOUND when there is none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Writes the document: a map's entries, or an object's fields, replace what was stored. */
    public Task<Void> set(Object data) {
        firestore.documents.put(path, toFields(data));
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        synchronized (firestore.documents) {
            Map<String, Object> stored = firestore.documents.get(path);
            Map<String, Object> merged = stored == null ? new HashMap<>() : new HashMap<>(stored);
            merged.putAll(toFields(data));
            firestore.documents.put(path, merged);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore.documents) {
            Map<String, Object> stored = firestore.documents.get(path);
            if (stored == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            Map<String, Object> merged = new HashMap<>(stored);
            merged.putAll(data);
            firestore.documents.put(path, merged);
        }
        return Tasks.forResult(null);
    }

    private static Map<String, Object> toFields(Object data) {
        Map<String, Object> fields = new HashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return fields;
        }
        for (Class<?> type = data.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    fields.putIfAbsent(field.getName(), field.get(data));
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // a field that can't be read is not stored
                }
            }
        }
        return fields;
    }
}
