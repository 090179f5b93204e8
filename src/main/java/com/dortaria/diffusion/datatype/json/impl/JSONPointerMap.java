package com.dortaria.diffusion.datatype.json.impl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import com.dortaria.diffusion.datatype.json.impl.JSONPointer.Segment;

import java8.util.Objects;

import net.jcip.annotations.NotThreadSafe;

/**
 * Sparse tree of JSONPointer entries.
 *
 * @param <T> type of values stored in the map
 */
@NotThreadSafe
public final class JSONPointerMap<T> implements Iterable<JSONPointerMap<T>.Entry> {

  /**
   * One shared instance is returned by descendants and intersection when the path is absent, cast
   * to any T.
   */
  private static final JSONPointerMap<Object> EMPTY = new JSONPointerMap<>();

  private int size;
  /**
   * The root has no segment and its pointer is ROOT. It can itself hold a value for the ""
   * pointer.
   */
  private final Entry root = new Entry(null, JSONPointer.ROOT);

  /**
   * @param pointer
   *          a JSONPointer
   * @param value
   *          the value to associate with that JSONPointer
   * @return previous value associated with pointer
   */
  public T put(JSONPointer pointer, T value) {
    // Nulls are rejected because a null value marks a node that is only on a path, and get and
    // contains use null to mean absent.
    Objects.requireNonNull(value);

    Iterator<Segment> it = pointer.segments().iterator();
    Entry node = root;
    //
    // Search for the segments that are already in the tree.
    // After the loop, one of the following scenarios will apply:
    //
    // (1) "node" is on the path and "it" is positioned at a link in the path
    // that needs to be created.
    //
    // (2) "node" is the last node in the pointer path - either an entry may
    // be created in this node, or its existing entry updated.
    //
    while (it.hasNext()) {
      Segment segment = it.next();
      // Find a matching child for the given segment.
      Entry child = node.findChild(segment);
      // Once one segment is missing, every later segment is missing too, so the rest of the path
      // is created without further lookups.
      if (child == null) {
        // Scenario (1): no child for the segment, so we need to create one
        // - first the child for this segment.
        node = node.addChild(segment);
        // - then any remaining children to complete the pointer.
        while (it.hasNext()) {
          node = node.addChild(it.next());
        }
        break;
      }
      node = child;
    }
    // Scenario (2): last node's to receive the value - just update it.
    return node.setValue(value);
  }

  /**
   * @param pointer
   *          a JSONPointer for an entry to test for.
   * @return whether this map contains a value for the given pointer
   */
  public boolean contains(JSONPointer pointer) {
    return get(pointer) != null;
  }

  /**
   * @param pointer
   *          a JSONPointer.
   * @return the value associated with that JSONPointer, or null if not present.
   */
  public T get(JSONPointer pointer) {
    Entry e = getEntry(pointer);
    return e != null ? e.getValue() : null;
  }

  /**
   * @param pointer
   *          a JSONPointer for an entry to look up.
   * @return the entry for the given pointer, or null if there is none
   */
  public Entry getEntry(JSONPointer pointer) {
    // An empty pointer returns the root, which always exists even without a value.
    Entry node = root;
    for (Segment segment : pointer.segments()) {
      //
      // Find a matching child for the given path.
      //
      node = node.findChild(segment);
      if (node == null) {
        return null;
      }
    }
    return node;
  }

  /**
   * @param pointer
   *          a JSONPointer
   * @return a JSONPointerMap as a sparse tree containing just the entry at
   *         the given pointer and its descendants, if present, or an empty
   *         map if not present. The entry at the pointer is shared with this
   *         map, not copied.
   */
  JSONPointerMap<T> descendants(JSONPointer pointer) {
    List<Segment> segments = pointer.segments();
    int n = segments.size();
    // Here the result is this map itself, not a copy.
    if (n == 0) {
      // root pointer - this map itself holds all the descendants.
      return this;
    }

    Entry src = root;
    JSONPointerMap<T> dest = new JSONPointerMap<>();
    Entry dst = dest.root;
    Entry child;

    // Build the prefix of the path in the new map.
    for (int i = 0; i < n - 1; ++i) {
      Segment segment = segments.get(i);
      src = src.findChild(segment);
      if (src == null) {
        return JSONPointerMap.empty();
      }
      // The prefix nodes in the new map are fresh and valueless, so they add nothing to size.
      dst = dst.addChild(segment);
    }
    // Entry for the last segment.
    child = src.findChild(segments.get(n - 1));
    if (child == null) {
      return JSONPointerMap.empty();
    }

    // Attach the last segment's entry, with its children, to the new map.
    dst.children.add(child);
    // Only the shared subtree holds values in dest, so its count is dest's size.
    dest.size = child.count();

    return dest;
  }

