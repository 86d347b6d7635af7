/*
 * Stores a boolean setting as an integer entry, writing true as 1 and false as 0.
 */
package android.car.base

class BooleanData(key: String, defBooleanValue: Boolean) : IntData(key, if (defBooleanValue) 1 else 0) {

    val defBooleanValue: Boolean
    constructor(key: String, defValueFunc: () -> Boolean) : this(key, defValueFunc())

    init {
        this.defBooleanValue = defBooleanValue
    }

    /**
     * Only a stored 1 reads as true; any other integer, such as 2, reads as false.
     */
    val asBoolean: Boolean
        get() = super.get() == 1

    fun set(value: Boolean, delay: Int = -1) {
        super.set(if (value) 1 else 0, delay)
    }
}
