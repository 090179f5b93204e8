/*
 * Common base for directory nodes; it only passes the directory, checked non-null, up to FileNode.
 */
package filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectoryNode extends FileNode {
    public DirectoryNode(File rootDir) {
        super(rootDir);
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
    }
}
