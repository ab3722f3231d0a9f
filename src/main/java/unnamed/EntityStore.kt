package unnamed

import androidx.room.EntityInsertionAdapter

/** A store that writes its entities through one insertion adapter (AlarmUpdateTask kind 16). */
class EntityStore(val adapter: EntityInsertionAdapter<StoredEntity>)
