/*
 * Runs FileTreeWalk's iterator and TopDownDirectoryNode over real files in a JUnit
 * TemporaryFolder, which the rule creates before each test and deletes after it. The bottom-up
 * walk must give each entry once, with the root last and every child before its directory. A
 * top-down node gives its directory, then its children, then null. A root that does not exist
 * gives an empty iterator.
 */
package filetree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTreeWalkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void walksBottomUpWithEveryChildBeforeItsDirectory() throws Exception {
        // The tree is root containing top.txt and sub, with sub containing deep.txt: four entries,
        // hence the size of 4 expected below.
        File root = tmp.newFolder("root");
        File sub = new File(root, "sub");
        assertTrue(sub.mkdir());
        File deep = new File(sub, "deep.txt");
        File top = new File(root, "top.txt");
        assertTrue(deep.createNewFile() && top.createNewFile());

        List<File> seen = new ArrayList<>();
        for (Iterator it = new FileTreeWalk(root).iterator(); it.hasNext(); ) {
            seen.add((File) it.next());
        }

        assertEquals(4, seen.size());
        // Only presence is checked for top.txt, because the order in which siblings are listed is
        // not asserted.
        assertEquals(root, seen.get(3));
        assertTrue(seen.indexOf(deep) < seen.indexOf(sub));
        assertTrue(seen.contains(top));
    }

    @Test
    public void topDownNodeGivesTheDirectoryBeforeItsChildren() throws Exception {
        File root = tmp.newFolder("root");
        File child = new File(root, "a.txt");
        assertTrue(child.createNewFile());

        TopDownDirectoryNode node = new TopDownDirectoryNode(null, root);

        assertEquals(root, node.nextFile());
        assertEquals(child, node.nextFile());
        // With its only child returned, the node has nothing left and gives null.
        assertNull(node.nextFile());
    }

    @Test
    public void missingRootYieldsNothing() {
        assertFalse(new FileTreeWalk(new File(tmp.getRoot(), "absent")).iterator().hasNext());
    }
}
