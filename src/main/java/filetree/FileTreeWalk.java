/*
 * A lazily walked sequence of the files under a root, fixed to bottom-up order with no depth
 * limit. Each iterator() call starts a new, independent walk.
 */
package filetree;

import kotlin.sequences.Sequence;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FileTreeWalk implements Sequence {
	public final int direction;
	public final int maxDepth;
	public final File root;

	public FileTreeWalk(File root) {
		// Direction 2 makes FileTreeWalkIterator.createNode build BottomUpDirectoryNode, so
		// children come before their directory.
		int i = 2;
		this.root = root;
		Intrinsics.checkNotNullParameter(i, "direction");
		this.direction = i;
		this.maxDepth = Integer.MAX_VALUE;
	}

	@Override
	public final Iterator iterator() {
		return new FileTreeWalkIterator(this);
	}
}
