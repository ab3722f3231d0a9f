package unnamed

/** An entity row that an [EntityStore] inserts. */
interface StoredEntity
