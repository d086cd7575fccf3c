package unnamed

/** Discovery's buffers, cleared on each restart: two sets and a map, as ImeRequestState's first, second and third. */
fun RingBuffer(capacity: Int): ImeRequestState =
    ImeRequestState(LinkedHashSet<String>(capacity), LinkedHashSet<String>(capacity), LinkedHashMap<String, Long>(capacity))
