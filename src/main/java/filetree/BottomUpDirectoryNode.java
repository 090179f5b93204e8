/*
 * A directory node for post-order walks. It lists its directory once, hands out each child in turn
 * and reports the directory itself last. The iterator pushes a new node for each child directory,
 * so descendants come out before their parent.
 */
package filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class BottomUpDirectoryNode extends DirectoryNode {
    public boolean rootVisited;
    public File[] children;
    public int childIndex;
    public boolean listFailed;
    public final FileTreeWalkIterator walker;

    // Children first, then the directory itself
    @Override
    public final File nextFile() {
        boolean listFailed = this.listFailed;
        File root = this.root;
        // Listing happens on the first call only. A null listing, from an unreadable directory or
        // an I/O error, sets listFailed so it is not retried and only the root is returned.
        if (!listFailed && this.children == null) {
            if ((this.children = root.listFiles()) == null) {
                this.listFailed = true;
            }
        }
        File[] children = this.children;
        if (children != null) {
            if (this.childIndex < children.length) {
                return this.children[this.childIndex++];
            }
        }
        // Once the children are exhausted, the root is returned exactly one time. Later calls
        // return null, which makes the iterator pop this node.
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return null;
    }

    public BottomUpDirectoryNode(FileTreeWalkIterator fileTreeWalkIterator, File rootDir) {
        super(rootDir);
        this.walker = fileTreeWalkIterator;
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
    }
}
