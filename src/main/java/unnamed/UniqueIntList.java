/*
 * A linked list of Integers that keeps each value at most once. add goes through addIfAbsent,
 * which checks contains before appending. contains, indexOf and lastIndexOf answer false or -1 for
 * anything that is not an Integer, without searching. remove also accepts null. The variant number
 * is stored at construction.
 */
package unnamed;

import java.util.LinkedList;

public final class UniqueIntList extends LinkedList {
   public final int variant;

   public UniqueIntList(int variant) {
      super();
      this.variant = variant;
   }

   // Adds the value only when the list does not hold it yet.
   public final boolean addIfAbsent(int value) {
      // For example, adding 5 twice returns true and then false, and the size stays 1. The check
      // scans the list, so each add takes time linear in the list's size.
      return !contains(Integer.valueOf(value)) ? super.add(Integer.valueOf(value)) : false;
   }

   @Override
   public final boolean add(Object element) {
      // The element is cast to Number, so a non-numeric element throws ClassCastException and null
      // throws NullPointerException. A Long or Double is cut down to its int value before the
      // duplicate check.
      return addIfAbsent(((Number) element).intValue());
   }

   @Override
   public final boolean contains(Object element) {
      if (element instanceof Integer) {
         return super.contains((Integer) element);
      }
      return false;
   }

   @Override
   public final int indexOf(Object element) {
      if (element instanceof Integer) {
         return super.indexOf((Integer) element);
      }
      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element instanceof Integer) {
         return super.lastIndexOf((Integer) element);
      }
      return -1;
   }

   @Override
   public final boolean remove(Object element) {
      if (element == null || element instanceof Integer) {
         return super.remove((Integer) element);
      }
      return false;
   }

   @Override
   public final int size() {
      return super.size();
   }
}