  /**
   * @param pointer
   *          a JSONPointer
   * @return a JSONPointerMap as a sparse tree containing the values on the
   *         path to the given pointer within this map, plus the entry at the
   *         pointer and its descendants. The entry at the pointer is shared
   *         with this map, not copied.
   */
  JSONPointerMap<T> intersection(JSONPointer pointer) {
    List<Segment> segments = pointer.segments();
    int n = segments.size();
    if (n == 0) {
      // root pointer - the whole of this map intersects.
      return this;
    }

    // Extract the prefix of the path that is in this tree.
    Entry src = root;
    JSONPointerMap<T> dest = new JSONPointerMap<>();
    Entry dst = dest.root;
    // Unlike descendants, values found along the path are copied, and setValue counts each one in
    // dest.size.
    if (src.value != null) {
      dst.setValue(src.value);
    }
    for (int i = 0; i < n - 1; ++i) {
      Segment segment = segments.get(i);
      src = src.findChild(segment);
      if (src == null) {
        // When the path breaks, the values gathered so far are still returned.
        return dest;
      }
      dst = dst.addChild(segment);
      if (src.value != null) {
        dst.setValue(src.value);
      }
    }
    // Attach the last segment's entry, with its children, to the new map.
    Entry child = src.findChild(segments.get(n - 1));
    if (child == null) {
      return dest;
    }
    dst.children.add(child);
    // This uses += because the path values were already counted.
    dest.size += child.count();
    return dest;
  }

  @SuppressWarnings("unchecked")
  private static <T> JSONPointerMap<T> empty() {
    return (JSONPointerMap<T>) EMPTY;
  }

  public int size() {
    return size;
  }

  /**
   * @return an iterator over reachable pointers in this map.
   */
  @Override
  public Iterator<Entry> iterator() {
    // Pre-order depth-first traversal: the stack holds the nodes still to
    // be visited, with the next one on top.
    final Deque<Entry> stack = new ArrayDeque<>();
    // It doesn't matter whether the root actually has a value.
    stack.push(root);

    return new AbstractEntryIterator() {
      /**
       * @return the next entry in pre-order that has a value, or null if
       *         there are no more.
       */
      @Override
      protected Entry nextWithValue() {
        for (;;) {
          Entry curr = stack.poll();
          if (curr == null) {
            return null;
          }
          // Push the children in reverse so the first child is visited next.
          ListIterator<Entry> p = curr.children.listIterator(curr.children.size());
          while (p.hasPrevious()) {
            stack.push(p.previous());
          }
          // Skip nodes that have no value.
          if (curr.value != null) {
            return curr;
          }
        }
      }
    };
  }

  /**
   * @return an iterator over reachable pointers in this map, using
   *         post-ordering, (i.e. children before their parents).
   */
  public Iterator<Entry> postOrder() {
    // Post-order depth-first traversal iterator state: the deque holds the
    // state of each node on the path from the root to the current node, with
    // the current node on top.
    final Deque<PostOrderState> queue;

    queue = new ArrayDeque<>();
    queue.push(new PostOrderState(root));
    //
    // Post-order depth-first traversal of the tree using an explicit stack.
    // Non-leaf nodes are returned only when they have a non-null value.
    return new AbstractEntryIterator() {
      /**
       * @return the next entry in post-order, or null if there are no more.
       */
      @Override
      protected Entry nextWithValue() {
        for (;;) {
          PostOrderState curr = queue.peek();
          if (curr == null) {
            return null;
          }
          Entry child = curr.nextChild();
          if (child == null) {
            // We've explored all child nodes, so this node is done.
            queue.pop();
            if (curr.node.value == null) {
              // Don't return nodes without a value.
              continue;
            }
            return curr.node;
          }
          // Only nodes with children get a state entry. Leaves with a value are returned at once,
          // and no leaf is pushed.
          if (!child.children.isEmpty()) {
            // This is a non-leaf - push children for post-order process.
            queue.push(new PostOrderState(child));
            // Keep going and process the next node.
            continue;
          }

          // A leaf node.
          if (child.value == null) {
            // Don't return nodes without a value.
            continue;
          }
          return child;
        }
      }
    };
  }

