/*
 * One level of a file walk: a fixed root plus nextFile, which yields the next file to report or
 * null once exhausted.
 */
package filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileNode {
    public final File root;

    public abstract File nextFile();

    public FileNode(File root) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
    }
}
