/*
 * A node for a walk whose root is a plain file. nextFile returns that file on its first call and
 * null afterwards, which ends the walk.
 */
package filetree;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SingleFileNode extends FileNode {
    public boolean visited;

    @Override
    public final File nextFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.root;
    }

    public SingleFileNode(File rootFile) {
        super(rootFile);
        Intrinsics.checkNotNullParameter(rootFile, "rootFile");
    }
}
