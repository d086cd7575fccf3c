package unnamed

/** A row of the device list (its id keys the row). */
class DeviceRowItem(@JvmField val id: String)

/** An empty list item. */
class EmptyItem