  /**
   * @return a string representation of this map.
   */
  @Override
  public String toString() {
    StringBuilder build = new StringBuilder(size * 10);
    build.append('{');
    for (Iterator<Entry> p = iterator(); p.hasNext();) {
      // Anything after the '{' means an earlier entry was written and needs a separator.
      if (build.length() > 1) {
        build.append(", ");
      }
      build.append(p.next());
    }
    return build.append('}').toString();
  }

  @NotThreadSafe
  public final class Entry {
    private T value;
    private final List<Entry> children = new ArrayList<>();
    private final Segment segment;
    private final JSONPointer pointer;

    private Entry(Segment segment, JSONPointer pointer) {
      this.segment = segment;
      this.pointer = pointer;
    }

    /**
     * @return the number of values set on this entry and its descendants.
     */
    private int count() {
      // The count walks the whole subtree, so it is linear in its size.
      int n = value != null ? 1 : 0;
      for (Entry child : children) {
        n += child.count();
      }
      return n;
    }

    /**
     * @param segment
     *          a segment to add as a child to this entry
     * @return the new child entry
     */
    private Entry addChild(Segment segment) {
      // Each entry stores its full pointer, built from its parent's.
      Entry e = new Entry(segment, this.pointer.withSegment(segment));
      children.add(e);
      return e;
    }

    /**
     * @param segment
     *          a segment to find a child for
     * @return a child for the given segment, or null if no such child.
     */
    private Entry findChild(Segment segment) {
      // The lookup is a linear scan of the children. The root's null segment is never compared,
      // because the argument is the receiver of equals.
      for (Entry e : children) {
        if (segment.equals(e.segment)) {
          return e;
        }
      }
      return null;
    }

    public JSONPointer getPointer() {
      return pointer;
    }

    /**
     * @return the value associated with this pointer.
     */
    public T getValue() {
      return value;
    }

    /**
     * @param replace
     *          value to set, must be non-null.
     * @return the previous value of this entry.
     */
    public T setValue(T replace) {
      T previous = value;
      // If replace is null this throws before value or size change.
      value = Objects.requireNonNull(replace);
      if (previous == null) {
        ++size;
      }
      return previous;
    }

    /**
     * Remove all descendants of this entry from the map.
     *
     * @return a count of entries that were removed.
     */
    public int removeDescendants() {
      int n = 0;
      for (Entry child : children) {
        n += child.count();
      }
      children.clear();
      // The entry's own value is kept; only the values below it leave the size. For example, a
      // node with two valued children and one valued grandchild gives 3.
      size -= n;
      return n;
    }

    /**
     * @return the number of non-null entries on the immediate children of this
     *         entry.
     */
    public int numberOfChildren() {
      int n = 0;
      for (Entry e : children) {
        // Only immediate children with values are counted, not valueless path nodes or
        // grandchildren.
        n += e.value != null ? 1 : 0;
      }
      return n;
    }

    @Override
    public String toString() {
      return pointer + "=" + value;
    }
  }

  private abstract class AbstractEntryIterator implements Iterator<Entry> {
    private Entry next;

    {
      // This looks one entry ahead at construction, so hasNext does no work. It runs inside the
      // superclass constructor, so nextWithValue must not rely on subclass field initializers.
      next = nextWithValue();
    }

    @Override
    public final boolean hasNext() {
      return next != null;
    }

    @Override
    public final Entry next() {
      Entry curr = next;
      if (curr == null) {
        throw new NoSuchElementException();
      }
      next = nextWithValue();
      return curr;
    }

    protected abstract Entry nextWithValue();

    /**
     * Not supported.
     */
    @Override
    public final void remove() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Structure encapsulating objects needed for a depth-first
   * post-order processing of the tree.
   */
  @NotThreadSafe
  private final class PostOrderState {
    private final Entry node;
    private int nextChild;

    PostOrderState(Entry node) {
      this.nextChild = 0;
      this.node = node;
    }

    /**
     * @return the next child that has not yet been returned, or null if none.
     */
    public Entry nextChild() {
      List<Entry> children = node.children;
      int next = nextChild;
      // When this returns null the node is exhausted, and the caller pops it.
      if (next >= children.size()) {
        return null;
      }
      nextChild = next+1;
      return children.get(next);
    }
  }
}
