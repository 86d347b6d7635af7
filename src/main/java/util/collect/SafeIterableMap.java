/*
 * Keeps key-value entries in insertion order in a doubly linked list of Node objects, and allows
 * removal while iterating. Each iterator from iterator() or forwardIterator() is registered as a
 * RemovalListener in a weak map. remove() notifies every registered iterator before unlinking the
 * node, so each one can move its cursor off the removed entry. Lookup here is a linear walk from
 * head using key.equals, and subclasses may replace findNode. Entries are immutable: putIfAbsent
 * keeps an existing value, and Node.setValue throws.
 */
package util.collect;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

import app.gradienttext.StringBuilderFactory;
public class SafeIterableMap<K, V> implements Iterable<Entry<K, V>> {
   public Node<K, V> head;
   public Node<K, V> tail;
   /**
    * Weak keys let abandoned iterators be garbage-collected without explicit unregistering; the
    * Boolean values are never read here.
    */
   public WeakHashMap<SafeIterableMap.RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
   /**
    * Counts linked nodes; addLast increments it and only a remove that finds its key decrements
    * it.
    */
   public int size = 0;

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof SafeIterableMap)) {
         return false;
      } else {
         SafeIterableMap otherMap = (SafeIterableMap)other;
         // Equal sizes still require an entry-by-entry walk in iteration order, so the same pairs
         // in a different order compare unequal.
         if(this.size != otherMap.size) {
            return false;
         } else {
            Iterator iterator = this.iterator();
            Iterator otherIterator = otherMap.iterator();

            do {
               if(!iterator.hasNext() || !otherIterator.hasNext()) {
                  // The maps are equal only if both iterators run out together.
                  return !iterator.hasNext() && !otherIterator.hasNext();
               }

               Entry entry = (Entry)iterator.next();
               Object otherEntry = otherIterator.next();
               // Entry comparison uses Node.equals, which checks both key and value.
               if(entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                  return false;
               }
            } while(true);
         }
      }
   }

   public SafeIterableMap.Node<K, V> findNode(K key) {
      SafeIterableMap.Node<K, V> node;
      // Returns null when no key matches or the map is empty; a stored null key throws
      // NullPointerException here.
      for(node = this.head; node != null && !node.key.equals(key); node = node.next) {
         ;
      }

      return node;
   }

   // Iterator that also visits entries added after it was created.
   public ForwardIterator forwardIterator() {
      ForwardIterator iterator = new ForwardIterator();
      // Registering the iterator lets remove() step its cursor back when its current node is
      // unlinked.
      this.listeners.put(iterator, Boolean.valueOf(false));
      return iterator;
   }

   public SafeIterableMap.Node<K, V> addLast(K key, V value) {
      SafeIterableMap.Node<K, V> node = new SafeIterableMap.Node<>(key, value);
      ++this.size;
      // An empty list has a null tail, so the new node also becomes head; otherwise it is linked
      // after the old tail.
      if(this.tail == null) {
         this.head = node;
      } else {
         this.tail.next = node;
         node.prev = this.tail;
      }

      this.tail = node;
      return node;
   }

   /**
    * Returns the existing value untouched when the key is present, and otherwise appends and
    * returns null; a stored null value therefore looks like absence to the caller.
    */
   public V putIfAbsent(K key, V value) {
      SafeIterableMap.Node<K, V> node = this.findNode(key);
      if(node != null) {
         return node.value;
      } else {
         this.addLast(key, value);
         return null;
      }
   }

   public V remove(K key) {
      Node<K, V> node = this.findNode(key);
      if(node == null) {
         return null;
      } else {
         --this.size;
         // Listeners are told before any links change, so an iterator can still reach the removed
         // node's neighbours through its prev and next.
         if(!this.listeners.isEmpty()) {
            Iterator<SafeIterableMap.RemovalListener<K, V>> listenerIterator = this.listeners.keySet().iterator();

            while(listenerIterator.hasNext()) {
               SafeIterableMap.RemovalListener<K, V> listener = listenerIterator.next();
               listener.onNodeRemoved(node);
            }
         }

         // A missing prev means the node was head, and a missing next means it was tail, so head
         // or tail moves instead of a neighbour link.
         if(node.prev != null) {
            node.prev.next = node.next;
         } else {
            this.head = node.next;
         }

         if(node.next != null) {
            node.next.prev = node.prev;
         } else {
            this.tail = node.prev;
         }

         // Every iterator has already moved off this node, so clearing its links cannot strand a
         // cursor.
         node.next = null;
         node.prev = null;
         return node.value;
      }
   }

   @Override
   public int hashCode() {
      int hash = 0;

      // The sum is order-independent, which still agrees with the order-sensitive equals, because
      // equal maps hold equal entries.
      for(Iterator iterator = this.iterator(); iterator.hasNext(); hash += ((Entry)iterator.next()).hashCode()) {
         ;
      }

      return hash;
   }

   @Override
   public Iterator<Entry<K, V>> iterator() {
      // Captures the current head and tail, so entries appended afterwards lie past end and are
      // not visited; an empty map yields an iterator with no elements.
      SafeIterableMap.AscendingIterator<K, V> iterator = new SafeIterableMap.AscendingIterator<>(this.head, this.tail);
      this.listeners.put(iterator, Boolean.valueOf(false));
      return iterator;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderFactory.create("[");
      Iterator iterator = this.iterator();

      // Produces text such as [a=1, b=2], with Node.toString output separated by a comma and a
      // space.
      while(iterator.hasNext()) {
         builder.append(((Entry)iterator.next()).toString());
         if(iterator.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }

   /**
    * Walks from head to tail; stepBack is used only to pull end back when the end node is removed.
    */
   public static class AscendingIterator<K, V> extends SafeIterableMap.LinkedIterator<K, V> {
      public AscendingIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> end) {
         super(start, end);
      }

      @Override
      public SafeIterableMap.Node<K, V> stepBack(SafeIterableMap.Node<K, V> node) {
         return node.prev;
      }

      @Override
      public SafeIterableMap.Node<K, V> stepForward(SafeIterableMap.Node<K, V> node) {
         return node.next;
      }
   }

   /**
    * The mirror of AscendingIterator, where forward follows prev, so start is expected at the tail
    * side and end at the head side.
    */
   public static class DescendingIterator<K, V> extends SafeIterableMap.LinkedIterator<K, V> {
      public DescendingIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> end) {
         super(start, end);
      }

      @Override
      public SafeIterableMap.Node<K, V> stepBack(SafeIterableMap.Node<K, V> node) {
         return node.next;
      }

      @Override
      public SafeIterableMap.Node<K, V> stepForward(SafeIterableMap.Node<K, V> node) {
         return node.prev;
      }
   }

   /**
    * Yields nodes from start through end inclusive, and a null nextNode marks exhaustion.
    */
   public abstract static class LinkedIterator<K, V> implements Iterator<Entry<K, V>>, SafeIterableMap.RemovalListener<K, V> {
      public SafeIterableMap.Node<K, V> nextNode;
      public SafeIterableMap.Node<K, V> end;

      public LinkedIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> end) {
         this.end = end;
         this.nextNode = start;
      }

      @Override
      public boolean hasNext() {
         return this.nextNode != null;
      }

      @Override
      public Entry<K, V> next() {
         SafeIterableMap.Node<K, V> current = this.nextNode;
         // Stops after returning end; a null end means removals have emptied the remaining range.
         this.nextNode = this.nextNode != this.end && this.end != null?this.stepForward(this.nextNode):null;
         return current;
      }

      // Keeps the iterator valid when the node it points at is removed.
      @Override
      public void onNodeRemoved(SafeIterableMap.Node<K, V> removed) {
         // For A,B,C with nextNode=C and end=C, removing C ends iteration; if instead nextNode=B,
         // end moves back to B, so B is still returned last.
         if(this.end == removed && removed == this.nextNode) {
            this.end = null;
            this.nextNode = null;
         }

         if(this.end == removed) {
            this.end = this.stepBack(this.end);
         }

         if(this.nextNode == removed) {
            // If the removed node was the last in range, iteration ends; otherwise the cursor
            // skips to the successor, which is still linked at this point.
            this.nextNode = this.nextNode == this.end || this.end == null?null:this.stepForward(this.nextNode);
         }

      }

      public abstract SafeIterableMap.Node<K, V> stepBack(SafeIterableMap.Node<K, V> node);

      public abstract SafeIterableMap.Node<K, V> stepForward(SafeIterableMap.Node<K, V> node);
   }

   /**
    * Serves as both the map entry and the list link; because key and value are final, setValue is
    * unsupported.
    */
   public static class Node<K, V> implements Entry<K, V> {
      public final K key;
      public final V value;
      public SafeIterableMap.Node<K, V> next;
      public SafeIterableMap.Node<K, V> prev;

      public Node(K key, V value) {
         this.key = key;
         this.value = value;
      }

      @Override
      public boolean equals(Object other) {
         if(other == this) {
            return true;
         } else if(!(other instanceof SafeIterableMap.Node)) {
            return false;
         } else {
            SafeIterableMap.Node otherNode = (SafeIterableMap.Node)other;
            // Both key and value are compared with equals, so a null key or value throws
            // NullPointerException.
            return this.key.equals(otherNode.key) && this.value.equals(otherNode.value);
         }
      }

      @Override
      public K getKey() {
         return this.key;
      }

      @Override
      public V getValue() {
         return this.value;
      }

      @Override
      public int hashCode() {
         // Uses the Map.Entry formula of XORing key and value hashes, without null handling.
         return this.key.hashCode() ^ this.value.hashCode();
      }

      @Override
      public V setValue(V value) {
         throw new UnsupportedOperationException("An entry modification is not supported");
      }

      @Override
      public String toString() {
         return this.key + "=" + this.value;
      }
   }

   /**
    * Called by remove() with the node about to be unlinked, while its prev and next still point at
    * its neighbours.
    */
   public interface RemovalListener<K, V> {
      void onNodeRemoved(SafeIterableMap.Node<K, V> node);
   }

   /**
    * Keeps no end bound and reads current.next on each call, so nodes appended after creation are
    * reached; it is an inner class so it can read the map's live head.
    */
   public class ForwardIterator implements Iterator<Entry<K, V>>, SafeIterableMap.RemovalListener<K, V> {
      public SafeIterableMap.Node<K, V> current;
      public boolean beforeStart = true;

      @Override
      public boolean hasNext() {
         // Before the first next() call, a non-null head means there is more; afterwards there is
         // more only if current has a successor.
         return this.beforeStart?SafeIterableMap.this.head != null:this.current != null && this.current.next != null;
      }

      @Override
      public Entry<K, V> next() {
         SafeIterableMap.Node<K, V> node;
         if(this.beforeStart) {
            this.beforeStart = false;
            node = SafeIterableMap.this.head;
         } else {
            node = this.current != null?this.current.next:null;
         }

         this.current = node;
         return node;
      }

      @Override
      public void onNodeRemoved(SafeIterableMap.Node<K, V> removed) {
         if(removed == this.current) {
            // For A,B,C at current=A, removing A sets current to null and beforeStart to true, so
            // the next call returns the new head B; removing a middle node steps back so that its
            // successor comes next.
            this.current = this.current.prev;
            this.beforeStart = this.current == null;
         }

      }
   }
}
