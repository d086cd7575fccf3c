package unnamed

/** One parameter of a device CGI command: a bare key when value is null. */
data class DeviceCommand(val key: String, val value: String?)
