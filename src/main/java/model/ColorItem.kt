package model

/**
 * One colour attribute read from a text colour style: the attribute's [name], and either the
 * [resourceId] it points at or its inline [data] and [stringValue].
 */
class ColorItem @JvmOverloads constructor(
    @JvmField var name: String? = null,
    @JvmField var resourceId: Int = 0,
    @JvmField var data: Int = 0,
    @JvmField var stringValue: String? = null,
) {
    override fun toString() = "ColorItem(name=$name, resourceId=$resourceId, data=$data, stringValue=$stringValue)"
}
