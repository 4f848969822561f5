/*
 * Pairs a fixed int index with any value and compares by content: two instances are equal when
 * their indexes match and Kotlin_Utils.areEqual accepts their values.
 */
package unnamed;

public final class IndexedValue {
   public IndexedValue(int index, Object value) {
      this.index = index;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IndexedValue)) {
         return false;
      } else {
         IndexedValue that = (IndexedValue)other;
         if (this.index != that.index) {
            return false;
         } else if (!Kotlin_Utils.areEqual(this.value, that.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is index * 31 plus the value's hash, or 0 for a null value; for example, index 2
      // with a null value hashes to 62.
      int result = this.index * 31;
      int valueHash;
      if (this.value == null) {
         valueHash = 0;
      } else {
         valueHash = this.value.hashCode();
      }

      return result + valueHash;
   }

   @Override
   public String toString() {
      return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
   }

   public final int index;
   public final Object value;
}
