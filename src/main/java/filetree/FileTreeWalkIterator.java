/*
 * Iterates the files of a FileTreeWalk using a stack of FileNode objects, one per directory level
 * being walked, with the deepest on top. Both hasNext and next go through tryAdvance. It asks the
 * top node for its next file, pops exhausted nodes and pushes a node for each subdirectory until
 * it finds a file to report. An integer state records whether an item is ready (1), must be
 * computed (2), the walk is over (3) or a computation is running (4), so repeated hasNext calls
 * never skip items.
 */
package filetree;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FileTreeWalkIterator implements Iterator, KMappedMarker {
    public Object nextItem;
    public final FileTreeWalk walk;
    /**
     * Starts at 2 so the first hasNext computes an item. The constructor sets 3 when the root is
     * neither a directory nor a file, for example when it does not exist, which leaves the walk
     * empty.
     */
    public int state = 2;
    public final ArrayDeque stack = new ArrayDeque<>();

    public final void rejectModification() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public FileTreeWalkIterator(FileTreeWalk fileTreeWalk) {
        this.walk = fileTreeWalk;
        if (fileTreeWalk.root.isDirectory()) {
            this.stack.push(createNode(fileTreeWalk.root));
        } else if (fileTreeWalk.root.isFile()) {
            this.stack.push(new SingleFileNode(fileTreeWalk.root));
        } else {
            this.state = 3;
        }
    }

    public final DirectoryNode createNode(File root) {
        int direction = this.walk.direction;
        DirectoryNode topDownDirectoryNode;
        // Direction 1 gives a top-down node and 2 a bottom-up node; any other value throws.
        int c = direction - 1;
        if (c != 0) {
            if (c == 1) {
                return new BottomUpDirectoryNode(this, root);
            }
            throw new NoWhenBranchMatchedException();
        }
        topDownDirectoryNode = new TopDownDirectoryNode(this, root);
        return topDownDirectoryNode;
    }

    public final boolean tryAdvance() {
        boolean hasNext = false;
        // State 4 means a computation is already running, so re-entering tryAdvance from inside it
        // fails here.
        if (!(this.state != 4)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int state = this.state;
        switch (state - 1) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                File file = null;
                // Descends into directories until the next file to report is found
                while (true) {
                    ArrayDeque stack = this.stack;
                    FileNode fileNode = (FileNode) stack.peek();
                    if (fileNode != null) {
                        file = fileNode.nextFile();
                        if (file == null) {
                            stack.pop();
                        } else if (Intrinsics.areEqual(file, fileNode.root) || !file.isDirectory() || stack.size() >= this.walk.maxDepth) {
                            break;
                        } else {
                            stack.push(createNode(file));
                        }
                    } else {
                        file = null;
                        break;
                    }
                }
                if (file != null) {
                    this.nextItem = file;
                    this.state = 1;
                } else {
                    this.state = 3;
                }
                if (this.state == 1) {
                    hasNext = true;
                }
                return hasNext;
        }
    }

    public final Object nextElement() {
        if (tryAdvance()) {
            // Resetting to 2 makes the following call compute a fresh item instead of returning
            // this one again.
            this.state = 2;
            return this.nextItem;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        boolean tryAdvance;
        tryAdvance = tryAdvance();
        return tryAdvance;
    }

    @Override
    public final Object next() {
        return nextElement();
    }

    @Override
    public final void remove() {
        rejectModification();
        throw null;
    }
}
