package collection;

/**
 * Room DAO of the collectionInfo table. The database lists it among its DAOs; no code queries it.
 */
@androidx.room.Dao
public interface CollectionDao {
}
