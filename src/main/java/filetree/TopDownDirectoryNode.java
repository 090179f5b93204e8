/*
 * A directory node for pre-order walks. It reports its directory on the first call, then lists the
 * directory once and hands out each child in turn. The iterator pushes a node for each child
 * directory, so a parent always comes out before its contents.
 */
package filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class TopDownDirectoryNode extends DirectoryNode {
    public boolean rootVisited;
    public File[] children;
    public int childIndex;
    public final FileTreeWalkIterator walker;

    // The directory itself first, then its children
    @Override
    public final File nextFile() {
        File root = this.root;
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        File[] children = this.children;
        // Once the listing is used up, null tells the iterator to pop this node.
        if (children != null && childIndex >= children.length) {
            return null;
        }
        // Listing is deferred to the second call. A null or empty listing returns null at once, so
        // the node ends without yielding any children.
        if (this.children == null) {
            this.children = root.listFiles();
            File[] listed = this.children;
            if (listed == null) {
                return null;
            }
            if (listed.length == 0) {
                return null;
            }
        }
        return this.children[childIndex++];
    }

    public TopDownDirectoryNode(FileTreeWalkIterator fileTreeWalkIterator, File rootDir) {
        super(rootDir);
        this.walker = fileTreeWalkIterator;
        Intrinsics.checkNotNullParameter(rootDir, "rootDir");
    }
}
