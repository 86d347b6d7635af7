/*
 * Collects distinct keys, given directly or taken from Data entries, and returns them as an array.
 * The Builder keeps insertion order and skips duplicates, so adding "a", "b", "a" yields ["a",
 * "b"].
 */
package android.car.base

class DataFilter {
    class Builder {
        /**
         * Each key appears at most once because add checks for it first, so a single remove takes
         * a key out completely.
         */
        private val mList = ArrayList<String>()

        fun add(data: Data<*>) {
            add(data.key)
        }

        fun add(key: String) {
            if (!mList.contains(key)) {
                mList.add(key)
            }
        }

        fun add(list: Collection<String>) {
            for (s in list) {
                add(s)
            }
        }

        fun add(keys: Array<String>) {
            for (s in keys) {
                add(s)
            }
        }

        fun add(list: Array<Data<*>>) {
            for (s in list) {
                add(s)
            }
        }

        fun addData(list: Collection<Data<*>>) {
            for (s in list) {
                add(s)
            }
        }

        fun remove(data: Data<*>) {
            remove(data.key)
        }

        /**
         * Removing a key that is not present leaves the list unchanged.
         */
        fun remove(key: String) {
            mList.remove(key)
        }

        fun remove(list: Collection<String>) {
            for (s in list) {
                remove(s)
            }
        }

        fun remove(keys: Array<String>) {
            for (s in keys) {
                remove(s)
            }
        }

        private fun removePrefix(s: String) {

        }

        fun remove(list: Array<Data<*>>) {
            for (s in list) {
                remove(s)
            }
        }


        fun removeData(list: Collection<Data<*>>) {
            for (s in list) {
                remove(s)
            }
        }

        /**
         * Returns a new array, so later changes to the builder do not affect an array that was
         * already returned.
         */
        fun create(): Array<String> {
            return mList.toTypedArray()
        }
    }

}
