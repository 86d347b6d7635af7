/*
 * Adds a HashMap index over the linked entries of SafeIterableMap, so lookup, containment and
 * putIfAbsent no longer walk the list. The index and the list must stay in step: inserts go
 * through addLast, and removals go through the parent's remove, which also notifies live
 * iterators.
 */
package util.collect;

import java.util.HashMap;

public class SafeIterableHashMap<K, V> extends SafeIterableMap<K, V> {
   /**
    * Maps each key to its list node; it holds exactly the keys currently linked.
    */
   public HashMap<K, Node<K, V>> nodeMap = new HashMap<>();

   @Override
   public Node<K, V> findNode(K key) {
      return this.nodeMap.get(key);
   }

   public boolean contains(K key) {
      return this.nodeMap.containsKey(key);
   }

   @Override
   public V putIfAbsent(K key, V value) {
      Node<K, V> node = this.nodeMap.get(key);
      if(node != null) {
         return node.value;
      } else {
         // addLast returns the new node, so the index entry points at the same object the list
         // holds.
         this.nodeMap.put(key, this.addLast(key, value));
         return null;
      }
   }

   @Override
   public V remove(K key) {
      V removed = super.remove(key);
      // The index entry is dropped only after super.remove, because that method finds the node
      // through this overridden findNode; reversing the order would make super.remove see nothing.
      this.nodeMap.remove(key);
      return removed;
   }
}
