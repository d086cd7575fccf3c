package unnamed

/** Gson's SerializedName under the name the project's data classes use. */
typealias b93 = com.google.gson.annotations.SerializedName
